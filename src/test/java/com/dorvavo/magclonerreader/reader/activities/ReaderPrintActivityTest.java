/*
 * Robolectric tests that drive the page reader on downloaded print issue 140739, plus 140741 for
 * text mode, at a fixed portrait screen with native graphics. They cover page bitmaps, turns,
 * zoom, landscape spreads, the thumbnail strip and seek bar, contents, bookmarks, sharing,
 * printing, help, page-turn broadcasts, analytics read times and the switch to article view.
 * Before each test, the download rule goes to ReaderTesting.setUp. Static ReaderTesting helpers
 * then download an issue and open the reader at a start page. Tests read package-visible activity
 * fields and use ReflectionHelpers for private fields of page views and the presenter.
 */
package com.dorvavo.magclonerreader.reader.activities;

import static com.dorvavo.magclonerreader.reader.ReaderTesting.downloaded;
import static com.dorvavo.magclonerreader.reader.ReaderTesting.high;
import static com.dorvavo.magclonerreader.reader.ReaderTesting.open;
import static com.dorvavo.magclonerreader.reader.ReaderTesting.shownPage;
import static com.dorvavo.magclonerreader.reader.ReaderTesting.swipeLeft;
import static com.dorvavo.magclonerreader.reader.ReaderTesting.tap;
import static com.dorvavo.magclonerreader.reader.ReaderTesting.zoomIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import com.dorvavo.epubreader.ui.activities.ArticlePagerActivity;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.reader.ReaderTesting;
import com.dorvavo.magclonerreader.reader.interfaces.ReaderEventListener;
import com.dorvavo.magclonerreader.reader.views.MagazineView;
import com.dorvavo.testing.DownloadService;
import com.dorvavo.testing.StubServer;
import com.dorvavo.testing.Ui;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The page reader on a print issue that the app's downloader fetched from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderPrintActivityTest {

    /**
     * The rule's instance goes to ReaderTesting.setUp before each test, so the downloads a test
     * makes run against this rule.
     */
    @Rule
    public DownloadService mDownloads = new DownloadService();

    @BeforeClass
    public static void startServer() {
        // Called only for its side effect before any test runs; the returned server is dropped
        // here, and tests reach it again through get.
        StubServer.get();
    }

    @Before
    public void setUp() {
        ReaderTesting.setUp(mDownloads);
    }

    @Test
    public void opensADownloadedIssueLowThenHighResolution() throws Exception {
        // With no start page, the reader opens on the cover. In this portrait size the adapter has
        // one item per page, six in all.
        ReaderPrintActivity reader = open(downloaded(140739), ReaderPrintActivity.DEFAULT_NO_START_PAGE);
        assertEquals(6, reader.mPager.getAdapter().getCount());
        MagazineView cover = shownPage(reader);
        // The low-resolution bitmap is read from a private field of the page view, by name,
        // through reflection.
        Bitmap low = ReflectionHelpers.getField(cover, "bitmapRightLow");
        assertEquals(1004, low.getHeight());
        // Both bitmaps are 1004 pixels tall, so resolution cannot be told apart by size. The
        // reference check that follows is what shows a second, separate bitmap arrived.
        assertEquals(1004, high(cover).getHeight());
        assertTrue(low != high(cover));
    }

    @Test
    public void startedWithoutAnIssueItFinishesAndKeepsTheLastIssueRead() throws Exception {
        // Opening and then finishing the reader records this issue as the last one read, which the
        // empty launch below must still report.
        open(downloaded(140739), ReaderPrintActivity.DEFAULT_NO_START_PAGE).finish();
        // An activity that finishes in onCreate goes straight to onDestroy.
        ReaderPrintActivity empty = Robolectric.buildActivity(ReaderPrintActivity.class, new Intent()).create().get();
        // Given only create, with an intent that carries no issue, the activity is already
        // finishing.
        assertTrue(empty.isFinishing());
        // Even the reader that finished at once returns the issue opened earlier from its
        // last-read cache.
        assertEquals(140739, empty.mLocalIssueCache.getLastReadIssue().getId());
    }

    @Test
    public void turnsAndZoomsPagesAndReopensAtTheLastPageRead() throws Exception {
        Issue issue = downloaded(140739);
        ReaderPrintActivity reader = open(issue, ReaderPrintActivity.DEFAULT_NO_START_PAGE);
        // A left swipe on the cover moves the pager forward by one, to item 1.
        swipeLeft(shownPage(reader));
        assertEquals(1, reader.mPager.getCurrentItem());
        MagazineView page = shownPage(reader);
        // Zooming at the page centre before finishing checks that a zoomed page does not stop the
        // page read from being saved.
        zoomIn(page, 0.5f, 0.5f);
        reader.finish();
        // A new reader with no start page reopens at item 1, the page that was showing when the
        // last reader finished.
        assertEquals(1, open(issue, ReaderPrintActivity.DEFAULT_NO_START_PAGE).mPager.getCurrentItem());
    }

    @Test
    @Config(qualifiers = "w891dp-h411dp")
    public void landscapeShowsDoublePagesUntilToggledOff() throws Exception {
        Issue issue = downloaded(140739);
        List<String> turns = new ArrayList<>();
        // The listener is built but kept in no variable. The empty list checked below shows that
        // opening at a start page broadcasts no turn.
        new ReaderEventListener(RuntimeEnvironment.getApplication(), (from, to, turned, isCustom) -> turns.add(from + ">" + to));
        ReaderPrintActivity reader = open(issue, 3);
        // These counts fit a cover shown alone, with the other pages paired: indices 1–2 and 3–4
        // share items and index 5 stands alone. Six pages then make four items, and start index 3
        // lands in item 2.
        assertEquals(4, reader.mPager.getAdapter().getCount());
        assertEquals(2, reader.mPager.getCurrentItem());
        assertEquals(List.of(), turns);
        MagazineView spread = shownPage(reader);
        // A spread holds two pages, so the test waits for the high-resolution bitmap of each half,
        // not just the right half.
        assertTrue(Ui.idleUntil(() -> ReflectionHelpers.getField(spread, "bitmapLeftHigh") != null
                && ReflectionHelpers.getField(spread, "bitmapRightHigh") != null));
        // Back on the cover, the page read is the cover; with no start page and no return to it, the cover opens.
        reader.showPage(0);
        // The second argument is false here; with it, the stored last page for the issue is 0 once
        // the cover is shown.
        assertEquals(0, reader.mReaderPreferences.getLastPageRead(issue, false));
        // commit writes at once, so the preference is already off when the next reader reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("returnlast", false).commit();
        assertEquals(0, open(issue, ReaderPrintActivity.DEFAULT_NO_START_PAGE).mPager.getCurrentItem());
        // Toggling double pages does not rebuild the pager in place. It starts the reader again,
        // and that new launch is picked up as the next started activity.
        shadowOf(reader).clickMenuItem(R.id.menu_doublepage_toggle);
        Intent restart = shadowOf(reader).getNextStartedActivity();
        // The restarted reader, still in landscape, has six items again, one per page, so the
        // toggle turned spreads off.
        assertEquals(6, Robolectric.buildActivity(ReaderPrintActivity.class, restart).setup().get().mPager.getAdapter().getCount());
    }

    @Test
    public void anIssueForcedToLandscapeTurnsTheScreen() throws Exception {
        Issue issue = downloaded(140739);
        // The issue's orientation field is set through reflection before the reader opens, since
        // the reader reads it while starting up.
        ReflectionHelpers.setField(issue, "ForceOrientation", "l");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, open(issue, 0).getRequestedOrientation());
    }

    @Test
    public void thumbnailStripAndSeekBarGoToAPage() throws Exception {
        ReaderPrintActivity reader = open(downloaded(140739), 0);
        // A tap at the centre of the page brings up the thumbnail gallery along with the seek bar.
        tap(shownPage(reader), 0.5f, 0.5f);
        assertTrue(reader.isGalleryShown());
        SeekBar seekBar = reader.mSeekBar;
        // The bar's maximum is the last page index: six pages give 0 to 5.
        assertEquals(5, seekBar.getMax());
        long now = android.os.SystemClock.uptimeMillis();
        // A press and release one pixel inside the right end move the bar to its maximum. The wait
        // for a strip holder at the last position, 5, is how the test sees that seek reach the
        // strip.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seekBar.getWidth() - 1, seekBar.getHeight() / 2f, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, seekBar.getWidth() - 1, seekBar.getHeight() / 2f, 0));
        RecyclerView strip = reader.mRecyclerViewThumbnails;
        assertTrue(Ui.idleUntil(() -> strip.findViewHolderForAdapterPosition(5) != null));
        // Clicking the root of thumbnail 4 turns the pager straight to item 4.
        View thumbnail = strip.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.thumbnails_framelayout_root);
        thumbnail.performClick();
        assertEquals(4, reader.mPager.getCurrentItem());
    }

    @Test
    public void contentsListJumpsToAnArticle() throws Exception {
        ReaderPrintActivity reader = open(downloaded(140739), 0);
        // The contents menu item becomes visible only after the reader loads the contents, so the
        // test waits for it before clicking.
        assertTrue(Ui.idleUntil(() -> reader.getToolbar().getMenu().findItem(R.id.menu_contents).isVisible()));
        shadowOf(reader).clickMenuItem(R.id.menu_contents);
        ListView list = reader.findViewById(R.id.readerContentsListView);
        // Idling the main looper lets the contents list fill before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The list holds article titles together with page labels.
        assertTrue(Ui.texts(list).containsAll(List.of("Jam", "Setting point without a thermometer", "2", "Root clamp", "4")));
        // The second entry leads to pager item 3. Choosing it also hides the contents panel.
        shadowOf(list).performItemClick(1);
        assertEquals(3, reader.mPager.getCurrentItem());
        assertEquals(View.GONE, reader.contentsLayout.getVisibility());
    }

    @Test
    public void bookmarksAreAddedListedMarkedAndRemoved() throws Exception {
        // Opened at index 2, the bookmark is listed as "3", since the list labels pages from one.
        ReaderPrintActivity reader = open(downloaded(140739), 2);
        shadowOf(reader).clickMenuItem(R.id.menu_bookmarks);
        reader.findViewById(R.id.readerBookmarksAddButton).performClick();
        ListView list = reader.findViewById(R.id.readerBookmarksListView);
        // The bookmarks list gets its adapter asynchronously, so the test waits for one entry to
        // appear.
        assertTrue(Ui.idleUntil(() -> list.getAdapter() != null && list.getCount() == 1));
        assertTrue(Ui.texts(list).contains("3"));
        // Adding the same page again is refused with a toast and does not add a second entry.
        reader.findViewById(R.id.readerBookmarksAddButton).performClick();
        assertEquals(reader.getString(R.string.bookmarks_exists), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, thumbnailMark(reader, 2));
        assertEquals(View.GONE, thumbnailMark(reader, 1));

        // Moving to the cover first means the jump checked below really changes the page.
        reader.showPage(0);
        shadowOf(reader).clickMenuItem(R.id.menu_bookmarks);
        shadowOf(list).performItemClick(0);
        assertEquals(2, reader.mPager.getCurrentItem());

        // A long click on the entry asks for confirmation; the positive button removes the
        // bookmark.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // When the last bookmark is removed, the list ends up with no adapter at all, not an empty
        // one, so the test waits for null.
        assertTrue(Ui.idleUntil(() -> list.getAdapter() == null));
        assertEquals(View.GONE, thumbnailMark(reader, 2));
    }

    @Test
    public void aRightToLeftIssueMarksTheThumbnailOfTheBookmarkedPage() throws Exception {
        Issue issue = downloaded(140739);
        ReflectionHelpers.setField(issue, "IsArabic", true);
        // In a right-to-left issue the bookmark on page index 1 marks strip position 4, not 1.
        // That fits a reversed strip of six: 5 − 1 = 4.
        ReaderPrintActivity reader = open(issue, 1);
        shadowOf(reader).clickMenuItem(R.id.menu_bookmarks);
        reader.findViewById(R.id.readerBookmarksAddButton).performClick();
        assertEquals(View.VISIBLE, thumbnailMark(reader, 4));
        assertEquals(View.GONE, thumbnailMark(reader, 1));
    }

    /** The bookmark mark of the thumbnail at a strip position, as the strip binds it. */
    private static int thumbnailMark(ReaderPrintActivity reader, int position) {
        RecyclerView.Adapter adapter = reader.mRecyclerViewThumbnails.getAdapter();
        // Creating and binding a fresh holder of view type 0 reads the mark that the adapter sets
        // for any position, whether or not that position is on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(reader.mRecyclerViewThumbnails, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView.findViewById(R.id.thumbnails_imageview_bookmark).getVisibility();
    }

    @Test
    public void sharesThePageOnShow() throws Exception {
        // A plain-text send target is registered with the package manager so the reader's share
        // chooser has an initial intent aimed at it.
        ResolveInfo twitter = new ResolveInfo();
        twitter.activityInfo = new ActivityInfo();
        twitter.activityInfo.packageName = "com.twitter.android";
        twitter.activityInfo.name = "Composer";
        twitter.nonLocalizedLabel = "Twitter";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), twitter);
        ReaderPrintActivity reader = open(downloaded(140739), 2);
        shadowOf(reader).clickMenuItem(R.id.menu_share_single);
        // Sharing starts a chooser; the first initial intent inside it is the one built for the
        // registered target.
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent toTwitter = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals("Home Farmer | Issue 39: Preserving the Harvest", toTwitter.getStringExtra(Intent.EXTRA_SUBJECT));
        // The stream Uri's path is opened as a local file and decoded, so the shared image must be
        // a real bitmap file 1004 pixels tall.
        byte[] file = java.nio.file.Files.readAllBytes(new java.io.File(((Uri) toTwitter.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).toPath());
        Bitmap shared = BitmapFactory.decodeByteArray(file, 0, file.length);
        assertEquals(1004, shared.getHeight());
    }

    /**
     * A shadow in place of PrintManager.print records the job name and returns null, so no print
     * job is made. Only tests that list it in their config use it.
     */
    @Implements(PrintManager.class)
    public static class PrintRecorder {
        /**
         * A static field, because the shadow instance is not reachable from the test; each print
         * overwrites it.
         */
        static String sJob;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            sJob = name;
            return null;
        }
    }

    @Test
    @Config(shadows = PrintRecorder.class)
    public void printsThePageOnShow() throws Exception {
        ReaderPrintActivity reader = open(downloaded(140739), 2);
        shadowOf(reader).clickMenuItem(R.id.menu_print);
        // The job name is the issue title plus " - " and the one-based page number, 3 for index 2.
        assertEquals("Home Farmer | Issue 39: Preserving the Harvest - 3", PrintRecorder.sJob);
    }

    @Test
    public void helpShowsHowToRead() throws Exception {
        ReaderPrintActivity reader = open(downloaded(140739), 0);
        shadowOf(reader).clickMenuItem(R.id.menu_help);
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        // The help dialog's message is the how-to-read string, compared as plain text.
        assertEquals(reader.getString(R.string.dialog_how_to_read), shadowOf(help).getMessage().toString());
    }

    @Test
    public void pageTurnsAreBroadcastToAReaderListener() throws Exception {
        Issue issue = downloaded(140739);
        List<String> turns = new ArrayList<>();
        // The callback records the start and end index, the id of the turned issue, and the custom
        // flag.
        new ReaderEventListener(RuntimeEnvironment.getApplication(),
                (from, to, turned, isCustom) -> turns.add(from + ">" + to + " " + turned.getId() + " " + isCustom));
        swipeLeft(shownPage(open(issue, 0)));
        // The broadcast is delivered on the main looper, so it must be idled before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // A user swipe from the cover gives one turn, 0 to 1, with the custom flag false.
        assertEquals(List.of("0>1 140739 false"), turns);
    }

    @Test
    public void readTimesAreReportedToAnalytics() throws Exception {
        Issue issue = downloaded(140739);
        // A controller is kept, unlike with open, so the activity can be paused later to end the
        // issue read.
        ActivityController<ReaderPrintActivity> controller = Robolectric.buildActivity(ReaderPrintActivity.class,
                ReaderPrintActivity.getActivityIntent(RuntimeEnvironment.getApplication(), issue, 0)).setup();
        MagazineView cover = shownPage(controller.get());
        // Read for two seconds: the read clocks, which run on the wall clock, started that long ago.
        long twoSecondsAgo = System.currentTimeMillis() - 2000;
        // Both start times sit on the presenter and are set only after setup, so they overwrite
        // the times set when reading began.
        ReflectionHelpers.setField(controller.get().getPresenter(), "mStartReadTime", twoSecondsAgo);
        ReflectionHelpers.setField(controller.get().getPresenter(), "mStartPageReadTime", twoSecondsAgo);
        // The swipe ends a page read, and the pause that follows ends the issue read; each is sent
        // as an analytics hit.
        swipeLeft(cover);
        controller.pause();
        // Hits reach the server asynchronously, so the test waits for a page-read hit numbered "1"
        // and an issue-read hit numbered "0".
        assertTrue(Ui.idleUntil(() -> hit("pagereadtime", "1") != null && hit("issuereadtime", "0") != null));
    }

    /** An analytics hit of the issue for a page, with a read time of at least a second. */
    private static Map<String, String> hit(String title, String page) {
        // Each recorded hit is searched for a matching title, issue id and page number. A hit with
        // no readtime makes parseInt throw, and the null returned when nothing matches keeps
        // idleUntil polling.
        return StubServer.get().getAnalyticsHits().stream().filter(h -> title.equals(h.get("title"))
                && "140739".equals(h.get("issueid")) && page.equals(h.get("pagenumber"))
                && Integer.parseInt(h.get("readtime")) >= 1).findFirst().orElse(null);
    }

    @Test
    public void epubModeOpensTheArticleOfThePage() throws Exception {
        // This second issue offers a text mode; its menu item shows once the reader has loaded
        // what it needs, so the test waits for it.
        ReaderPrintActivity reader = open(downloaded(140741), 2);
        assertTrue(Ui.idleUntil(() -> reader.getToolbar().getMenu().findItem(R.id.menu_textmode).isVisible()));
        shadowOf(reader).clickMenuItem(R.id.menu_textmode);
        Intent epub = shadowOf(reader).getNextStartedActivity();
        // Text mode hands over to the article pager of the text reader, passing the article of the
        // page shown as a parcelable extra.
        assertEquals(ArticlePagerActivity.class.getName(), epub.getComponent().getClassName());
        assertNotNull(epub.getParcelableExtra("article"));
    }
}
