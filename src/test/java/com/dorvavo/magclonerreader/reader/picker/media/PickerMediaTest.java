/*
 * Robolectric tests for the audio and video hotspots on page index 3 of issue 140739. Player state
 * is read from the media player held by each view's presenter. Audio plays in a panel over the
 * reader and pauses from its own button. Videos start on the page, can widen to the page width,
 * and open in a full-screen activity that plays too.
 */
package com.dorvavo.magclonerreader.reader.picker.media;

import static com.dorvavo.magclonerreader.reader.ReaderTesting.downloaded;
import static com.dorvavo.magclonerreader.reader.ReaderTesting.open;
import static com.dorvavo.magclonerreader.reader.ReaderTesting.tap;
import static com.dorvavo.magclonerreader.reader.ReaderTesting.views;
import static com.dorvavo.magclonerreader.reader.ReaderTesting.withPickers;
import static com.dorvavo.magclonerreader.reader.ReaderTesting.zoomIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.reader.ReaderTesting;
import com.dorvavo.magclonerreader.reader.activities.ReaderPrintActivity;
import com.dorvavo.magclonerreader.reader.views.MagazineView;
import com.dorvavo.testing.BrandedHome;
import com.dorvavo.testing.DownloadService;
import com.dorvavo.testing.StubServer;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The audio and video hotspots of the stand-in server's issue 39 (page 4), on the ExoPlayer stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerMediaTest {

    @Rule
    public DownloadService mDownloads = new DownloadService();

    @BeforeClass
    public static void startServer() {
        StubServer.get();
    }

    @Before
    public void setUp() {
        ReaderTesting.setUp(mDownloads);
    }

    private static boolean playing(SimpleExoPlayer player) {
        // Both conditions are needed: a player that is ready but paused has playWhenReady false,
        // and one that wants to play may still be buffering.
        return player.getPlayWhenReady() && player.getPlaybackState() == ExoPlayer.STATE_READY;
    }

    @Test
    public void audioHotspotPlaysItsTrackInThePlayerPanel() throws Exception {
        ReaderPrintActivity reader = open(downloaded(140739), 3);
        MagazineView page = withPickers(reader);
        // The page holds audio, so the toolbar shows the audio item.
        assertTrue(reader.getToolbar().getMenu().findItem(R.id.menu_audio).isVisible());
        tap(page, 0.12f, 0.1f);
        // The panel is searched for in the whole window, not in the page, so it lives outside the
        // page view.
        PickerAudioView panel = views(reader.getWindow().getDecorView(), PickerAudioView.class).get(0);
        assertEquals(View.VISIBLE, panel.getVisibility());
        View root = (View) panel.getParent();
        // The panel's centre must match its parent's vertical centre to within one pixel.
        assertEquals(root.getHeight() / 2f, panel.getTop() + panel.getHeight() / 2f, 1f);
        assertEquals("Orchard birdsong", ((TextView) panel.findViewById(R.id.pickerAudioTrackName)).getText().toString());
        // Tapping the hotspot starts the track at once, with no second press.
        assertTrue(playing(panel.mPresenter.getPlayer()));
        // The play button toggles, so pressing it while the track plays pauses it.
        BrandedHome.click(panel.findViewById(R.id.pickerAudioPlay));
        assertFalse(playing(panel.mPresenter.getPlayer()));
    }

    @Test
    public void videosPlayOnThePageAndFullScreen() throws Exception {
        ReaderPrintActivity reader = open(downloaded(140739), 3);
        MagazineView page = withPickers(reader);
        List<PickerVideoView> videos = views(reader.getMagazinePage(3), PickerVideoView.class);
        assertEquals(3, videos.size());
        // Of the three videos, the first two are checked as playing as soon as the page shows.
        assertTrue(playing(videos.get(0).mPresenter.getPlayer()));
        assertTrue(playing(videos.get(1).mPresenter.getPlayer()));
        videos.get(0).findViewById(R.id.exo_fullscreen).performClick();
        // The fullscreen button on the page sets the video's layout width to the page width, not
        // the screen width.
        assertEquals(reader.getMagazinePage(3).getWidth(), videos.get(0).getLayoutParams().width);

        zoomIn(page, 0.5f, 0.525f);
        // After zooming in, the tap opens picker 1021 as a full-screen video activity built from
        // the reader's intent, and it starts playing.
        tap(page, 0.5f, 0.4f);
        Intent intent = shadowOf(reader).getNextStartedActivity();
        assertEquals(1021, ((Picker) intent.getParcelableExtra("picker")).getId());
        PickerVideoActivity screen = Robolectric.buildActivity(PickerVideoActivity.class, intent).setup().get();
        assertTrue(playing(screen.mPickerVideoView.mPresenter.getPlayer()));
    }
}
