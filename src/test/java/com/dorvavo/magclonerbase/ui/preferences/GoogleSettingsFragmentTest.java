/*
 * Robolectric tests of the Google settings screen, each reached from a freshly started home
 * through its drawer. Preferences are tapped by finding them in the root adapter, as a list click
 * would, so their own click handling runs. The tests cover three things. Issue notifications show
 * a login prompt when anonymous and make a round trip to the stub server once logged in. The terms
 * and privacy entries open links. Logout must drop the reader's account and finish settings with a
 * restart code.
 */
package com.dorvavo.magclonerbase.ui.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.support.v7.app.AlertDialog;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.ui.activities.ActivityBrandedHome;
import com.dorvavo.magclonerbase.ui.activities.ActivitySettings;
import com.dorvavo.testing.BrandedHome;
import com.dorvavo.testing.DownloadService;
import com.dorvavo.testing.Ui;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GoogleSettingsFragmentTest {

    @Rule
    public DownloadService mDownloads = new DownloadService();

    /**
     * The stub server keys the logged-in reader's notification setting on this guid. After logout,
     * the app must hold a different one.
     */
    private static final String READER_GUID = "425d8ab0-21b1-4620-b3a7-ff311e0df923";

    private ActivityBrandedHome mHome;
    private SharedPreferences mPrefs;

    @Before
    public void startHome() {
        mHome = BrandedHome.start();
        mPrefs = PreferenceManager.getDefaultSharedPreferences(mHome);
    }

    /**
     * The drawer only returns the settings intent, so the activity is built from it here and its
     * fragment read from the settings container.
     */
    private GoogleSettingsFragment openSettings() {
        Intent intent = BrandedHome.drawer(mHome, R.id.nav_settings);
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class, intent).setup().get();
        return (GoogleSettingsFragment) settings.getFragmentManager().findFragmentById(R.id.settings_container);
    }

    private static void tap(GoogleSettingsFragment settings, String key) {
        PreferenceScreen root = settings.getPreferenceScreen();
        Preference preference = settings.findPreference(key);
        // Matches by identity and clicks each matching position. Nothing is clicked if the key is
        // not on the root screen.
        for (int i = 0; i < root.getRootAdapter().getCount(); i++) {
            if (root.getRootAdapter().getItem(i) == preference) {
                root.onItemClick(null, null, i, 0);
            }
        }
    }

    @Test
    public void issueNotificationsAskAnonymousReadersToLogInAndAreSavedForAccounts() {
        GoogleSettingsFragment anonymous = openSettings();
        CheckBoxPreference notifications = (CheckBoxPreference) anonymous.findPreference("issuenotifications");
        boolean before = notifications.isChecked();
        tap(anonymous, "issuenotifications");
        // An anonymous tap leaves the box unchanged and opens a login prompt.
        assertEquals(before, notifications.isChecked());
        assertTrue(BrandedHome.dialog().contains(mHome.getString(R.string.settings_login_email_notifications2)));

        BrandedHome.logIn(mHome, "reader@example.com", "growing123");
        // wanted is the opposite of what the server holds. If the server says "Active":false,
        // wanted is true.
        boolean wanted = serverSays("\"Active\":false");
        GoogleSettingsFragment settings = openSettings();
        CheckBoxPreference shown = (CheckBoxPreference) settings.findPreference("issuenotifications");
        // The box shows the server's state, so it is unchecked when wanted is true. The tap must
        // then flip the server to "Active":true.
        assertTrue(Ui.idleUntil(() -> shown.isChecked() != wanted));
        tap(settings, "issuenotifications");
        assertTrue(Ui.idleUntil(() -> serverSays("\"Active\":" + wanted)));
        assertTrue(Ui.idleUntilAnswered());
    }

    /**
     * This is a plain substring test on the raw response, so the part must match the response's
     * exact spelling.
     */
    private static boolean serverSays(String part) {
        return BrandedHome.server("/useroptin/getuserissuenotification?userguid=" + READER_GUID
                + "&titleguid=5849dc9a-3604-4a17-bfb4-77f76f904e66").contains(part);
    }

    @Test
    public void termsAndPrivacyOpenInTheBrowser() {
        GoogleSettingsFragment settings = openSettings();
        tap(settings, "tos");
        // Each link is read right after its tap, because the recorded started activities are taken
        // in order.
        Intent terms = shadowOf(settings.getActivity()).getNextStartedActivity();
        tap(settings, "privacy");
        Intent privacy = shadowOf(settings.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertTrue(terms.getDataString().endsWith("/terms.aspx"));
        assertTrue(privacy.getDataString().endsWith("/privacy.aspx"));
    }

    @Test
    public void logoutUnlinksTheAccountAndAsksForARestart() {
        BrandedHome.logIn(mHome, "reader@example.com", "growing123");
        GoogleSettingsFragment settings = openSettings();
        assertEquals(mHome.getString(R.string.settings_account_linked_to) + " reader@example.com", settings.findPreference("linkaccount").getSummary());
        tap(settings, "linkaccount");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // After the logout dialog is confirmed, settings finishes with result 3003.
        assertTrue(Ui.idleUntil(() -> settings.getActivity() == null || settings.getActivity().isFinishing()));
        assertEquals(3003, shadowOf(settings.getActivity()).getResultCode());
        // The stored username falls back to one ending with ACCOUNT_NAME_END, and the stored guid
        // is no longer the reader's.
        assertTrue(mPrefs.getString(AccountData.PREFS_USERNAME, "").endsWith(AccountData.ACCOUNT_NAME_END));
        assertFalse(mPrefs.getString(AccountData.PREFS_USER_GUID, "").equals(READER_GUID));
    }
}
