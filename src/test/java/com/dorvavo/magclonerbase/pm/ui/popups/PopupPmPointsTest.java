/*
 * Covers the points popup opened from My account, first for an anonymous reader and then after
 * signing in from the popup itself. openFromMyAccount opens the account page from the drawer,
 * waits for the points info button and returns the popup intent the home starts. popup builds
 * PopupPmPoints from that intent and waits until the total shows the expected balance. Results are
 * passed back by hand in order: the login's to the popup, then the popup's 3008 to the home, after
 * which the account page is opened again for the signed-in reader.
 */
package com.dorvavo.magclonerbase.pm.ui.popups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmHomeGoogle;
import com.dorvavo.magclonerbase.ui.activities.login.LoginRegisterActivity;
import com.dorvavo.testing.BrandedHome;
import com.dorvavo.testing.DownloadService;
import com.dorvavo.testing.LoginPopup;
import com.dorvavo.testing.StubServer;
import com.dorvavo.testing.Ui;
import com.dorvavo.testing.Waits;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PopupPmPointsTest {

    @Rule
    public DownloadService mDownloads = new DownloadService();

    private static Intent openFromMyAccount(ActivityPmHomeGoogle home) {
        ((NavigationView) home.findViewById(R.id.pm_home_navigation)).getMenu().performIdentifierAction(R.id.nav_my_account, 0);
        // The account page adds its rows one after another.
        assertTrue(Waits.idleUntil(() -> home.findViewById(R.id.pm_point_info_button) != null));
        // The popup intent comes off the shadow, so any earlier launch must already have been
        // drained.
        home.findViewById(R.id.pm_point_info_button).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private static PopupPmPoints popup(Intent intent, String balance) {
        PopupPmPoints popup = Robolectric.buildActivity(PopupPmPoints.class, intent).setup().get();
        // The total view must hold exactly one text equal to the balance, with "0" for an
        // anonymous reader.
        assertTrue(Ui.idleUntil(() -> Ui.texts(popup.findViewById(R.id.pm_points_detail_total)).equals(Arrays.asList(balance))));
        return popup;
    }

    /**
     * My account, the points' info: an anonymous reader signs in from the popup, which hands the
     * login on to the home; then it shows the server's balance, and spending opens the shop in a
     * custom tab.
     */
    @Test
    public void signInFromThePopupThenSpendThePoints() {
        StubServer.get();
        ActivityPmHomeGoogle home = Robolectric.buildActivity(ActivityPmHomeGoogle.class).setup().get();
        assertTrue(Ui.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null));
        shadowOf(home).getNextStartedActivity();
        Intent popupIntent = openFromMyAccount(home);
        PopupPmPoints anonymous = popup(popupIntent, "0");
        // While the reader is anonymous the spend button reads as sign-in, so its click starts the
        // login instead of the shop.
        assertEquals(anonymous.getString(R.string.account_signin_btn), Ui.texts(anonymous.findViewById(R.id.pm_point_button_spend)).get(0));
        BrandedHome.click(anonymous.findViewById(R.id.pm_point_button_spend));
        Intent loginIntent = shadowOf(anonymous).getNextStartedActivity();
        LoginRegisterActivity login = LoginPopup.logIn(loginIntent, "reader@example.com", "growing123", false);
        shadowOf(anonymous).receiveResult(loginIntent, shadowOf(login).getResultCode(), null);
        assertTrue(anonymous.isFinishing());
        // Once the login result arrives, the popup finishes with 3008, the same code signIn in
        // ActivityPmHomeTest hands to the home.
        assertEquals(3008, shadowOf(anonymous).getResultCode());
        shadowOf(home).receiveResult(popupIntent, 3008, null);

        // After sign-in the server's balance for this reader is 120, against 0 before.
        PopupPmPoints signedIn = popup(openFromMyAccount(home), "120");
        BrandedHome.click(signedIn.findViewById(R.id.pm_point_button_spend));
        Intent tab = shadowOf(signedIn).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        // Spending now starts a view intent for the shop's address instead of the login.
        assertEquals("https://www.shop.example", tab.getDataString());
    }
}
