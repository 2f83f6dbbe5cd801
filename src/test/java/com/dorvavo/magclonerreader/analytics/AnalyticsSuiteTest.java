/*
 * Robolectric tests of the print reader's analytics, run against the stub store server with issue
 * 140739 built by IssueDownloadServiceTest.issue. One test opens the reader and pauses it, then
 * polls the server's hit list for the hits that reader sent. It also polls the queue of unsent
 * hits that the app keeps in default shared preferences under "analytics_urls_2". The other test
 * turns the statistics preference off first and expects that queue to stay empty.
 */
package com.dorvavo.magclonerreader.analytics;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.dorvavo.magclonerreader.datamodel.Issue;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StoreServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AnalyticsSuiteTest {

    @Rule
    public DownloadService mService = new DownloadService();
    private Application mApp;
    private Issue mIssue;

    @Before
    public void setUp() {
        Network.set(ConnectivityManager.TYPE_WIFI);
        mApp = RuntimeEnvironment.getApplication();
        mIssue = IssueDownloadServiceTest.issue(140739, "");
    }

    @Test
    public void readingAnIssueSendsItsHitsToTheServer() {
        StoreServer server = StubServer.get();
        // The server's hit list is shared by every test, so its current size is kept as the
        // starting index for hasHit, which then only sees hits sent after this point.
        int before = server.getAnalyticsHits().size();
        ActivityController<ReaderPrintActivity> reader = Robolectric.buildActivity(ReaderPrintActivity.class,
                ReaderPrintActivity.getActivityIntent(mApp, mIssue, ReaderPrintActivity.DEFAULT_NO_START_PAGE)).setup();
        // Leaving the reader sends what it queued.
        reader.pause();

        // Hits can reach the server after pause returns, so each check is retried through
        // Ui.idleUntil rather than tested once.
        assertTrue(Ui.idleUntil(() -> hasHit(server, before, "issueopened", "140739")));
        assertTrue(Ui.idleUntil(() -> hasHit(server, before, "closedpage", "140739")));
        // A hit the server took leaves the queue.
        assertTrue(Ui.idleUntil(() -> queued().stream().noneMatch(hit -> hit.contains("title=issueopened"))));
    }

    @Test
    public void readerWhoTurnedStatisticsOffQueuesNothing() {
        // The settings' "Send usage statistics" box.
        PreferenceManager.getDefaultSharedPreferences(mApp).edit().putBoolean("prefsenableanalytics", false).apply();
        Robolectric.buildActivity(ReaderPrintActivity.class,
                ReaderPrintActivity.getActivityIntent(mApp, mIssue, ReaderPrintActivity.DEFAULT_NO_START_PAGE)).setup();
        // Checked right after setup, with no pause, so any hit queued on opening the issue would
        // show here.
        assertTrue(queued().isEmpty());
    }

    /**
     * Scans only the hits from index from to the end, for example indices 3 and 4 when from is 3
     * and there are five hits. The expected strings call equals, so a hit lacking the title or
     * issueid field never matches.
     */
    private static boolean hasHit(StoreServer server, int from, String title, String issueId) {
        List<Map<String, String>> hits = server.getAnalyticsHits();
        for (Map<String, String> hit : hits.subList(from, hits.size())) {
            if (title.equals(hit.get("title")) && issueId.equals(hit.get("issueid"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Falls back to an empty set when the key has never been written, so callers can stream the
     * result without a null check.
     */
    private Set<String> queued() {
        return PreferenceManager.getDefaultSharedPreferences(mApp).getStringSet("analytics_urls_2", Collections.emptySet());
    }
}
