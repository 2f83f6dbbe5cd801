package com.dorvavo.magclonerreader.analytics;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.v5.GetIssues;
import com.dorvavo.magclonerreader.downloaders.IssueDownloadService;
import com.dorvavo.magclonerreader.reader.activities.ReaderPrintActivity;
import com.dorvavo.testing.Network;
import com.dorvavo.testing.StubServer;
import com.dorvavo.testing.Ui;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StoreServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AnalyticsSuiteTest {

    private Application mApp;
    private Issue mIssue;

    @BeforeClass
    public static void startServer() {
        // Each Robolectric sandbox holds its own StubServer: the app must send to this one, whose
        // hits are read here.
        System.setProperty("stub.server", StubServer.get().getBaseUrl());
    }

    @Before
    public void setUp() throws Exception {
        Network.set(ConnectivityManager.TYPE_WIFI);
        mApp = RuntimeEnvironment.getApplication();
        GetIssues issues = new Gson().fromJson(new InputStreamReader(new URL(StubServer.get().getBaseUrl()
                + "/getissues/getissues?titleguid=5849dc9a-3604-4a17-bfb4-77f76f904e66").openStream()), GetIssues.class);
        for (Issue issue : issues.getIssuesArray(null)) {
            if (issue.getId() == 140739) {
                mIssue = issue;
            }
        }
        // Robolectric binds no service by itself: the reader's download service.
        IssueDownloadService service = Robolectric.buildService(IssueDownloadService.class).create().get();
        shadowOf(mApp).setComponentNameAndServiceForBindService(new ComponentName(mApp, IssueDownloadService.class), service.onBind(null));
    }

    @Test
    public void readingAnIssueSendsItsHitsToTheServer() {
        StoreServer server = StubServer.get();
        int before = server.getAnalyticsHits().size();
        ActivityController<ReaderPrintActivity> reader = Robolectric.buildActivity(ReaderPrintActivity.class,
                ReaderPrintActivity.getActivityIntent(mApp, mIssue, ReaderPrintActivity.DEFAULT_NO_START_PAGE)).setup();
        // Leaving the reader sends what it queued.
        reader.pause();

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
        assertTrue(queued().isEmpty());
    }

    private static boolean hasHit(StoreServer server, int from, String title, String issueId) {
        List<Map<String, String>> hits = server.getAnalyticsHits();
        for (Map<String, String> hit : hits.subList(from, hits.size())) {
            if (title.equals(hit.get("title")) && issueId.equals(hit.get("issueid"))) {
                return true;
            }
        }
        return false;
    }

    private Set<String> queued() {
        return PreferenceManager.getDefaultSharedPreferences(mApp).getStringSet("analytics_urls_2", Collections.emptySet());
    }
}
