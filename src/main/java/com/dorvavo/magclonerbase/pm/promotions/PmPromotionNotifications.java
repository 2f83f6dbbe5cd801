package com.dorvavo.magclonerbase.pm.promotions;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerreader.datamodel.pocketmags.PmPromotion;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import java.util.ArrayList;

/**
 * Posts the store's start-up promotions as notifications; a tap opens the promotion's page.
 */
public class PmPromotionNotifications {

    static final String CHANNEL_PROMOTIONS = "promotions";
    private static final int NOTIFICATION_ID_BASE = 5000;

    private final Application mApplication;
    private final NotificationManager mNotificationManager;

    public PmPromotionNotifications(Application application) {
        mApplication = application;
        mNotificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void showPromotions(ArrayList<PmPromotion> promotions) {
        if (promotions == null) {
            return;
        }
        if (DeviceInfo.isMinO()) {
            createChannel();
        }
        for (int i = 0; i < promotions.size(); i++) {
            PmPromotion promotion = promotions.get(i);
            PendingIntent intent = PendingIntent.getActivity(mApplication, NOTIFICATION_ID_BASE + i,
                    PmPromotionActivity.getIntent(mApplication, promotion), PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mApplication, CHANNEL_PROMOTIONS)
                    .setSmallIcon(R.drawable.ic_stat_newissue)
                    .setContentTitle(promotion.Heading)
                    .setContentText(promotion.SubHeading)
                    .setAutoCancel(true)
                    .setContentIntent(intent);
            mNotificationManager.notify(NOTIFICATION_ID_BASE + i, builder.build());
        }
    }

    @TargetApi(26)
    private void createChannel() {
        if (mNotificationManager.getNotificationChannel(CHANNEL_PROMOTIONS) == null) {
            mNotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_PROMOTIONS,
                    mApplication.getString(R.string.pm_promotion_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
