/*
 * Tests the snippet share from start to end with native graphics. A downloaded issue is opened at
 * page index 2, and the share-snippet menu item starts the share screen, which the test builds
 * from the recorded intent. A drag then picks a region, and the JPEG sent through the chooser is
 * read back and compared with that region of the page's HIGH image. Native graphics mode is needed
 * because the test compares real pixels and decodes a real JPEG.
 */
package com.dorvavo.magclonerreader.reader.share;

import static com.dorvavo.magclonerreader.reader.ReaderTesting.downloaded;
import static com.dorvavo.magclonerreader.reader.ReaderTesting.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.downloaders.image.BinToBitmap;
import com.dorvavo.magclonerreader.reader.ReaderTesting;
import com.dorvavo.magclonerreader.reader.activities.ReaderPrintActivity;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.issueread.PathBuilderBase;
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
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;

/** The snippet share of the page reader: part of the page on show, cut out and sent as a JPEG. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderShareActivityTest {

    @Rule
    public DownloadService mDownloads = new DownloadService();

    @BeforeClass
    public static void startServer() {
        // Runs once per class, before the rule and setUp, which reach the server through
        // StubServer.get().
        StubServer.get();
    }

    @Before
    public void setUp() {
        // JUnit runs the rule's before() ahead of @Before methods, so the download service exists
        // when ReaderTesting receives it here.
        ReaderTesting.setUp(mDownloads);
    }

    @Test
    public void sharesTheDraggedPartOfThePageOnShow() throws Exception {
        // The page index opened here is the same one whose HIGH image is decoded below as the
        // expected page.
        Issue issue = downloaded(140739);
        ReaderPrintActivity reader = open(issue, 2);
        // Robolectric records the started activity instead of launching it, so the test builds
        // ReaderShareActivity itself from that intent.
        shadowOf(reader).clickMenuItem(R.id.menu_share_snippet);
        Intent intent = shadowOf(reader).getNextStartedActivity();
        ReaderShareActivity share = Robolectric.buildActivity(ReaderShareActivity.class, intent).setup().get();

        // The expected page is read from the reader's own FilePathBuilder, fetched by reflection,
        // so it comes from the file the reader used.
        FilePathBuilder paths = ReflectionHelpers.getField(reader, "mFilePathBuilder");
        Bitmap page = new BinToBitmap().decode(paths.getImageFile(issue, PathBuilderBase.FOLDER.HIGH, 2), 1);
        ReaderShareSnippet snippet = share.findViewById(R.id.reader_share_image);
        // The share view must first show the whole page unchanged, so bitmap coordinates can be
        // used for the drag and the crop.
        assertTrue(page.sameAs(((BitmapDrawable) snippet.getDrawable()).getBitmap()));

        // A drag from a quarter to three quarters across, and from 0.3 to 0.6 down the page as drawn.
        float[] points = {0.25f * page.getWidth(), 0.3f * page.getHeight(), 0.75f * page.getWidth(), 0.6f * page.getHeight()};
        // Touch events are in view pixels, so the bitmap-space corners are mapped through the
        // view's image matrix; without this the drag would miss the region whenever the image is
        // scaled or moved.
        snippet.getImageMatrix().mapPoints(points);
        long now = SystemClock.uptimeMillis();
        // One ACTION_DOWN at the first corner and one ACTION_MOVE 50 ms later at the second define
        // the drag; no ACTION_UP is sent before share is pressed.
        snippet.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, points[0], points[1], 0));
        snippet.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, points[2], points[3], 0));
        share.findViewById(R.id.reader_share_button_share).performClick();

        // The chooser may not start within the click, so the test idles until one is recorded; a
        // false result fails the assertion.
        assertTrue(Ui.idleUntil(() -> shadowOf(share).peekNextStartedActivity() != null));
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI must point at a file on disk, and it is then read through the content
        // resolver, as a receiving app would.
        assertTrue(new File(stream.getPath()).exists());
        Bitmap sent; // read as the receiving app reads it
        try (InputStream in = share.getContentResolver().openInputStream(stream)) {
            sent = BitmapFactory.decodeStream(in);
        }
        // Expected size: 0.75 − 0.25 = 0.5 of the width and 0.6 − 0.3 = 0.3 of the height, within
        // one pixel for rounding; a 1000×1400 page gives about 500×420.
        assertEquals(0.5f * page.getWidth(), sent.getWidth(), 1f);
        assertEquals(0.3f * page.getHeight(), sent.getHeight(), 1f);
        // The same part of the page: the mean colour of the JPEG is that of the dragged region.
        int[] expected = mean(Bitmap.createBitmap(page, page.getWidth() / 4, (int) (0.3f * page.getHeight()), sent.getWidth(), sent.getHeight()));
        int[] got = mean(sent);
        // Only red, green and blue are compared, each within 4, because JPEG compression changes
        // single pixels but keeps the average close.
        for (int c = 0; c < 3; c++) assertEquals(expected[c], got[c], 4);
    }

    /**
     * Sums each channel in a long so large bitmaps don't overflow, then integer-divides by the
     * pixel count. A 2×1 bitmap with reds 100 and 201 gives 301 / 2 = 150. A zero-sized bitmap
     * throws ArithmeticException.
     */
    private static int[] mean(Bitmap b) {
        long[] sum = new long[3];
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                int p = b.getPixel(x, y);
                sum[0] += Color.red(p);
                sum[1] += Color.green(p);
                sum[2] += Color.blue(p);
            }
        }
        int n = b.getWidth() * b.getHeight();
        return new int[] {(int) (sum[0] / n), (int) (sum[1] / n), (int) (sum[2] / n)};
    }
}
