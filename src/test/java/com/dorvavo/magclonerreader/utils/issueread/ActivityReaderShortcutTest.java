/*
 * Tests the shortcut entry point. ActivityReaderShortcut, built from its own intent, starts
 * ReaderPrintActivity for the issue. Because the issue is not yet downloaded and the network is
 * Wi-Fi, it also starts the download service. Reading adds a dynamic shortcut for the issue, and
 * opening that shortcut's intent must reach the same issue again.
 */
package com.dorvavo.magclonerreader.utils.issueread;

import static com.dorvavo.magclonerreader.downloaders.IssueDownloadServiceTest.issue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.ConnectivityManager;

import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.reader.activities.ReaderPrintActivity;
import com.dorvavo.testing.DownloadService;
import com.dorvavo.testing.Network;
import com.dorvavo.testing.StubServer;
import com.dorvavo.testing.Waits;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityReaderShortcutTest {

    @Rule
    public DownloadService mService = new DownloadService();

    @BeforeClass
    public static void startServer() {
        StubServer.get();
    }

    private static Intent open(Intent shortcut) {
        // Returns the activity the shortcut screen handed on, or null if it started none.
        return shadowOf(Robolectric.buildActivity(ActivityReaderShortcut.class, shortcut).setup().get()).getNextStartedActivity();
    }

    @Test
    public void readingAnIssueAddsAShortcutThatOpensItInTheReaderAgain() {
        Application app = RuntimeEnvironment.getApplication();
        Network.set(ConnectivityManager.TYPE_WIFI);
        Intent reader = open(ActivityReaderShortcut.getIntent(app, issue(140739, ""), 0));

        assertEquals(ReaderPrintActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(140739, ((Issue) reader.getParcelableExtra("issue")).getId());
        // Not downloaded yet and on Wi-Fi: the download is handed to the service first.
        assertEquals(140739, ((Issue) shadowOf(app).getNextStartedService().getParcelableExtra("issue")).getId());

        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        // The dynamic shortcut may be added after the reader starts, so the test polls until the
        // list is non-empty.
        assertTrue(Waits.idleUntil(() -> !shortcuts.getDynamicShortcuts().isEmpty()));
        ShortcutInfo shortcut = shortcuts.getDynamicShortcuts().get(0);
        // The id is "issue_read_" followed by the issue id.
        assertEquals("issue_read_140739", shortcut.getId());
        assertEquals("Home Farmer | Issue 39: Preserving the Harvest", shortcut.getShortLabel().toString());
        // The published shortcut's own intent is run through the same entry point, closing the
        // loop back to the reader.
        Intent again = open(shortcut.getIntent());
        assertEquals(140739, ((Issue) again.getParcelableExtra("issue")).getId());
    }
}
