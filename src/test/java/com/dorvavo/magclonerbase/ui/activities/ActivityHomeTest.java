/*
 * Exercises the branded home activity: each test starts it, drives its navigation drawer or its
 * first-run flow through the BrandedHome helpers, and checks which fragment lands in the home
 * container or which activity intent the home starts. Started intents are read back through the
 * activity's shadow and, where a test needs to go further, built into their own activities, as
 * with the about screen and the welcome tour. The tour tests hand the tour's result code back to
 * the home with receiveResult and idle the main looper so that the home reacts before the next
 * check.
 */
package com.dorvavo.magclonerbase.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;

import com.dorvavo.base.ui.BaseFragment;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.ui.activities.gifting.GiftActivationActivity;
import com.dorvavo.magclonerbase.ui.activities.login.LoginRegisterActivity;
import com.dorvavo.magclonerbase.ui.activities.morefrompub.MoreFromPublisherActivity;
import com.dorvavo.magclonerbase.ui.fragments.BrandedFragmentBookmarks;
import com.dorvavo.magclonerbase.ui.fragments.BrandedFragmentGoogleHome;
import com.dorvavo.magclonerbase.ui.fragments.FragmentBaseLibraryIssues;
import com.dorvavo.magclonerbase.ui.popups.subscriptions.PopupSubscriptions;
import com.dorvavo.testing.BrandedHome;
import com.dorvavo.testing.DownloadService;
import com.dorvavo.testing.StubServer;
import com.dorvavo.testing.Ui;
import com.dorvavo.testing.Waits;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Consumer;

