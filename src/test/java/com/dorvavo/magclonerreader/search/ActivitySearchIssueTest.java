/*
 * Tests the print reader's toolbar search and the results screen it starts for a result. setUp
 * opens issue 140740 on Wi-Fi. search() submits a query and returns the recorded start-for-result,
 * and each test builds ActivitySearchIssue from that intent. The chosen result is carried back by
 * hand with receiveResult, after which the reader's pager position is checked.
 */
package com.dorvavo.magclonerreader.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.downloaders.IssueDownloadServiceTest;
import com.dorvavo.magclonerreader.reader.activities.ReaderPrintActivity;
import com.dorvavo.testing.DownloadService;
import com.dorvavo.testing.Network;
import com.dorvavo.testing.StubServer;
import com.dorvavo.testing.Ui;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Searching an issue from the print reader's search box (issue 140740 of the stand-in server). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ActivitySearchIssueTest {

    @Rule
    public DownloadService mService = new DownloadService();
    private ReaderPrintActivity mReader;

    @Before
    public void setUp() {
        // Server and network are set before the reader is built, because setup() takes the
        // activity through its start-up at once.
        StubServer.get();
        Network.set(ConnectivityManager.TYPE_WIFI);
        mReader = Robolectric.buildActivity(ReaderPrintActivity.class, ReaderPrintActivity.getActivityIntent(
                RuntimeEnvironment.getApplication(), IssueDownloadServiceTest.issue(140740, ""), 0)).setup().get();
    }

    /** Types the words into the reader's search box and opens the search screen it starts. */
    private ShadowActivity.IntentForResult search(String words) {
        Toolbar toolbar = mReader.findViewById(R.id.toolbar);
        // The search item may not be in the menu right after setup(), so the test idles until
        // findItem no longer returns null.
        Ui.idleUntil(() -> toolbar.getMenu().findItem(R.id.menu_search) != null);
        ((SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView()).setQuery(words, true);
        // The record keeps the request intent that receiveResult later needs to route the result
        // back to the reader.
        return shadowOf(mReader).getNextStartedActivityForResult();
    }

    @Test
    public void aWordInTheIssueListsItsPagesAndOpensTheReaderAtTheChosenOne() {
        ShadowActivity.IntentForResult opened = search("hay rack");
        assertEquals(ActivitySearchIssue.class.getName(), opened.intent.getComponent().getClassName());
        ActivitySearchIssue results = Robolectric.buildActivity(ActivitySearchIssue.class, opened.intent).setup().get();
        ListView list = results.findViewById(R.id.search_issue_listview);
        // The results list gets its adapter only once the search has run, so clicking earlier
        // would find nothing.
        assertTrue(Ui.idleUntil(() -> list.getAdapter() != null));
        // Position 1 is the second hit; after its result reaches the reader, the pager is expected
        // at index 6.
        shadowOf(list).performItemClick(1);

        assertTrue(results.isFinishing());
        // Separately built activities don't exchange results, so the finished screen's code and
        // intent are handed to the reader directly.
        shadowOf(mReader).receiveResult(opened.intent, shadowOf(results).getResultCode(), shadowOf(results).getResultIntent());
        assertEquals(6, ((ViewPager) mReader.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void aWordNotInTheIssueSaysSo() {
        ActivitySearchIssue results = Robolectric.buildActivity(ActivitySearchIssue.class, search("tractor").intent).setup().get();
        View empty = results.findViewById(R.id.search_issue_empty);
        // The empty view becomes visible only after the search for "tractor" finds nothing, so the
        // test idles until it shows.
        assertTrue(Ui.idleUntil(() -> empty.getVisibility() == View.VISIBLE));
    }
}
