package com.dorvavo.magclonerreader.reader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.downloaders.IssueDownloadService;
import com.dorvavo.magclonerreader.downloaders.IssueDownloadServiceTest;
import com.dorvavo.magclonerreader.reader.activities.ReaderPrintActivity;
import com.dorvavo.magclonerreader.reader.views.MagazinePage;
import com.dorvavo.magclonerreader.reader.views.MagazineView;
import com.dorvavo.testing.BrandedHome;
import com.dorvavo.testing.DownloadService;
import com.dorvavo.testing.Network;
import com.dorvavo.testing.Ui;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Reader tests: an issue of the stand-in server fetched by the app's downloader, opened, and touched. */
public final class ReaderTesting {

    private static IssueDownloadService sService;
    private static long sEventTime;

    private ReaderTesting() {
    }

    /** Wi-Fi on, clicks on, and the download service bound as the system binds it. */
    public static void setUp(DownloadService service) {
        BrandedHome.enableClicks();
        Network.set(ConnectivityManager.TYPE_WIFI);
        sService = service.get();
    }

    /** The issue as the store's issue list gives it, its pages and media downloaded by the app's downloader. */
    public static Issue downloaded(int id) {
        Issue issue = IssueDownloadServiceTest.issue(id, "");
        sService.getPrintIssueDownload().startDownload(issue, true);
        File low = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), IssueDownloadServiceTest.TITLE_GUID + "/" + id + "/low");
        assertTrue(Ui.idleUntil(() -> low.list() != null && low.list().length == issue.getNumberOfPages()
                && !sService.getPrintIssueDownload().checkIsDownloading(issue)));
        return issue;
    }

    public static ReaderPrintActivity open(Issue issue, int page) {
        return Robolectric.buildActivity(ReaderPrintActivity.class,
                ReaderPrintActivity.getActivityIntent(RuntimeEnvironment.getApplication(), issue, page)).setup().get();
    }

    /** The page on show, once its high resolution image is in. */
    public static MagazineView shownPage(ReaderPrintActivity reader) {
        MagazinePage page = reader.getMagazinePage(reader.getPager().getCurrentItem());
        MagazineView[] view = new MagazineView[1];
        assertTrue(Ui.idleUntil(() -> {
            for (int i = 0; i < page.getChildCount(); i++) {
                if (page.getChildAt(i) instanceof MagazineView) view[0] = (MagazineView) page.getChildAt(i);
            }
            return view[0] != null && high(view[0]) != null;
        }));
        draw(view[0]);
        return view[0];
    }

    /** The page on show once the issue's pickers are in too. */
    public static MagazineView withPickers(ReaderPrintActivity reader) {
        assertTrue(Ui.idleUntil(() -> reader.getPickerArray() != null));
        return shownPage(reader);
    }

    /** The views of a kind under a view, in layout order. */
    public static <T extends View> List<T> views(View root, Class<T> kind) {
        List<T> found = new ArrayList<>();
        if (kind.isInstance(root)) found.add(kind.cast(root));
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), kind));
        }
        return found;
    }

    /** Whether an image is shown somewhere under the view. */
    public static boolean showsImage(View root) {
        return views(root, ImageView.class).stream().anyMatch(image -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap() != null);
    }

    /** Draws the page as the screen would, which also places the pickers' views on it. */
    public static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap high(MagazineView view) {
        Bitmap right = ReflectionHelpers.getField(view, "bitmapRightHigh");
        return right != null ? right : ReflectionHelpers.getField(view, "bitmapLeftHigh");
    }

    /**
     * A finger put down, moved or lifted at a point of the page given in fractions, as pickers give
     * theirs. Zoomed in (by a double tap), the page hides its pickers' views and takes the finger itself.
     */
    public static void touch(MagazineView view, float fx, float fy, int... actions) {
        Bitmap page = high(view);
        float scale = Math.min((float) view.getWidth() / page.getWidth(), (float) view.getHeight() / page.getHeight());
        float x = (view.getWidth() - page.getWidth() * scale) / 2 + fx * page.getWidth() * scale;
        float y = (view.getHeight() - page.getHeight() * scale) / 2 + fy * page.getHeight() * scale;
        PointF focus = ReflectionHelpers.getField(view, "mFocus");
        int[] at = new int[2];
        if (view.mCurrentScale != 1f) {
            x = focus.x + view.mCurrentScale * (x - focus.x);
            y = focus.y + view.mCurrentScale * (y - focus.y);
        } else {
            view.getLocationInWindow(at);
        }
        draw(view);
        for (int action : actions) {
            sEventTime = Math.max(sEventTime + 40, SystemClock.uptimeMillis());
            MotionEvent event = MotionEvent.obtain(sEventTime, sEventTime, action, at[0] + x, at[1] + y, 0);
            if (view.mCurrentScale != 1f) view.dispatchTouchEvent(event);
            else view.getRootView().dispatchTouchEvent(event);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(MagazineView view, float fx, float fy) {
        touch(view, fx, fy, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout()));
    }

    /** A double tap: zooms the page in around that point. */
    public static void zoomIn(MagazineView view, float fx, float fy) {
        touch(view, fx, fy, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        assertTrue(Ui.idleUntil(() -> view.mCurrentScale == 3f));
    }

    /** A swipe from right to left: the next page. */
    public static void swipeLeft(MagazineView view) {
        touch(view, 0.8f, 0.5f, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE);
        touch(view, 0.1f, 0.5f, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
    }
}
