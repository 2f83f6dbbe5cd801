/*
 * Builds app notifications: a tappable new-issue notification that is posted at once, and a bare
 * builder for download updates that the caller completes. On Android O and later, each path first
 * makes sure its channel exists by looking it up on the NotificationManager, and creates it on
 * first use with a fixed name, description and importance. Dependencies arrive by field injection
 * after the no-argument constructor runs, so the methods rely on those fields already being set.
 */
package com.dorvavo.base.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmHome;
import com.dorvavo.magclonerbase.ui.activities.ActivityBrandedHome;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import javax.inject.Inject;

public class NotificationUtils {


    /**
     * Extra keys put on the intent that a new-issue notification opens.
     */
    public static final String FORCE_REFRESH = "forcerefresh";
    public static final String DATA_PUSH_NOTIFICATION_PLATFORM_ID = "PushNotificationPlatformId";

    /**
     * Channel IDs; createChannel maps each one to its user-visible name and importance.
     */
    private static final String CHANNEL_NEW_ISSUE = "newissue";
    private static final String CHANNEL_DOWNLOADER = "downloader";

    @Inject
    NotificationManager mNotificationManager;
    @Inject
    Resources mResources;
    @Inject
    AppInfo mAppInfo;

    @Inject
    public NotificationUtils() {

    }

    /**
     * The id is both the notification ID and an intent extra, so posting again with the same id
     * replaces the earlier notification.
     */
    public void createNewIssueNotification(Context context, String title, String message, int id, @Nullable Bitmap largeIcon) {

        // On API 26 and later the channel must exist before notify is called; older versions
        // ignore the channel ID.
        if (DeviceInfo.isMinO()) {
            getChannel(CHANNEL_NEW_ISSUE);
        }

        try {

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_NEW_ISSUE)
                    .setSmallIcon(R.drawable.ic_stat_newissue)
                    .setLargeIcon(largeIcon)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setTicker(message)
                    .setDefaults(NotificationCompat.DEFAULT_SOUND)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setLocalOnly(true)
                    .setColor(mAppInfo.getAppBrandColour())
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message));

            // Visibility and category are applied only from Lollipop on.
            if (DeviceInfo.isMinLollipop()) {
                mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                mBuilder.setCategory(NotificationCompat.CATEGORY_PROMO);
            }

            Intent notificationIntent;

            // Tapping the notification opens one of two home screens, depending on the app type.
            if (mAppInfo.isPocketmagsApp()) {
                notificationIntent = new Intent(context, ActivityPmHome.class);
            } else {
                notificationIntent = new Intent(context, ActivityBrandedHome.class);
            }

            notificationIntent.putExtra(FORCE_REFRESH, true);
            notificationIntent.putExtra(DATA_PUSH_NOTIFICATION_PLATFORM_ID, id);

            PendingIntent intent = PendingIntent.getActivity(context, 0,
                    notificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
            mBuilder.setContentIntent(intent);

            // Sets an ID for the notification
            int mNotificationId = id;

            mNotificationManager.notify(mNotificationId, mBuilder.build());


        } catch (Exception e) {
            // Any failure while building or posting is printed and dropped, and the caller is not
            // told.
            e.printStackTrace();
        }

    }

    /**
     * Returns an unconfigured builder on the downloader channel, leaving the content and posting
     * to the caller.
     */
    public NotificationCompat.Builder getIssueDownloadNotification(Context context) {


        if (DeviceInfo.isMinO()) {
            getChannel(CHANNEL_DOWNLOADER);
        }


        return new NotificationCompat.Builder(context, CHANNEL_DOWNLOADER);

    }



    @RequiresApi(api = 26)
    private NotificationChannel getChannel(String channelID) {
        // Returns null when the channel has not been created yet, and that triggers creation.
        NotificationChannel channel = mNotificationManager.getNotificationChannel(channelID);
        if(channel == null){
            channel = createChannel(channelID);
        }
        return channel;
    }

    @RequiresApi(api = 26)
    private NotificationChannel createChannel(String channelID) {
        // The user-visible name of the channel.
        CharSequence name = "";
        // The user-visible description of the channel.
        String description = "";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // Any other ID would keep the empty name and description and IMPORTANCE_DEFAULT.
        switch (channelID){
            case CHANNEL_NEW_ISSUE:
                name = "New Issues";
                description = "Notification when the latest issue is ready to download";
                importance = NotificationManager.IMPORTANCE_DEFAULT;
                break;
            case CHANNEL_DOWNLOADER:
                name = "Downloading";
                description ="Updates on currently downloading issues";
                // Low importance keeps download updates silent.
                importance = NotificationManager.IMPORTANCE_LOW;
                break;


        }

        NotificationChannel mChannel = new NotificationChannel(channelID, name, importance);

        // Configure the notification channel.
        mChannel.setDescription(description);
        mChannel.enableLights(true);
        mChannel.enableVibration(false);
        // Registers the channel with the system so that notifications posted on this ID are shown.
        mNotificationManager.createNotificationChannel(mChannel);

        return mChannel;
    }


}
