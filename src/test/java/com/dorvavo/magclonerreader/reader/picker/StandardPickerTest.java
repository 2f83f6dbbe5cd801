/*
 * Robolectric tests that open issue 140739 in the reader at pages carrying hotspots and use each
 * kind through gestures at fractional positions on the page. Link buttons start web, dial, email
 * and text-message intents or turn the page; galleries load images, turn, flip and open full
 * screen; web views load URLs, inline HTML or local files; hotspot buttons show and hide web
 * content. withPickers returns the page view with its pickers ready. views collects child views of
 * a type. pickerScreen follows an intent the reader started into a PickerActivity built from that
 * intent.
 */
package com.dorvavo.magclonerreader.reader.picker;

import static com.dorvavo.magclonerreader.reader.ReaderTesting.downloaded;
import static com.dorvavo.magclonerreader.reader.ReaderTesting.draw;
import static com.dorvavo.magclonerreader.reader.ReaderTesting.open;
import static com.dorvavo.magclonerreader.reader.ReaderTesting.showsImage;
import static com.dorvavo.magclonerreader.reader.ReaderTesting.tap;
import static com.dorvavo.magclonerreader.reader.ReaderTesting.views;
import static com.dorvavo.magclonerreader.reader.ReaderTesting.withPickers;
import static com.dorvavo.magclonerreader.reader.ReaderTesting.zoomIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.reader.ReaderTesting;
import com.dorvavo.magclonerreader.reader.activities.ReaderPrintActivity;
import com.dorvavo.magclonerreader.reader.views.MagazinePage;
import com.dorvavo.magclonerreader.reader.views.MagazineView;
import com.dorvavo.magclonerreader.reader.views.ViewPickerGalleryItem;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

