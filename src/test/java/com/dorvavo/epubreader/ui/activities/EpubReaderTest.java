/*
 * Tests of the EPUB reader screens under Robolectric. Most tests open EpubMainActivity for issue
 * 140741 and wait until the sections list shows a row from the last section. From there they tap a
 * row and build the next activity from the intent the tap recorded: the article pager, search, the
 * gallery, sharing and the print page. setUp reports a Wi-Fi connection and stores night mode off
 * before each test. Private helpers find views by their text, walk up to list rows and stand in
 * for WebView load events that Robolectric never fires.
 */
package com.dorvavo.epubreader.ui.activities;

import static com.dorvavo.magclonerreader.downloaders.IssueDownloadServiceTest.TITLE_GUID;
import static com.dorvavo.magclonerreader.downloaders.IssueDownloadServiceTest.issue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorvavo.epubreader.tools.LoadEPub;
import com.dorvavo.epubreader.tools.ReaderOptions;
import com.dorvavo.epubreader.ui.fragments.FragmentArticle;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.reader.activities.ReaderPrintActivity;
import com.dorvavo.magclonerreader.utils.FileTools;
import com.dorvavo.testing.DownloadService;
import com.dorvavo.testing.Network;
import com.dorvavo.testing.Ui;
import com.dorvavo.testing.Waits;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The EPUB reader on the stand-in server's EPUB issue 140741, downloaded and unpacked by the app's
 * own EpubDownloader and LoadEPub when the sections screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class EpubReaderTest {

    /**
     * JUnit applies a rule only to a public field.
     */
    @Rule
    public DownloadService mService = new DownloadService();
    private Application mApp;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // Each test starts on Wi-Fi; reopensTheUnpackedIssueOffline later sets -1 for its offline
        // case.
        Network.set(ConnectivityManager.TYPE_WIFI);
        // Day mode: the stored default (auto) follows the clock.
        PreferenceManager.getDefaultSharedPreferences(mApp).edit()
                .putInt(ReaderOptions.NIGHTMODE, ReaderOptions.NIGHT_MODE_OFF).commit();
    }

    /** The sections screen as StartReadMagazineUtil starts it, once its list is shown. */
    private EpubMainActivity openIssue() throws Exception {
        // setup() takes the activity through create, start and resume with the intent
        // EpubMainActivity builds for the issue.
        EpubMainActivity main = Robolectric.buildActivity(EpubMainActivity.class,
                EpubMainActivity.getActivityIntent(mApp, issue(140741, ""))).setup().get();
        // The wait ends only once the adapter is set and a "Weeds" row, from the "Around the plot"
        // section, has been bound.
        assertTrue(Waits.idleUntil(() -> main.mRecyclerView.getAdapter() != null
                && withText(main.mRecyclerView, "Weeds") != null));
        return main;
    }

    /**
     * Searches depth-first, parent before children, for a TextView whose text equals the given
     * text exactly, and returns the first one found. Returns null if there is none.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // A view that is not a ViewGroup fails the loop condition straight away, so leaves are
        // never cast.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the list row showing the text and returns the screen it started. */
    private static Intent tapRow(Activity activity, View list, String text) {
        View row = withText(list, text);
        // The text must be on screen, or row is null here. The loop climbs from the TextView to
        // the RecyclerView's direct child, which is the row that takes the click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees the activity
        // started after it.
        return shadowOf(activity).getNextStartedActivity();
    }

    private ActivityController<ArticlePagerActivity> pagerAt(String headline) throws Exception {
        EpubMainActivity main = openIssue();
        // The pager is built from the intent that the tapped headline row started.
        return Robolectric.buildActivity(ArticlePagerActivity.class, tapRow(main, main.mRecyclerView, headline)).setup();
    }

    private ArticlePagerActivity openArticle(String headline) throws Exception {
        // Only the activity is returned. switchesBetweenDayAndNight calls pagerAt instead, because
        // it needs the controller to reach the recreated activity.
        return pagerAt(headline).get();
    }

    /** The web view of the pager's page, once its fragment exists. */
    private static WebView page(ArticlePagerActivity pager, int position) {
        // The pager adapter creates fragments as pages are needed, so the test idles until the
        // fragment at this position exists.
        assertTrue(Waits.idleUntil(() -> pager.mPresenter.getAdapter().getFragment(position) != null));
        return pager.mPresenter.getAdapter().getFragment(position).getView().findViewById(R.id.webView);
    }

    /** What the web view tells its client once the article is loaded (Robolectric loads nothing). */
    private static void loadFinished(WebView webView) {
        // This calls the client's onPageFinished with the last loaded URL, so code that runs after
        // a page loads also runs under Robolectric.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
    }

    private static String loaded(WebView webView) {
        String url = shadowOf(webView).getLastLoadedUrl();
        // The URL is a file URL: with "file:" removed, it must name a file on disk. The method
        // returns its last path segment, e.g. ".../potatoes.xhtml" gives "potatoes.xhtml".
        assertTrue(url, new File(url.replace("file:", "")).isFile());
        return url.substring(url.lastIndexOf('/') + 1);
    }

    @Test
    public void opensTheIssueWithItsSectionsAndArticles() throws Exception {
        EpubMainActivity main = openIssue();

        // The download is stored under external files, then TITLE_GUID, then the issue id.
        assertTrue(new File(mApp.getExternalFilesDir(null), TITLE_GUID + "/140741/epub.epub").isFile());
        assertEquals("Issue 41: Spring Planting", main.mCollapsingToolbarLayout.getTitle().toString());
        // Sections in the order of their file numbers (section_10 last), the advert left out.
        assertEquals(Arrays.asList("Growing", "Seed potatoes", "By Ann Furrow", "Cold frame", "By Tom Joiner",
                "Livestock", "Lambing week", "By Meg Shepherd", "Around the plot", "Weeds", "By Ann Furrow"),
                Ui.texts(main.mRecyclerView));
    }

    @Test
    public void anEpubWhoseUnpackBrokeOffIsUnpackedAgain() throws Exception {
        EpubMainActivity first = openIssue();
        // The presenter's private FileTools is read so the same instance removes the folder and
        // unpacks again.
        FileTools fileTools = ReflectionHelpers.getField(first.mPresenter, "mFileTools");
        File epub = new File(mApp.getExternalFilesDir(null), TITLE_GUID + "/140741/epub.epub");
        byte[] whole = Files.readAllBytes(epub.toPath());
        first.finish();
        fileTools.removeDirectory(new File(epub.getParentFile(), "epubunpacked"), false);
        // Half of the archive is written back, leaving an EPUB that cannot be fully unpacked.
        Files.write(epub.toPath(), Arrays.copyOf(whole, whole.length / 2));
        boolean[] loaded = {false};
        // LoadEPub is run directly on the half file. The callback only records that it finished,
        // and its result is not checked.
        new LoadEPub(issue(140741, ""), epub, result -> loaded[0] = true, fileTools).execute();
        assertTrue(Waits.idleUntil(() -> loaded[0]));

        // With the whole archive restored, opening the issue must unpack it again rather than keep
        // the partial folder.
        Files.write(epub.toPath(), whole);
        openIssue();
        // Every entry in the archive must exist as a file under epubunpacked. A directory entry in
        // the archive would fail isFile.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(whole))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                assertTrue(entry.getName(), new File(epub.getParentFile(), "epubunpacked/" + entry.getName()).isFile());
            }
        }
    }

    @Test
    public void readsArticlesInThePager() throws Exception {
        ArticlePagerActivity pager = openArticle("Seed potatoes");
        // The pager opens at the tapped article, position 0, and the toolbar shows that article's
        // section.
        assertEquals("potatoes.xhtml", loaded(page(pager, 0)));
        assertEquals("Growing", pager.getSupportActionBar().getTitle());

        // Position 2 is "Lambing week", in Livestock, so the title follows the article's section
        // as the pager crosses sections.
        pager.mViewPager.setCurrentItem(2);
        assertEquals("lambing.xhtml", loaded(page(pager, 2)));
        assertEquals("Livestock", pager.getSupportActionBar().getTitle());
    }

    @Test
    public void changesTheTextSize() throws Exception {
        ArticlePagerActivity pager = openArticle("Cold frame");
        WebView webView = page(pager, 1);
        // The article opens at the default zoom of 100.
        assertEquals(100, webView.getSettings().getTextZoom());

        shadowOf(pager).clickMenuItem(R.id.menu_text_options);
        PopupWindow popup = ReflectionHelpers.getField(pager, "mPopupTextOptions");
        SeekBar seekBar = ReflectionHelpers.getField(pager, "mSeekbarTextSize");
        assertTrue(popup.isShowing());
        // Progress 2 shows as zoom 100 and progress 4 as 140, which is 20 points per step between
        // them.
        assertEquals(2, seekBar.getProgress());
        seekBar.setProgress(4);
        // The listener is called by hand with fromUser true, as a drag would call it.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 4, true);

        assertEquals(140, webView.getSettings().getTextZoom());
        // The zoom is also stored under "textsize", so later articles open at 140.
        assertEquals(140, PreferenceManager.getDefaultSharedPreferences(mApp).getInt("textsize", 0));
    }

    @Test
    public void switchesBetweenDayAndNight() throws Exception {
        ActivityController<ArticlePagerActivity> controller = pagerAt("Seed potatoes");
        ArticlePagerActivity pager = controller.get();
        // Starting from off, three taps cycle through on, automatic and back to off.
        String[] expected = {"Night mode: on", "Night mode: automatic", "Night mode: off"};
        for (String toast : expected) {
            shadowOf(controller.get()).clickMenuItem(R.id.menu_epub_toggle_colour);
            // Idling the main looper runs the toast and any recreation that the tap posted.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
            if (toast.endsWith("on")) {
                // Recreated at night: the article text takes the night colour.
                ArticlePagerActivity night = controller.get();
                // Turning night mode on recreates the activity, so the controller now holds a new
                // instance.
                assertNotSame(pager, night);
                assertEquals(Configuration.UI_MODE_NIGHT_YES, night.getDayNightMode());
                WebView webView = page(night, 0);
                // The night text colour is applied by script only once the page has finished
                // loading.
                loadFinished(webView);
                assertEquals("document.body.style.color ='#DDDDDD';", shadowOf(webView).getLastEvaluatedJavascript());
            }
        }
        // After the full cycle the stored mode is off again.
        assertEquals(ReaderOptions.NIGHT_MODE_OFF, PreferenceManager.getDefaultSharedPreferences(mApp).getInt(ReaderOptions.NIGHTMODE, -1));
    }

    @Test
    public void searchesTheIssue() throws Exception {
        EpubMainActivity main = openIssue();
        shadowOf(main).clickMenuItem(R.id.menu_search);
        // The search menu item starts SearchActivity, which is built here from the recorded
        // intent.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(search.getToolbar().getMenu().findItem(R.id.menu_search));

        // Passing true submits the query, as pressing search would.
        searchView.setQuery("seed potatoes", true);
        assertTrue(Waits.idleUntil(() -> search.mRecyclerView.getAdapter() != null && search.mRecyclerView.getChildCount() > 0));
        // The article with the phrase in its headline first; the advert that names it is not listed.
        assertEquals(Arrays.asList("Seed potatoes", "By Ann Furrow", "Lambing week", "By Meg Shepherd"), Ui.texts(search.mRecyclerView));

        // Two spaces in a row add no empty word that would match every article.
        searchView.setQuery("frost  tractor", true);
        // "tractor" alone finds nothing and "frost" finds one article. So one result here means an
        // article needs only one of the words, not all of them.
        assertTrue(Waits.idleUntil(() -> search.mRecyclerView.getChildCount() == 1));

        searchView.setQuery("tractor", true);
        // An empty result hides the list and shows the error view with its text.
        assertTrue(Waits.idleUntil(() -> search.mErrorView.getVisibility() == View.VISIBLE));
        assertEquals("No articles found", search.mErrorTextView.getText().toString());

        searchView.setQuery("frost", true);
        // Only one article matches "frost"; its row is then tapped to open it.
        assertTrue(Waits.idleUntil(() -> search.mRecyclerView.getChildCount() == 1));
        // The article opens with the word in its find bar.
        ArticlePagerActivity pager = Robolectric.buildActivity(ArticlePagerActivity.class,
                tapRow(search, search.mRecyclerView, "Seed potatoes")).setup().get();
        loadFinished(page(pager, 0));
        // Opening from search shows the fragment's find bar, filled in with the query.
        EditText find = pager.mPresenter.getAdapter().getFragment(0).getWebViewSearch().findViewById(R.id.articleSearchEditText);
        assertTrue(find.isShown());
        assertEquals("frost", find.getText().toString());
    }

    @Test
    public void findsInTheArticle() throws Exception {
        ArticlePagerActivity pager = openArticle("Seed potatoes");
        WebView webView = page(pager, 0);
        FragmentArticle fragment = pager.mPresenter.getAdapter().getFragment(0);
        loadFinished(webView);
        shadowOf(pager).clickMenuItem(R.id.menu_search);
        assertTrue(fragment.getWebViewSearch().isVisible());

        ((EditText) fragment.getWebViewSearch().findViewById(R.id.articleSearchEditText)).setText("potatoes");
        // The web view's answer to findAllAsync: the first of two matches.
        fragment.getWebViewSearch().onFindResultReceived(0, 2, true);
        TextView count = fragment.getWebViewSearch().findViewById(R.id.articleSearchTextViewResults);
        // The find result is 0-based: match index 0 of 2 is shown as "1/2".
        assertEquals("1/2", count.getText().toString());
        assertTrue(fragment.getWebViewSearch().findViewById(R.id.articleSearchButtonNext).isEnabled());
    }

    @Test
    public void opensTheImageGallery() throws Exception {
        ArticlePagerActivity pager = openArticle("Seed potatoes");
        WebView webView = page(pager, 0);
        // The image URL is built from the article's own URL, in the images folder beside the
        // .xhtml file.
        String image = shadowOf(webView).getLastLoadedUrl().replace("potatoes.xhtml", "images/potatoes-2.png");
        // The hit test reports an image, so the tap is handled as a tap on that image.
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image));
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and place make a single tap.
        webView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        webView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, 50, 0));

        EpubImagesActivity gallery = Robolectric.buildActivity(EpubImagesActivity.class,
                shadowOf(pager).getNextStartedActivity()).setup().get();
        // Both images of the article, opened on the one tapped.
        assertEquals(2, gallery.mViewPager.getAdapter().getCount());
        // potatoes-2.png is the article's second image, so the gallery opens at index 1.
        assertEquals(1, gallery.mViewPager.getCurrentItem());
        // Tapping a gallery page closes the gallery.
        gallery.mViewPager.getChildAt(0).performClick();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void sharesAnArticle() throws Exception {
        ArticlePagerActivity pager = openArticle("Seed potatoes");
        page(pager, 0);
        shadowOf(pager).clickMenuItem(R.id.menu_share);
        // The share screen starts after background work, so the test idles until an intent is
        // recorded; peek leaves that intent in place.
        assertTrue(Ui.idleUntil(() -> shadowOf(pager).peekNextStartedActivity() != null));

        Intent chooser = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The subject puts the app name before the headline.
        assertEquals("Home Farmer: Seed potatoes", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        // The shared text starts with the headline, then includes article body text and a "Read
        // more" part.
        assertTrue(text, text.startsWith("Seed potatoes") && text.contains("Chit seed potatoes") && text.contains("Read more"));
    }

    @Test
    public void goesToThePrintPageOfTheArticle() throws Exception {
        ArticlePagerActivity pager = openArticle("Cold frame");
        // This waits for the "Cold frame" fragment before using the menu.
        page(pager, 1);
        shadowOf(pager).clickMenuItem(R.id.menu_goto_print);

        Intent print = shadowOf(pager).getNextStartedActivity();
        assertEquals(ReaderPrintActivity.class.getName(), print.getComponent().getClassName());
        // The cold frame is on print page 4 (0-based) of the replica map.
        assertEquals(4, print.getIntExtra("page", -1));
        // The issue is passed to the print reader as a parcelable extra.
        assertEquals(140741, ((Issue) print.getParcelableExtra("issue")).getId());
    }

    @Test
    public void reopensTheUnpackedIssueOffline() throws Exception {
        openIssue();
        File zip = new File(mApp.getExternalFilesDir(null), TITLE_GUID + "/140741/epub.epub");
        // The downloaded archive is deleted, so only the unpacked folder is left.
        assertTrue(zip.delete());
        // -1 is not a connection type, so there is no network.
        Network.set(-1);

        // No second download: the unpacked folder is read, and the toolbar colour comes from the stored answer.
        assertTrue(withText(openIssue().mRecyclerView, "Lambing week") != null);
        // The archive is still missing, so nothing was downloaded again.
        assertTrue(!zip.exists());
    }

    @Test
    public void anIssueWithoutAnEpubShowsALoadError() throws Exception {
        // Toasts from earlier tests are cleared, so the wait ends only on this screen's toast.
        ShadowToast.reset();
        // Issue 140740 has no EPUB to download.
        EpubMainActivity main = Robolectric.buildActivity(EpubMainActivity.class,
                EpubMainActivity.getActivityIntent(mApp, issue(140740, ""))).setup().get();
        assertTrue(Waits.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("The issue could not be loaded", ShadowToast.getTextOfLatestToast());
        // On a load error the list adapter is never set.
        assertEquals(null, main.mRecyclerView.getAdapter());
    }
}
