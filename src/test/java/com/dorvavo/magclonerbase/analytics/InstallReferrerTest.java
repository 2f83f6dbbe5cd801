/*
 * Checks the referral path from the install broadcast to the server. An install-referrer
 * broadcast, or an app-link referrer name passed to InstallReferrer.onReceive, is written to the
 * default shared preferences under pref_referral. Sending it to the server then sets
 * pref_referral_sent to true or false, depending on the server's answer. Each test starts on Wi-Fi
 * and reads the stored keys straight back from the same preferences object after each step. The
 * refusal case injects the app component into a bare InstallReferrer before calling
 * sendInstallReferrer, because no activity has signed a reader in.
 */
package com.dorvavo.magclonerbase.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.magclonerbase.ui.activities.ActivityBrandedHome;
import com.dorvavo.testing.Network;
import com.dorvavo.testing.StubServer;
import com.dorvavo.testing.Ui;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class InstallReferrerTest {

    private Application mApp;
    private SharedPreferences mPrefs;

    @BeforeClass
    public static void startServer() {
        // Runs once for the whole class; the screen tests in this package call StubServer.get() in
        // each setup instead.
        StubServer.get();
    }

    @Before
    public void setUp() {
        // The connection type is set before every test; the offline case in ActivityPmHomeTest
        // passes -1 to Network.set.
        Network.set(ConnectivityManager.TYPE_WIFI);
        mApp = RuntimeEnvironment.getApplication();
        // This is the preferences store the tests read pref_referral and pref_referral_sent from.
        mPrefs = PreferenceManager.getDefaultSharedPreferences(mApp);
    }

    @Test
    public void referralFromTheInstallBroadcastReachesTheServerOnceTheReaderIsSignedIn() {
        // setPackage makes the broadcast explicit, so only receivers in this app's package get the
        // INSTALL_REFERRER action; the referrer extra carries the campaign string.
        mApp.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(mApp.getPackageName())
                .putExtra("referrer", "utm_source=garden-club"));
        // Robolectric delivers the broadcast on the main looper, so the looper is idled before
        // reading; otherwise the preference would still hold its empty default.
        shadowOf(mApp.getMainLooper()).idle();
        // The referrer string is stored exactly as it arrived, so utm_source=garden-club comes
        // back unchanged.
        assertEquals("utm_source=garden-club", mPrefs.getString("pref_referral", ""));

        // The home signs the device's reader in; the server accepts the referral only for a known
        // reader and title.
        Robolectric.buildActivity(ActivityBrandedHome.class).setup();
        // The flag turns true only after the home's sign-in; idleUntil returns false if it never
        // does, which fails the assert.
        assertTrue(Ui.idleUntil(() -> mPrefs.getBoolean("pref_referral_sent", false)));
        // The test also waits for the server answers the home started before it ends.
        assertTrue(Ui.idleUntilAnswered());
    }

    @Test
    public void appLinkReferrerIsStoredOnlyFromThisApp() {
        // Here the referrer name's package is another app, so nothing is stored and the empty
        // default comes back.
        new InstallReferrer().onReceive(mApp, new Intent()
                .putExtra("android.intent.extra.REFERRER_NAME", "android-app://com.example.other/https/shop.example.com/garden-plot"));
        assertEquals("", mPrefs.getString("pref_referral", ""));

        // This app's own link with no path carries no deep link to store.
        new InstallReferrer().onReceive(mApp, new Intent()
                .putExtra("android.intent.extra.REFERRER_NAME", "android-app://" + mApp.getPackageName()));
        assertEquals("", mPrefs.getString("pref_referral", ""));

        new InstallReferrer().onReceive(mApp, new Intent()
                .putExtra("android.intent.extra.REFERRER_NAME", "android-app://" + mApp.getPackageName() + "/https/shop.example.com/home-farmer"));
        assertEquals("https://shop.example.com/home-farmer", mPrefs.getString("pref_referral", ""));
    }

    @Test
    public void refusedReferralStaysUnsentForTheNextTry() {
        // A referral is planted with no pref_referral_sent key, so a written false can be told
        // apart from a missing flag.
        mPrefs.edit().putString("pref_referral", "utm_source=garden-club").apply();
        InstallReferrer referrer = new InstallReferrer();
        ((BaseApplication) mApp).getAppComponent().inject(referrer);
        // No reader is signed in yet, so the server refuses it.
        referrer.sendInstallReferrer();
        // The wait is on the key existing, not its value, because a refusal writes false rather
        // than leaving the key out.
        assertTrue(Ui.idleUntil(() -> mPrefs.contains("pref_referral_sent")));
        // A default of true means only a stored false passes this check.
        assertFalse(mPrefs.getBoolean("pref_referral_sent", true));
    }
}
