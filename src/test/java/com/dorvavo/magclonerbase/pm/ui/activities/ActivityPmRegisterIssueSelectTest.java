/*
 * Runs the free-issue picker from a new sign-up through claiming the issue to reopening the
 * picker. The home's first started activity is drained, and the drawer's login item starts
 * LoginRegisterActivity. The login's own result code is passed back, and the home then starts
 * ActivityPmRegisterIssueSelect, whose intent is built twice. The first build claims the issue;
 * the second shows that none is left.
 */
package com.dorvavo.magclonerbase.pm.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.GridView;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.ui.activities.login.LoginRegisterActivity;
import com.dorvavo.magclonerbase.views.ListErrorView;
import com.dorvavo.testing.BrandedHome;
import com.dorvavo.testing.DownloadService;
import com.dorvavo.testing.LoginPopup;
import com.dorvavo.testing.StubServer;
import com.dorvavo.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ActivityPmRegisterIssueSelectTest {

    @Rule
    public DownloadService mDownloads = new DownloadService();

    /**
     * Signing up from the drawer opens the picker (a new account has not had its free issue): it
     * lists the server's complimentary issue and adds it; a second visit has none left.
     */
    @Test
    public void addsTheFreeIssueOnce() {
        StubServer.get();
        ActivityPmHomeGoogle home = Robolectric.buildActivity(ActivityPmHomeGoogle.class).setup().get();
        // Waits until the home has started its first activity and then discards it;
        // ActivityPmHomeTest's setup calls this the welcome tour.
        assertTrue(Ui.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null));
        shadowOf(home).getNextStartedActivity();
        ((NavigationView) home.findViewById(R.id.pm_home_navigation)).getMenu().performIdentifierAction(R.id.nav_login, 0);
        Intent loginIntent = shadowOf(home).getNextStartedActivity();
        // true registers a new account, and nanoTime makes each run's email unused, so the server
        // still has a free issue for it.
        LoginRegisterActivity login = LoginPopup.logIn(loginIntent, "picker" + System.nanoTime() + "@example.com", "sow & grow", true);
        // The login's actual result code is passed on rather than a fixed one, so the home reacts
        // as it does after a real sign-up.
        shadowOf(home).receiveResult(loginIntent, shadowOf(login).getResultCode(), null);
        Intent pickerIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityPmRegisterIssueSelect.class.getName(), pickerIntent.getComponent().getClassName());

        ActivityPmRegisterIssueSelect picker = Robolectric.buildActivity(ActivityPmRegisterIssueSelect.class, pickerIntent).setup().get();
        GridView grid = picker.findViewById(R.id.pm_register_issue_select_gridview);
        assertTrue(Ui.idleUntil(() -> grid.getChildCount() > 0));
        // The grid lists the title and then the issue's name: the server's single complimentary
        // issue.
        assertEquals(Arrays.asList("Home Farmer", "Issue 38: Autumn Orchard"), Ui.texts(grid));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Tapping the issue raises a confirmation dialog, and its positive button claims the
        // issue.
        BrandedHome.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(Ui.idleUntil(() -> BrandedHome.dialog().contains(picker.getString(R.string.store_free_successful))));
        // Dismissing the success dialog ends the picker with result 3003.
        BrandedHome.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(3003, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());

        // Built again from the same intent for the same account, the picker shows the
        // had-free-issue message in its error view.
        ActivityPmRegisterIssueSelect again = Robolectric.buildActivity(ActivityPmRegisterIssueSelect.class, pickerIntent).setup().get();
        ListErrorView message = again.findViewById(R.id.pm_register_issue_select_error);
        assertTrue(Ui.idleUntil(message::isShown));
        assertTrue(Ui.texts(message).contains(again.getString(R.string.pm_register_select_had_free_issue)));
    }
}