/** Every hotspot kind of the stand-in server's issue 39, on its pages in the reader. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StandardPickerTest {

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

    private static Intent next(Activity activity) {
        // Robolectric removes the intent it returns from the queue, so successive calls read the
        // intents of successive taps in order.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The full-screen picker screen that the reader started, up and showing its view. */
    private static View pickerScreen(ReaderPrintActivity reader, int pickerId) {
        Intent intent = next(reader);
        // The picker travels as a parcelable extra, and its id shows which hotspot was opened.
        assertEquals(pickerId, ((Picker) intent.getParcelableExtra("picker")).getId());
        // The same intent builds the full-screen activity, so the screen is made just as the
        // reader asked.
        Activity screen = Robolectric.buildActivity(PickerActivity.class, intent).setup().get();
        // The first child of the content frame is the view the activity set as its content.
        return ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void linkButtonsOpenAWebPagePhoneEmailTextMessageAndPage() throws Exception {
        ReaderPrintActivity reader = open(downloaded(140739), 1);
        MagazineView page = withPickers(reader);
        // Tap positions are fractions of the page width and height, so they hit the same hotspot
        // at any screen size.
        tap(page, 0.25f, 0.08f);
        Intent web = next(reader);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(StubServer.get().getBaseUrl() + "/pages/seeds.html", web.getDataString());
        tap(page, 0.62f, 0.1f);
        Intent dial = next(reader);
        // The number is dialled, not called, and the Uri carries it in tel: form.
        assertEquals(Intent.ACTION_DIAL + " tel:01632960123", dial.getAction() + " " + dial.getDataString());
        tap(page, 0.25f, 0.33f);
        // The email intent is wrapped in a chooser, so the real intent comes from the EXTRA_INTENT
        // extra.
        Intent email = next(reader).getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"editor@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        tap(page, 0.75f, 0.33f);
        Intent sms = next(reader);
        // The text message goes to an smsto: number and has a body and an attached stream.
        assertEquals("smsto:60777 JAM", sms.getDataString() + " " + sms.getStringExtra("sms_body"));
        assertNotNull(sms.getParcelableExtra(Intent.EXTRA_STREAM));
        tap(page, 0.5f, 0.9f);
        // This link button turns the reader to page index 4 and starts no intent.
        assertEquals(4, reader.getPager().getCurrentItem());
    }

    @Test
    public void galleriesShowOnTheirPageTurnFlipAndOpenFullScreen() throws Exception {
        ReaderPrintActivity reader = open(downloaded(140739), 2);
        withPickers(reader);
        MagazinePage page = reader.getMagazinePage(2);
        List<PickerGallery> standard = views(page, PickerGallery.class);
        List<Picker360Gallery> turning = views(page, Picker360Gallery.class);
        List<PickerFlipGallery> flip = views(page, PickerFlipGallery.class);
        // The page holds two turning galleries; each has its own image loaded below.
        assertEquals(2, turning.size());
        List<View> all = List.of(standard.get(0), views(page, PickerPanImage.class).get(0), turning.get(0), turning.get(1),
                views(page, PickerVerticalGallery.class).get(0), flip.get(0));
        // Images load asynchronously, so the test waits until each of the six galleries shows one.
        assertTrue(Ui.idleUntil(() -> all.stream().allMatch(gallery -> showsImage(gallery))));

        ImageView frame = views(turning.get(0), ImageView.class).get(0);
        Drawable first = frame.getDrawable();
        long now = SystemClock.uptimeMillis();
        // A drag of 20 pixels sideways on the frame of the first turning gallery changes the image
        // it shows.
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 30, 10, 0));
        assertTrue(Ui.idleUntil(() -> frame.getDrawable() != first));

        flip.get(0).getChildAt(0).performClick();
        // Two seconds of main-looper time let the flip finish before the other side is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, flip.get(0).getChildAt(1).getVisibility());

        views(standard.get(0), ViewPickerGalleryItem.class).get(0).performClick();
        // A tap on the first item of the plain gallery opens picker 1010 full screen as a gallery
        // view, which then loads its own image.
        View full = pickerScreen(reader, 1010);
        assertTrue(full instanceof PickerGallery);
        assertTrue(Ui.idleUntil(() -> showsImage(full)));
    }

    @Test
    public void webViewsShowTheirPagesAndOpenFullScreen() throws Exception {
        ReaderPrintActivity reader = open(downloaded(140739), 4);
        MagazineView view = withPickers(reader);
        List<PickerWebView> webs = views(reader.getMagazinePage(4), PickerWebView.class);
        String base = StubServer.get().getBaseUrl();
        // The first web view loads a server URL, the second loads inline HTML, and the third loads
        // an index page whose path ends in the picker id 1032.
        assertEquals(base + "/pages/weather.html", shadowOf(webs.get(0)).getLastLoadedUrl());
        assertTrue(shadowOf(webs.get(1)).getLastLoadDataWithBaseURL().data.contains("Jam tips"));
        assertTrue(shadowOf(webs.get(2)).getLastLoadedUrl().endsWith("/html/1032/index.html"));

        // The tap that opens picker 1030 full screen comes after a zoom, so opening is exercised
        // on a zoomed page.
        zoomIn(view, 0.5f, 0.32f);
        tap(view, 0.5f, 0.2f);
        View full = pickerScreen(reader, 1030);
        assertEquals(base + "/pages/weather.html", shadowOf((PickerWebView) full).getLastLoadedUrl());
    }

    @Test
    public void hotSpotButtonsShowAndHideWhatTheyHold() throws Exception {
        ReaderPrintActivity reader = open(downloaded(140739), 5);
        MagazineView view = withPickers(reader);
        MagazinePage page = reader.getMagazinePage(5);
        // The page starts with no web view; the hotspot buttons add and remove them.
        assertEquals(0, views(page, PickerWebView.class).size());
        tap(view, 0.9f, 0.085f);
        // Drawing the page after each tap comes before the web views are counted.
        draw(view);
        List<PickerWebView> shown = views(page, PickerWebView.class);
        assertEquals(1, shown.size());
        assertTrue(shadowOf(shown.get(0)).getLastLoadDataWithBaseURL().data.contains("Chutney keeps a year"));
        // The second tap hides the content shown by the first, leaving no web view.
        tap(view, 0.79f, 0.335f);
        draw(view);
        assertEquals(0, views(page, PickerWebView.class).size());

        tap(view, 0.17f, 0.54f);
        draw(view);
        assertTrue(shadowOf(views(page, PickerWebView.class).get(0)).getLastLoadDataWithBaseURL().data.contains("green tomatoes"));
        tap(view, 0.78f, 0.63f);
        // The last button opens the same web link as the link button on page index 1.
        assertEquals(StubServer.get().getBaseUrl() + "/pages/seeds.html", next(reader).getDataString());
    }
}
