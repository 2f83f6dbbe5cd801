/*
 * Robolectric tests of the custom edition of issue 140740. The issue opens through
 * ActivityReaderShortcut; after the custom entry is picked in the chooser, PopupCustomDownloading
 * shows a percentage while the download is delivered, then starts ReaderCustomActivity. openReader
 * chains these steps and is shared by the first two tests. Those tests go on to page through with
 * thumbnails, play and pause page 3's video, and read the time-read hit from the analytics queue
 * in default shared preferences. The third test runs with no network and expects a message and no
 * started activity.
 */
package com.dorvavo.magclonerreader.reader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.downloaders.IssueDownloadServiceTest;
import com.dorvavo.magclonerreader.reader.custombuild.CustomScrollViewPage;
import com.dorvavo.magclonerreader.reader.custombuild.CustomView;
import com.dorvavo.magclonerreader.reader.custombuild.PopupCustomDownloading;
import com.dorvavo.magclonerreader.utils.issueread.ActivityReaderShortcut;
import com.dorvavo.testing.DownloadService;
import com.dorvavo.testing.Network;
import com.dorvavo.testing.Ui;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Custom issues: a large-memory tablet opens issue 140740 in its custom layout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp-w600dp-h960dp-large-port-mdpi")
public class ReaderCustomActivityTest {

