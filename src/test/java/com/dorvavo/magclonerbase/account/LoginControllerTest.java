/*
 * Checks how the home screen signs the device in. On the first start, the stored Google id must
 * end with ACCOUNT_NAME_END and equal the stored user name, and the login item must still be
 * visible. With the user GUID removed, a second home start must get it back. It must be the same
 * GUID and the same account, so the stored account is signed in again rather than a new one being
 * registered.
 */
package com.dorvavo.magclonerbase.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.ui.activities.ActivityBrandedHome;
import com.dorvavo.testing.BrandedHome;
import com.dorvavo.testing.DownloadService;
import com.dorvavo.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LoginControllerTest {

    /**
     * JUnit applies a rule only to a public field.
     */
    @Rule
    public DownloadService mDownloads = new DownloadService();

    @Test
    public void homeRegistersTheDeviceAnonymouslyThenSignsItInOnTheNextStart() {
        ActivityBrandedHome home = BrandedHome.start();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(home);
        String deviceAccount = prefs.getString(AccountData.PREFS_GOOGLE_ID, "");
        String userGuid = prefs.getString(AccountData.PREFS_USER_GUID, "");
        // The account name is the failure message, so a wrong suffix shows the whole value.
        assertTrue(deviceAccount, deviceAccount.endsWith(AccountData.ACCOUNT_NAME_END));
        assertEquals(deviceAccount, prefs.getString(AccountData.PREFS_USERNAME, ""));
        NavigationView navigation = home.findViewById(R.id.home_navigation_drawer);
        assertTrue(navigation.getMenu().findItem(R.id.nav_login).isVisible());

        // Only the GUID is removed, leaving the device account for the next start to sign in with.
        prefs.edit().remove(AccountData.PREFS_USER_GUID).apply();
        Robolectric.buildActivity(ActivityBrandedHome.class).setup();
        assertTrue(Ui.idleUntil(() -> prefs.contains(AccountData.PREFS_USER_GUID)));
        // The GUID matches the first one, so the server answered for the same user.
        assertEquals(userGuid, prefs.getString(AccountData.PREFS_USER_GUID, ""));
        assertEquals(deviceAccount, prefs.getString(AccountData.PREFS_GOOGLE_ID, ""));
        assertTrue(Ui.idleUntilAnswered());
    }
}
