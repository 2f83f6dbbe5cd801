/*
 * Turns an incoming push message into a "new issue" notification. pushNewIssueNotification reads
 * the message, caption and numeric id from the intent extras, reports the id to analytics and uses
 * the app name when the caption is empty. If an image URL is present, GetNotificationBitmap
 * downloads and decodes it on a background thread, then posts the notification from onPostExecute;
 * otherwise the notification is posted at once with no large icon. The four injected fields must
 * be set before any call.
 */
package com.dorvavo.magclonerbase.push;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.dorvavo.base.notifications.NotificationUtils;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.utils.AppInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PushNotification {

    /**
     * Keys under which the image URL, message and caption travel in the intent extras.
     */
    public static final String DATA_IMAGE_URL = "ImageUrl";
    private static final String DATA_MESSAGE = "Message";
    private static final String DATA_CAPTION = "Caption";

    /**
     * Set by field injection after construction, not by the constructor.
     */
    @Inject AppInfo mAppInfo;
    @Inject AnalyticsSuite mAnalyticsSuite;
    @Inject NotificationUtils mNotificationUtils;
    @Inject Application mApplication;

    @Inject
    public PushNotification() {
    }

    public void pushNewIssueNotification(Intent intent) {
        try {
            // If the intent has no extras, bundle is null and the next line throws; the outer
            // catch swallows it and no notification is shown.
            Bundle bundle = intent.getExtras();
            String message = bundle.getString(DATA_MESSAGE);
            String caption = bundle.getString(DATA_CAPTION);
            // Stays 0 when the extra is missing or not an integer: "42" gives 42, while "abc" or
            // null makes Integer.valueOf throw and leaves 0.
            int notificationId = 0;
            try {
                notificationId = Integer.valueOf(bundle.getString("PushNotificationPlatformId"));
            } catch (Exception e) {
            }

            // Recorded before any image download, so it is logged whether or not an image is
            // fetched.
            mAnalyticsSuite.receivedPushNotification(notificationId);

            String imageUrl = bundle.getString(DATA_IMAGE_URL);
            // Both null and "" fall back to the app name.
            if (caption == null || caption.equals("")) {
                caption = mAppInfo.getAppName();
            }

            // With an image URL, the method returns before the notification exists; it is posted
            // later on the main thread once the download finishes.
            if (imageUrl != null && !imageUrl.equals("")) {
                new GetNotificationBitmap(message, caption, notificationId).execute(imageUrl);
            } else {
                createNotification(message, caption, notificationId, null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void testPushNotification() {
    }

    /**
     * Non-static inner class, so it can call the outer createNotification from onPostExecute.
     */
    private class GetNotificationBitmap extends AsyncTask<String, Void, Bitmap> {

        private String mMessage, mCaption;
        private int mPushNotificationId;

        GetNotificationBitmap(String message, String caption, int pushNotificationId) {
            mMessage = message;
            mCaption = caption;
            mPushNotificationId = pushNotificationId;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // Stays null on an IOException or when decodeStream cannot decode the data; the
            // notification is still posted, only without a large icon.
            Bitmap bitmap = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(params[0]);
                // Wraps the connection so Firebase Performance Monitoring records the request.
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                try {
                    bitmap = BitmapFactory.decodeStream(input);
                } finally {
                    // The stream is closed here, before the outer finally disconnects the
                    // connection.
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Runs on the main thread after doInBackground, whether the bitmap is null or not.
            createNotification(mMessage, mCaption, mPushNotificationId, bitmap);
        }
    }

    /**
     * A null largeIcon means the notification is shown without an image.
     */
    private void createNotification(String message, String caption, int pushNotificationId, @Nullable Bitmap largeIcon) {
        mNotificationUtils.createNewIssueNotification(mApplication, caption, message, pushNotificationId, largeIcon);


    }
}