    @Rule
    public DownloadService mService = new DownloadService();
    private Application mApp;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        Network.set(ConnectivityManager.TYPE_WIFI);
        ShadowSystemProperties.override("dalvik.vm.heapsize", "512m");
    }

    /**
     * Polls the activity's next started intent into a one-element array the lambda can write. The
     * wait's result is not asserted, so null comes back if nothing starts.
     */
    private static Intent nextStarted(android.app.Activity activity) {
        Intent[] next = new Intent[1];
        Ui.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens issue 140740 from its launcher shortcut and picks the custom edition in the chooser. */
    private ActivityReaderShortcut chooseCustomEdition() throws Exception {
        ActivityReaderShortcut start = Robolectric.buildActivity(ActivityReaderShortcut.class,
                ActivityReaderShortcut.getIntent(mApp, IssueDownloadServiceTest.issue(140740, ""), 0)).setup().get();
        // The chooser is taken as the most recently shown dialog.
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, choice.getListView().getCount()); // custom, print
        // Item 0 of the list is the custom edition.
        shadowOf(choice.getListView()).performItemClick(0);
        return start;
    }

    /** The scroll page shown at a pager position. */
    private static CustomScrollViewPage page(ReaderCustomActivity reader, int position) {
        // Each pager child holds its scroll page at child index 1, and the page is matched by its
        // position field rather than by child order. A position not among the current children
        // fails the test.
        for (int i = 0; i < reader.mPager.getChildCount(); i++) {
            CustomScrollViewPage page = (CustomScrollViewPage) ((ViewGroup) reader.mPager.getChildAt(i)).getChildAt(1);
            if (page.position == position) return page;
        }
        throw new AssertionError("position " + position + " not shown");
    }

    /** Page 3's video, which the page adds once its high image, loaded off the main thread, is shown. */
    private static SimpleExoPlayerView video(ReaderCustomActivity reader) {
        SimpleExoPlayerView[] video = new SimpleExoPlayerView[1];
        // Position 2 is page 3; its video view is added later, so it is polled until found.
        assertTrue(Ui.idleUntil(() -> (video[0] = page(reader, 2).findViewById(R.id.view_picker_video_exo_player)) != null));
        return video[0];
    }

    private ReaderCustomActivity openReader() throws Exception {
        Intent popupIntent = nextStarted(chooseCustomEdition());
        assertEquals(PopupCustomDownloading.class.getName(), popupIntent.getComponent().getClassName());
        PopupCustomDownloading popup = Robolectric.buildActivity(PopupCustomDownloading.class, popupIntent).setup().get();
        TextView progress = popup.findViewById(R.id.popup_custom_downloading_text);
        List<String> shown = new ArrayList<>();
        Intent[] readerIntent = new Intent[1];
        // Each poll delivers pending work to the service and records the progress text only when
        // it differs from the last entry, so shown holds one entry per change. The loop ends once
        // the popup starts its next activity.
        assertTrue(Ui.idleUntil(() -> {
            mService.deliver();
            if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(progress.getText().toString())) shown.add(progress.getText().toString());
            return (readerIntent[0] = shadowOf(popup).getNextStartedActivity()) != null;
        }));
        // Percentages of the custom pages on disk, the last one (10 % or more) handing on to the reader.
        for (String percent : shown) assertTrue(shown.toString(), percent.matches("(100|[1-9]?[0-9])%"));
        // The last percentage seen before the reader starts must be at least 10.
        assertTrue(shown.toString(), Integer.parseInt(shown.get(shown.size() - 1).replace("%", "")) >= 10);
        assertEquals(ReaderCustomActivity.class.getName(), readerIntent[0].getComponent().getClassName());
        ReaderCustomActivity reader = Robolectric.buildActivity(ReaderCustomActivity.class, readerIntent[0]).setup().get();
        assertTrue(Ui.idleUntil(() -> reader.mPager.getAdapter() != null));
        // The reader is returned only once the custom low folder holds 6 files.
        File low = new File(mApp.getExternalFilesDir(null), "5849dc9a-3604-4a17-bfb4-77f76f904e66/140740/custom/low");
        assertTrue(Ui.idleUntil(() -> low.list() != null && low.list().length == 6));
        return reader;
    }

    @Test
    public void customIssueOpensThroughItsDownloadAndPagesThroughWithItsPickers() throws Exception {
        ReaderCustomActivity reader = openReader();
        // The pager and the thumbnail strip both hold 4 pages.
        assertEquals(4, reader.mPager.getAdapter().getCount());
        assertEquals(4, reader.mRecyclerViewThumbnails.getAdapter().getItemCount());

        View shown = page(reader, 0).getChildAt(0);
        // A down and an up 10 ms apart at (5,5) make a tap on the first page; after a second of
        // idling, the thumbnails must show.
        shown.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shown.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, reader.mRecyclerViewThumbnails.getVisibility());
        // Clicking thumbnail 2 moves the pager to item 2.
        reader.mRecyclerViewThumbnails.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, reader.mPager.getCurrentItem());
        video(reader);
        CustomView first = (CustomView) page(reader, 2).getChildAt(0);
        Bitmap high = ((BitmapDrawable) ((ImageView) first.getChildAt(0)).getDrawable()).getBitmap();
        // Page 3 shows its high image at 768x1004.
        assertEquals(768 + "x" + 1004, high.getWidth() + "x" + high.getHeight());

        // Reopened when the download is done, the progress popup says so and hands on at once.
        PopupCustomDownloading again = Robolectric.buildActivity(PopupCustomDownloading.class,
                PopupCustomDownloading.getActivityIntent(mApp, IssueDownloadServiceTest.issue(140740, ""))).setup().get();
        assertEquals("100%", ((TextView) again.findViewById(R.id.popup_custom_downloading_text)).getText().toString());
    }

    @Test
    public void leavingTheReaderPausesAPlayingVideoAndReportsTheTimeRead() throws Exception {
        ReaderCustomActivity reader = openReader();
        // The page indicator moves the reader to item 2.
        reader.mPageIndicator.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SimpleExoPlayerView video = video(reader);
        ((View) video.getParent()).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(video.getPlayer().getPlayWhenReady());
        // onPause is called directly, and the player must stop playing.
        reader.onPause();
        assertFalse(video.getPlayer().getPlayWhenReady());
        // The time read, queued for analytics in seconds, counts from the reader's start.
        String readTime = PreferenceManager.getDefaultSharedPreferences(mApp).getStringSet("analytics_urls_2", null).stream()
                .filter(hit -> hit.contains("title=issuereadtime")).findFirst().get().replaceAll(".*&readtime=(\\d+)&.*", "$1");
        // Under 600 seconds, consistent with counting from this reader's start.
        assertTrue(readTime, Long.parseLong(readTime) < 600);
    }

    @Test
    public void offlineWithNothingDownloadedSaysSoAndOpensNothing() throws Exception {
        // Network type -1 means no connection.
        Network.set(-1);
        ActivityReaderShortcut start = chooseCustomEdition();
        Dialog choice = ShadowDialog.getLatestDialog();
        // Waits for a dialog other than the chooser, which must carry the no-internet message.
        assertTrue(Ui.idleUntil(() -> ShadowDialog.getLatestDialog() != choice));
        assertEquals(mApp.getString(R.string.dialog_no_internet), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
        // No activity may be started from the shortcut.
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