/** The single-title home: its drawer, the welcome tour of the first run and the about screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ActivityHomeTest {

    @Rule
    public DownloadService mDownloads = new DownloadService();

    /**
     * Names the activity an intent targets; the intent needs an explicit component, and a null
     * intent would throw here.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Selects a drawer item and returns the fragment then shown in the home container; the looper
     * is idled so queued work, such as a fragment transaction, has run before the lookup.
     */
    private static Fragment content(ActivityBrandedHome home, int item) {
        BrandedHome.drawer(home, item);
        shadowOf(home.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
    }

    /** Each item of the drawer (restore: RestorePurchaseDialogTest); help sends the error report. */
    @Test
    public void drawerItemsOpenTheirScreens() {
        ActivityBrandedHome home = BrandedHome.start();
        // The three content items swap fragments inside the home, while the later items start
        // other screens, whose intents are compared by class name.
        assertTrue(content(home, R.id.nav_library) instanceof FragmentBaseLibraryIssues);
        assertTrue(content(home, R.id.nav_bookmarks) instanceof BrandedFragmentBookmarks);
        assertTrue(content(home, R.id.nav_home) instanceof BrandedFragmentGoogleHome);
        assertEquals(LoginRegisterActivity.class.getName(), screen(BrandedHome.logInChoice(home, BrandedHome.STORE_LOGIN)));
        assertEquals(GiftActivationActivity.class.getName(), screen(BrandedHome.drawer(home, R.id.nav_gift)));
        assertEquals(ActivitySettings.class.getName(), screen(BrandedHome.drawer(home, R.id.nav_settings)));
        assertEquals(MoreFromPublisherActivity.class.getName(), screen(BrandedHome.drawer(home, R.id.nav_more_from_publisher)));
        // Help starts no screen of its own, so the drawer call returns null and its choices come
        // up as a dialog instead.
        assertNull(BrandedHome.drawer(home, R.id.nav_help));
        shadowOf(home.getMainLooper()).idle();
        assertTrue(BrandedHome.dialog().contains(home.getString(R.string.help_send_error_report)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Item 1 of that dialog, the error report, leads to a started activity whose EXTRA_INTENT
        // holds a send intent with an attached stream.
        assertTrue(Ui.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null));
        Intent report = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, report.getAction());
        assertNotNull(report.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aboutShowsTheAppAndUpClosesIt() {
        ActivityBrandedHome home = BrandedHome.start();
        Intent intent = BrandedHome.drawer(home, R.id.nav_about);
        // The about intent is built into its own activity, since the home only records the intent
        // it starts.
        ActivityAbout about = Robolectric.buildActivity(ActivityAbout.class, intent).setup().get();
        assertTrue(Ui.texts(about.getWindow().getDecorView()).contains(about.getString(R.string.about_text)));
        // Clicking the home (up) menu item must finish the about screen.
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }

    /** The home takes the server's colour; the first run opens the drawer and the tour, a later start neither. */
    @Test
    public void firstRunOpensTheDrawerAndTheTourOnce() {
        // This test builds the home itself rather than through BrandedHome.start, so the stub
        // server is obtained first.
        StubServer.get();
        ActivityBrandedHome home = Robolectric.buildActivity(ActivityBrandedHome.class).setup().get();
        // The tour intent may not exist right after setup, so the test waits for any started
        // activity before checking that it is the tour.
        assertTrue(Ui.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null));
        assertEquals(ActivityWelcomeTourBranded.class.getName(), screen(shadowOf(home).getNextStartedActivity()));
        assertTrue(((DrawerLayout) home.findViewById(R.id.home_drawer_layout)).isDrawerOpen(GravityCompat.START));
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The toolbar background is cast to ColorDrawable on every check, so it must already be
        // one; the expected rgb value is compared as a packed int.
        assertTrue(Waits.idleUntil(() -> ((ColorDrawable) toolbar.getBackground()).getColor() == Color.rgb(46, 125, 50)));

        // A second home in the same test counts as a later start: it should show the issue list,
        // start nothing and leave the drawer closed.
        ActivityBrandedHome again = Robolectric.buildActivity(ActivityBrandedHome.class).setup().get();
        assertTrue(Ui.idleUntil(() -> Ui.texts(again.getWindow().getDecorView()).contains("Issue 38: Autumn Orchard")));
        // A null next started activity on the second home shows that no tour was started this
        // time.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertFalse(((DrawerLayout) again.findViewById(R.id.home_drawer_layout)).isDrawerOpen(GravityCompat.START));
        assertTrue(Ui.idleUntilAnswered());
    }

    /** Goes to the tour's last page, makes a choice there and hands the result back to the home. */
    private static int choose(ActivityBrandedHome home, Intent tourIntent, Consumer<ActivityWelcomeTourBranded> choice) {
        // Builds the tour from the intent the home started, so it gets the "issues" and "subs"
        // extras the home put there.
        ActivityWelcomeTourBranded tour = Robolectric.buildActivity(ActivityWelcomeTourBranded.class, tourIntent).setup().get();
        assertTrue(Ui.texts(tour.getWindow().getDecorView()).contains("Welcome to Home Farmer"));
        // Three taps on next reach the last page showing welcome_tour_done; a change in the tour's
        // page count needs this count changed.
        for (int page = 0; page < 3; page++) {
            BrandedHome.click(tour.findViewById(R.id.fragment_branded_welcome_button_next));
        }
        assertTrue(Ui.texts(tour.getWindow().getDecorView()).contains(tour.getString(R.string.welcome_tour_done)));
        choice.accept(tour);
        assertTrue(tour.isFinishing());
        // The tour's result goes to the home by hand, with the same intent as the request and no
        // data.
        shadowOf(home).receiveResult(tourIntent, shadowOf(tour).getResultCode(), null);
        shadowOf(home.getMainLooper()).idle();
        // Returns the result code the tour set, which each test compares with the code of its
        // choice.
        return shadowOf(tour).getResultCode();
    }

    /** Buy the latest issue (6002), see the offers (6003) or log in (6006). */
    @Test
    public void welcomeTourChoicesReachTheirScreens() {
        StubServer.get();
        ActivityBrandedHome home = Robolectric.buildActivity(ActivityBrandedHome.class).setup().get();
        assertTrue(Ui.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null));
        Intent tourIntent = shadowOf(home).getNextStartedActivity();
        // First round, the issue button, after which the home shows the purchase-unavailable
        // dialog.
        assertEquals(6002, choose(home, tourIntent, t -> BrandedHome.click(t.findViewById(R.id.welcome_tour_purchasing_btn_issue))));
        assertTrue(BrandedHome.dialog().contains(home.getString(R.string.home_purchase_unavailable)));

        // The home fragment is found by its "home" tag and used to reopen the tour for the next
        // rounds.
        BaseFragment homeFragment = (BaseFragment) home.getSupportFragmentManager().findFragmentByTag("home");
        // Reopening passes back the same issues and subscription extras, so each round's tour sees
        // the same data.
        ActivityWelcomeTourBranded.show(homeFragment, tourIntent.getParcelableArrayListExtra("issues"), tourIntent.getParcelableExtra("subs"));
        // show makes the home start a new tour intent, which becomes the intent for the next
        // round.
        tourIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(6003, choose(home, tourIntent, t -> BrandedHome.click(t.findViewById(R.id.welcome_tour_purchasing_btn_sub))));
        assertEquals(PopupSubscriptions.class.getName(), screen(shadowOf(home).getNextStartedActivity()));

        ActivityWelcomeTourBranded.show(homeFragment, tourIntent.getParcelableArrayListExtra("issues"), tourIntent.getParcelableExtra("subs"));
        tourIntent = shadowOf(home).getNextStartedActivity();
        // The third round uses the tour's login menu item instead of a button.
        assertEquals(6006, choose(home, tourIntent, t -> shadowOf(t).clickMenuItem(R.id.menu_welcome_login)));
        // The login choice then leads through BrandedHome.choose with STORE_LOGIN to the login and
        // register screen.
        assertEquals(LoginRegisterActivity.class.getName(), screen(BrandedHome.choose(home, BrandedHome.STORE_LOGIN)));
    }
}
