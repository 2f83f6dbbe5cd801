/*
 * Robolectric tests of issue downloads started through DownloadServiceTool and run by the
 * IssueDownloadService that the DownloadService rule provides. Pages come from the stub server and
 * are saved under the external files dir in TITLE_GUID/issue id/folder. Tests check the result by
 * polling file counts, notifications or the service's downloading state. The last two tests call
 * DownloadTools.downloadFile directly against a missing file and a connection that breaks off. The
 * static helpers issue, files and notificationsUntil and the constant TITLE_GUID are also used by
 * other test classes.
 */
package com.dorvavo.magclonerreader.downloaders;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.downloaders.utils.DownloadTools;
import com.dorvavo.magclonerreader.reader.activities.ReaderPrintActivity;
import com.dorvavo.testing.DownloadService;
import com.dorvavo.testing.Network;
import com.dorvavo.testing.StubServer;
import com.dorvavo.testing.Waits;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class IssueDownloadServiceTest {

    /**
     * The title guid goes into the issue-list query and is also the top folder of every downloaded
     * issue.
     */
    public static final String TITLE_GUID = "5849dc9a-3604-4a17-bfb4-77f76f904e66";

    @Rule
    public DownloadService mService = new DownloadService();
    private Application mApp;

    @BeforeClass
    public static void startServer() {
        // Called once per class, before any test, so the stub server exists before the first
        // request; the returned instance is not kept.
        StubServer.get();
    }

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        Network.set(ConnectivityManager.TYPE_WIFI);
    }

    /** The issue as the store's issue list gives it to its subscriber (owned), with the given fields replaced. */
    public static Issue issue(int id, String replaced) {
        // A fixed user guid is part of the query, and the result is treated as an issue its
        // subscriber owns.
        String list = StubServer.get().getBaseUrl() + "/getissues/getissues?titleguid=" + TITLE_GUID
                + "&userguid=425d8ab0-21b1-4620-b3a7-ff311e0df923";
        try (InputStreamReader in = new InputStreamReader(new URL(list).openStream(), "UTF-8")) {
            // Walks the value.ListIssueAppData array and keeps the first entry whose Id equals id.
            for (JsonElement element : new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("value")
                    .getAsJsonArray("ListIssueAppData")) {
                JsonObject issue = element.getAsJsonObject();
                if (issue.get("Id").getAsInt() == id) {
                    // replaced is wrapped in braces and parsed as a JSON object, and each of its
                    // fields adds to or overwrites the entry before Gson maps it to Issue. For
                    // example "\"NumberOfPages\": 7" sets NumberOfPages to 7, while "" parses as
                    // {} and changes nothing.
                    new JsonParser().parse("{" + replaced + "}").getAsJsonObject().entrySet()
                            .forEach(field -> issue.add(field.getKey(), field.getValue()));
                    return new Gson().fromJson(issue, Issue.class);
                }
            }
        } catch (IOException e) {
            // Read failures are rethrown unchecked, so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
        // Reached only when no entry in the list has that Id.
        throw new AssertionError("No issue " + id);
    }

    /** The number of files in a folder of the issue, e.g. "high", "low", "custom/low". */
    public static int files(int issueId, String folder) {
        String[] files = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null),
                TITLE_GUID + "/" + issueId + "/" + folder).list();
        // File.list returns null when the folder does not exist, which counts as 0 files.
        return files == null ? 0 : files.length;
    }

    /** Idles until the notification "title: text" shows; returns every one seen meanwhile. */
    public static Set<String> notificationsUntil(String text) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Set<String> seen = new LinkedHashSet<>();
        // seen keeps growing across polls, so a notification that is later replaced, such as
        // progress giving way to complete, is still reported. LinkedHashSet keeps first-seen order
        // and drops repeats.
        Waits.idleUntil(() -> {
            for (Notification n : shadowOf(manager).getAllNotifications()) {
                seen.add(shadowOf(n).getContentTitle() + ": " + shadowOf(n).getContentText());
            }
            return seen.contains(text);
        });
        return seen;
    }

    /** Lets running pages finish and posted answers arrive. */
    private static void settle() {
        // The condition turns true only once the wall clock passes the deadline, so the wait spans
        // about 1.5 seconds of idling.
        long end = System.currentTimeMillis() + 1500;
        Waits.idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** Loads the issue's cover into the app's image cache, as the store page that offers the issue does. */
    private static void coverShown(Issue issue) {
        // Takes the app component's image loader provider by reflection, so the cover goes into
        // the same loader the app itself uses.
        Provider<ImageLoaderStatic> images = ReflectionHelpers.getField(
                ((BaseApplication) RuntimeEnvironment.getApplication()).getAppComponent(), "provideImageLoaderStaticProvider");
        // A one-element array, so the anonymous callback can set the flag.
        boolean[] loaded = new boolean[1];
        images.get().volleyLoadBitmap(issue.getLowCoverUrl(), new ImageLoaderStatic.OnVolleyLoadBitmap() {
            @Override
            public void imageLoaded(Bitmap bitmap) {
                loaded[0] = true;
            }

            @Override
            public void onError() {
            }
        });
        // onError leaves the flag false, so a cover that fails to load fails this wait.
        assertTrue(Waits.idleUntil(() -> loaded[0]));
    }

    @Test
    public void printIssueDownloadsItsPagesWithProgressThenFinishedNotifications() {
        Issue issue = issue(140741, "");
        // The downloading notification shows with the cover, which eight local pages can outrun: it is in already.
        coverShown(issue);
        new DownloadServiceTool(null).startDownload(mApp, issue, false);
        mService.deliver();

        // The wait ends on the complete notification; the "Downloading…" entry is only present if
        // a poll caught it while it showed.
        Set<String> seen = notificationsUntil("Home Farmer | Issue 41: Spring Planting: Download complete");
        assertTrue(seen.toString(), seen.contains("Home Farmer | Issue 41: Spring Planting: Downloading…"));
        // Issue 140741 has 8 pages on the stub server, and each is saved in both high and low.
        assertEquals(8, files(140741, "high"));
        assertEquals(8, files(140741, "low"));

        // Tapping it opens the issue in the page reader.
        Notification done = shadowOf((NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        ReaderPrintActivity reader = Robolectric.buildActivity(ReaderPrintActivity.class,
                shadowOf(done.contentIntent).getSavedIntent()).setup().get();
        assertEquals(8, reader.getPager().getAdapter().getCount());
    }

    @Test
    public void aSecondIssueGoesFirstAndTheFirstCarriesOnAfterIt() {
        DownloadServiceTool tool = new DownloadServiceTool(null);
        Issue first = issue(140741, "");
        tool.startDownload(mApp, first, false);
        mService.deliver();
        // The main looper is idled between the two starts, so the first download is under way
        // before the second issue is asked for.
        shadowOf(getMainLooper()).idle();
        tool.startDownload(mApp, issue(140739, ""), false);

        // Both issues end complete, with 6 low pages for 140739 and 8 for 140741, and the first is
        // no longer downloading.
        assertTrue(Waits.idleUntil(() -> files(140739, "low") == 6 && files(140741, "low") == 8
                && !mService.get().getPrintIssueDownload().checkIsDownloading(first)));
    }

    @Test
    public void pausingOrCancellingStopsTheDownloadAndStartingAgainFetchesTheRest() {
        DownloadServiceTool tool = new DownloadServiceTool(null);
        Issue issue = issue(140741, "");
        tool.startDownload(mApp, issue, false);
        mService.deliver();
        // Paused (the reader's menu) once the first pages are on their way: the queued ones are dropped.
        assertTrue(Waits.idleUntil(() -> files(140741, "high") > 0));
        tool.stopDownloads(mApp);
        settle();
        // Fewer than 8 low files shows the stop took effect before every page was fetched.
        assertTrue(files(140741, "low") < 8);

        // Starting the same issue again must bring the low folder up to all 8 pages.
        tool.startDownload(mApp, issue, false);
        assertTrue(Waits.idleUntil(() -> files(140741, "low") == 8));

        // The notification's cancel action stops the download of another issue at once.
        tool.startDownload(mApp, issue(140739, ""), false);
        // The cancel action is delivered straight to onStartCommand, with start id 2.
        mService.get().onStartCommand(new Intent(mApp, IssueDownloadService.class)
                .setAction(IssueDownloadService.ACTION_CANCEL_ISSUE), 0, 2);
        settle();
        // No low page of 140739 may remain after the cancel.
        assertEquals(0, files(140739, "low"));
    }

    @Test
    public void aPageThatFailsIsNotCountedAsDownloaded() {
        // The issue says 7 pages; the server has 6, so the 7th answers 404.
        Issue issue = issue(140739, "\"NumberOfPages\": 7");
        new DownloadServiceTool(null).startDownload(mApp, issue, false);
        mService.deliver();
        // The wait is on the downloading state, not on a file count, because the count stops at 6
        // and never reaches the 7 the issue claims.
        assertTrue(Waits.idleUntil(() -> !mService.get().getPrintIssueDownload().checkIsDownloading(issue)));

        assertEquals(6, files(140739, "high"));
        assertEquals(6, files(140739, "low"));
    }

    @Test
    public void anErrorAnswerIsNotSavedAsTheFile() throws IOException {
        File file = new File(mApp.getCacheDir(), "clip.mp3");
        // downloadFile returns null for a missing file on the server and leaves no file behind.
        assertNull(new DownloadTools(new OkHttpClient()).downloadFile(file, StubServer.get().getBaseUrl() + "/media/missing.mp3", 0));
        assertFalse(file.exists());
    }

    @Test
    public void aDownloadThatBreaksOffIsNotSavedAsTheFile() throws IOException {
        // Port 0 lets the system pick a free port, read back through getLocalPort.
        try (ServerSocket server = new ServerSocket(0)) {
            // Each answer promises 1000 bytes and the connection drops after 100.
            new Thread(() -> {
                while (true) {
                    try (Socket socket = server.accept()) {
                        BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                        // Reads request lines until the blank line that ends the headers, before
                        // answering.
                        while (!request.readLine().isEmpty()) {
                        }
                        // The header promises 1000 bytes and only 100 follow; closing the socket
                        // at the end of the try drops the connection mid-body.
                        socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\n".getBytes());
                        socket.getOutputStream().write(new byte[100]);
                    } catch (IOException closed) {
                        return;
                    }
                }
            }).start();
            File file = new File(mApp.getCacheDir(), "page.bin");
            // A body cut short of its Content-Length gives null and no saved file.
            assertNull(new DownloadTools(new OkHttpClient()).downloadFile(file, "http://localhost:" + server.getLocalPort() + "/page.bin", 0));
            assertFalse(file.exists());
        }
    }
}
