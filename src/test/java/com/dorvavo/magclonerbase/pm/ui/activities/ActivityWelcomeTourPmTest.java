/*
 * Follows the store home's first run through ActivityWelcomeTourPm. The home's first started
 * activity is the tour, which is built from that intent and moved to its last page with two next
 * clicks. There the list of complimentary issues is waited for, and the login button sets result
 * 6004. Passing that result back to the home makes it start LoginRegisterActivity.
 */
package com.dorvavo.magclonerbase.pm.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.ui.activities.login.LoginRegisterActivity;
import com.dorvavo.testing.BrandedHome;
import com.dorvavo.testing.DownloadService;
import com.dorvavo.testing.StubServer;
import com.dorvavo.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ActivityWelcomeTourPmTest {

    @Rule
    public DownloadService mDownloads = new DownloadService();

    /** The store home's first run: the tour, whose last page shows the free issues and logs in (6004) through the home. */
    @Test
    public void firstRunTourEndsInTheLogin() {
        StubServer.get();
        ActivityPmHomeGoogle home = Robolectric.buildActivity(ActivityPmHomeGoogle.class).setup().get();
        assertTrue(Ui.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null));
        Intent tourIntent = shadowOf(home).getNextStartedActivity();
        ActivityWelcomeTourPm tour = Robolectric.buildActivity(ActivityWelcomeTourPm.class, tourIntent).setup().get();
        // The first page shows the first header before any click.
        assertTrue(Ui.texts(tour.getWindow().getDecorView()).contains(tour.getString(R.string.welcome_tour_pm_header1)));
        BrandedHome.click(tour.findViewById(R.id.fragment_branded_welcome_button_next));
        // Two next clicks reach the last page, whose done label is checked next.
        BrandedHome.click(tour.findViewById(R.id.fragment_branded_welcome_button_next));
        assertTrue(Ui.texts(tour.getWindow().getDecorView()).contains(tour.getString(R.string.welcome_tour_done)));
        // The server's one complimentary issue, which the login lets the reader claim (the list shows
        // once the pages are swiped, which no frame is drawn for here)
        RecyclerView issues = tour.findViewById(R.id.welcome_tour_pm_recyclerview);
        // The adapter count is checked rather than drawn rows, and it must be exactly one issue.
        assertTrue(Ui.idleUntil(() -> issues.getAdapter() != null && issues.getAdapter().getItemCount() == 1));

        BrandedHome.click(tour.findViewById(R.id.welcome_tour_purchasing_btn_login));
        assertEquals(6004, shadowOf(tour).getResultCode());
        // The tour's result is handed to the home by hand, as the finished tour would return it,
        // and the home answers by starting the login.
        shadowOf(home).receiveResult(tourIntent, 6004, null);
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
