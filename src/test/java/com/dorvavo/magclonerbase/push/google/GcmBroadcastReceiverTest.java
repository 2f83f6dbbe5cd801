/*
 * Drives the Google push receiver through a platform broadcast of a c2dm RECEIVE intent, addressed
 * to the app's own package category, and then inspects what the notification manager holds. The
 * first test follows a full push: the notification's title and text come from the Caption and
 * Message extras, its id from PushNotificationPlatformId, and its tap intent opens the branded
 * home, which queues an analytics hit carrying that id. The second test covers a push with no
 * extras, which posts nothing, and a push with a non-numeric id and no caption, which is still
 * posted.
 */
package com.dorvavo.magclonerbase.push.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.dorvavo.base.notifications.NotificationUtils;
import com.dorvavo.magclonerbase.ui.activities.ActivityBrandedHome;
import com.dorvavo.testing.Network;
import com.dorvavo.testing.StubServer;
import com.dorvavo.testing.Ui;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GcmBroadcastReceiverTest {

    @BeforeClass
    public static void startServer() {
        StubServer.get();
    }

    @Test
    public void pushMessagePostsTheNewIssueNotificationWhoseTapOpensTheHome() {
        Network.set(ConnectivityManager.TYPE_WIFI);
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .addCategory(app.getPackageName())
                .putExtra("Message", "Issue 41 is out")
                .putExtra("Caption", "Spring Planting")
                .putExtra("PushNotificationPlatformId", "77"));
        // Broadcasts are delivered on the main looper, so it is idled before the notification is
        // looked up.
        shadowOf(app.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under the numeric value of the PushNotificationPlatformId
        // extra, 77 here, so that is the id it is fetched by.
        Notification notification = shadowOf(manager).getNotification(77);
        assertNotNull("no notification posted", notification);
        assertEquals("Spring Planting", shadowOf(notification).getContentTitle().toString());
        assertEquals("Issue 41 is out", shadowOf(notification).getContentText().toString());

        // The content intent's saved intent is the one a tap would start; it names the home
        // activity and carries the platform id as an int extra, although the push sent it as the
        // string "77".
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ActivityBrandedHome.class.getName(), tap.getComponent().getClassName());
        assertEquals(77, tap.getIntExtra(NotificationUtils.DATA_PUSH_NOTIFICATION_PLATFORM_ID, 0));

        // The home reports the pressed push with its id.
        Robolectric.buildActivity(ActivityBrandedHome.class, tap).setup();
        // Analytics hits are read from the "analytics_urls_2" preference set; the wait ends once
        // any hit carries both the pushnotificationclicked title and the id 77.
        assertTrue(Ui.idleUntil(() -> queuedAnalytics(app).stream().anyMatch(hit ->
                hit.contains("title=pushnotificationclicked") && hit.contains("pushnotificationplatformid=77"))));
        // Asserted last, so the test does not end while Ui.idleUntilAnswered still reports false.
        assertTrue(Ui.idleUntilAnswered());
    }

    @Test
    public void pushWithoutCaptionOrValidIdIsStillShownAndOneWithoutExtrasIsNot() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // An intent with no extras at all posts nothing, so the manager must hold zero
        // notifications once the looper is idled.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName()));
        shadowOf(app.getMainLooper()).idle();
        assertEquals(0, shadowOf(manager).size());

        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .addCategory(app.getPackageName())
                .putExtra("Message", "Issue 41 is out")
                .putExtra("PushNotificationPlatformId", "not-a-number"));
        shadowOf(app.getMainLooper()).idle();
        // A non-numeric id gives notification id 0, and with no Caption extra the title falls back
        // to the app_name string.
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull(notification);
        assertEquals(app.getString(com.dorvavo.homefarmer.R.string.app_name), shadowOf(notification).getContentTitle().toString());
    }

    /**
     * Returns the queued analytics hits, or an empty set when the key is absent, so the stream in
     * the wait never meets null.
     */
    private static Set<String> queuedAnalytics(Application app) {
        return PreferenceManager.getDefaultSharedPreferences(app).getStringSet("analytics_urls_2", java.util.Collections.emptySet());
    }
}
