/*
 * Tests the login and registration screen against the stub server, each test starting from a fresh
 * home whose default preferences hold the account data. A right password finishes the screen with
 * 3008 and stores the username and user guid, after which the home, given that result, hides its
 * login item; a wrong one keeps the screen open with the generic error and leaves the stored
 * username as it was. Registration takes an email, two matching passwords and the terms box, in
 * that order. The last test checks where each entry of the client-login chooser leads.
 */
package com.dorvavo.magclonerbase.ui.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.widget.EditText;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.ui.activities.ActivityBrandedHome;
import com.dorvavo.magclonerbase.ui.activities.webview.WebViewActivity;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LoginRegisterActivityTest {

    @Rule
    public DownloadService mDownloads = new DownloadService();

    private ActivityBrandedHome mHome;
    private SharedPreferences mPrefs;

    /**
     * Runs before each test, so every test has its own home and reads the preferences of that
     * home's context.
     */
    @Before
    public void startHome() {
        mHome = BrandedHome.start();
        mPrefs = PreferenceManager.getDefaultSharedPreferences(mHome);
    }

    @Test
    public void logsInWithTheRightPassword() {
        LoginRegisterActivity login = BrandedHome.logIn(mHome, "reader@example.com", "growing123");
        assertTrue(login.isFinishing());
        assertEquals(3008, shadowOf(login).getResultCode());
        assertEquals("reader@example.com", mPrefs.getString(AccountData.PREFS_USERNAME, null));
        assertEquals("425d8ab0-21b1-4620-b3a7-ff311e0df923", mPrefs.getString(AccountData.PREFS_USER_GUID, null));

        // The home is told of the login result by hand, with the code the login set; the drawer
        // check below depends on it.
        shadowOf(mHome).receiveResult(new Intent(mHome, LoginRegisterActivity.class), 3008, null);
        NavigationView navigation = mHome.findViewById(R.id.home_navigation_drawer);
        assertFalse(navigation.getMenu().findItem(R.id.nav_login).isVisible());
        assertTrue(Ui.idleUntilAnswered());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndForgottenPasswordSendsAReminder() {
        // Kept so the test can show that a failed login left the stored username unchanged; it may
        // be null.
        String anonymous = mPrefs.getString(AccountData.PREFS_USERNAME, null);
        LoginRegisterActivity login = BrandedHome.logIn(mHome, "reader@example.com", "not-my-password");
        assertFalse(login.isFinishing());
        assertTrue(BrandedHome.dialog().contains(login.getString(R.string.error_login_generic)));
        assertEquals(anonymous, mPrefs.getString(AccountData.PREFS_USERNAME, null));

        BrandedHome.click(login.findViewById(R.id.login_button_forgotten_password));
        // The reminder is confirmed by the latest toast's text alone.
        assertEquals(login.getString(R.string.login_forgotten_password_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registersANewAccount() {
        // nanoTime makes the address unique, so repeated runs against the same server never reuse
        // one.
        String email = "grower" + System.nanoTime() + "@example.com";
        LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class, BrandedHome.logInChoice(mHome, BrandedHome.STORE_LOGIN)).setup().get();
        ((EditText) login.findViewById(R.id.login_textinput_email)).setText(email);
        BrandedHome.click(login.findViewById(R.id.login_button_nextstep));
        assertTrue(Ui.idleUntil(() -> login.findViewById(R.id.login_textinputlayout_password2).isShown()));
        ((EditText) login.findViewById(R.id.login_textinput_password1)).setText("sow & grow");
        ((EditText) login.findViewById(R.id.login_textinput_password2)).setText("sow & grow");
        BrandedHome.click(login.findViewById(R.id.login_button_nextstep));
        // Matching passwords alone do not finish the screen: the terms box is still unticked.
        assertFalse(login.isFinishing());

        login.findViewById(R.id.login_checkbox_terms).performClick();
        BrandedHome.click(login.findViewById(R.id.login_button_nextstep));
        // Finishing after the terms step happens later, so it is waited for.
        assertTrue(Ui.idleUntil(login::isFinishing));
        assertEquals(3008, shadowOf(login).getResultCode());
        assertEquals(email, mPrefs.getString(AccountData.PREFS_USERNAME, null));
    }

    /** This title's layout (LoginLayoutId 2, a title with print subscribers) makes "Log in" the client-login chooser. */
    @Test
    public void logInOffersTheClientChooserWhoseChoicesLeadOn() {
        // Choices are picked by position: 0 leads to the web view, 1 to the login screen, and 2
        // starts nothing and shows the purchase-unavailable dialog.
        assertEquals(WebViewActivity.class.getName(), BrandedHome.logInChoice(mHome, 0).getComponent().getClassName());
        assertEquals(LoginRegisterActivity.class.getName(), BrandedHome.logInChoice(mHome, 1).getComponent().getClassName());
        assertNull(BrandedHome.logInChoice(mHome, 2));
        assertTrue(BrandedHome.dialog().contains(mHome.getString(R.string.home_purchase_unavailable)));
    }
}
