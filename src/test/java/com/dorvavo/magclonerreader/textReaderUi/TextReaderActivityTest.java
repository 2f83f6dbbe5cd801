/*
 * Tests three ways into the text reader: the print reader's text button, TextReaderRoot's contents
 * list filled from DBArticles, and an article list passed straight in the intent. html() returns
 * what the WebView was last loaded with, so each test checks the text by searching that HTML
 * string. Results going back to the print reader are delivered with receiveResult. The last test
 * builds a second activity from the same intent to show that the settings outlive the first.
 */
package com.dorvavo.magclonerreader.textReaderUi;

import static com.dorvavo.magclonerreader.downloaders.IssueDownloadServiceTest.issue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ListView;

import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.v5.Article;
import com.dorvavo.magclonerreader.reader.activities.ReaderPrintActivity;
import com.dorvavo.testing.BrandedHome;
import com.dorvavo.testing.DownloadService;
import com.dorvavo.testing.Network;
import com.dorvavo.testing.StubServer;
import com.dorvavo.testing.Ui;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

/** The print reader's text mode and the text reader, on issue 140740 (text mode, no EPUB). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TextReaderActivityTest {

    @Rule
    public DownloadService mService = new DownloadService();
    private Application mApp;

    @Before
    public void setUp() {
        // Each test builds its activities after this, so the server and Wi-Fi are in place before
        // any start-up runs.
        StubServer.get();
        mApp = RuntimeEnvironment.getApplication();
        Network.set(ConnectivityManager.TYPE_WIFI);
    }

    private static String html(TextReaderActivity text) {
        // Robolectric's WebView shadow keeps the last loadDataWithBaseURL call instead of
        // rendering, so its data is the HTML the activity built.
        return shadowOf((WebView) text.findViewById(R.id.tr_webView)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void readsThePagesArticleAsTextAndGoesBackToTheArticlesPage() {
        // Index 3 is the fourth page, where the text button is expected; hence "page 4" in the
        // message below.
        ReaderPrintActivity reader = Robolectric.buildActivity(ReaderPrintActivity.class,
                ReaderPrintActivity.getActivityIntent(mApp, issue(140740, ""), 3)).setup().get();
        View textButton = reader.findViewById(R.id.reader_fab_textmode);
        // The text button's visibility changes after start-up, so the test idles until it is
        // shown.
        assertTrue("no text button on page 4", Ui.idleUntil(() -> textButton.getVisibility() == View.VISIBLE));
        // BrandedHome.click turns ButterKnife's debounce flag back on and idles the main looper,
        // so the click goes through even if an earlier test left clicks off.
        BrandedHome.click(textButton);

        ShadowActivity.IntentForResult opened = shadowOf(reader).getNextStartedActivityForResult();
        assertEquals(TextReaderActivity.class.getName(), opened.intent.getComponent().getClassName());
        TextReaderActivity text = Robolectric.buildActivity(TextReaderActivity.class, opened.intent).setup().get();
        // The HTML itself is the failure message, so a mismatch shows what was loaded.
        assertTrue(html(text), html(text).contains("Hens lay less as the days shorten"));

        // Back finishes the text reader with a result; delivered to the print reader, it must move
        // the pager from index 3 to index 2.
        text.onBackPressed();
        assertTrue(text.isFinishing());
        shadowOf(reader).receiveResult(opened.intent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        assertEquals("the article starts on page 3", 2, ((ViewPager) reader.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void theContentsListOpensTheChosenArticle() {
        // Two articles are stored for issue 140740, and the database is closed before
        // TextReaderRoot reads it.
        DBArticles db = new DBArticles(mApp).open();
        db.addArticle(140740, new Article(3, 5, "<p>Hens lay less.</p>", "Hens in winter"));
        db.addArticle(140740, new Article(6, 7, "<p>Cut the slats from larch.</p>", "Build a hay rack"));
        db.close();
        // As the print reader opens it from a page without text.
        TextReaderRoot root = Robolectric.buildActivity(TextReaderRoot.class,
                new Intent(mApp, TextReaderRoot.class).putExtra(TextReaderRoot.KEY_ISSUE_ID, 140740)).setup().get();
        ListView list = root.findViewById(R.id.tr_contents_listview);
        // One row is expected per stored article.
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 is the "Build a hay rack" article, whose body the opened text reader must
        // show.
        shadowOf(list).performItemClick(1);

        Intent opened = shadowOf(root).getNextStartedActivity();
        TextReaderActivity text = Robolectric.buildActivity(TextReaderActivity.class, opened).setup().get();
        assertTrue(html(text), html(text).contains("Cut the slats from larch."));
        text.onBackPressed();
        // The back result's "page" extra must be 5 for this article; the default of -1 covers a
        // missing extra and fails the assertion.
        assertEquals(5, shadowOf(text).getResultIntent().getIntExtra("page", -1));
    }

    @Test
    public void settingsRestyleTheTextAndAreKeptAndShareSendsIt() throws Exception {
        // The articles go in the intent under "article" with the issue id under "id", so neither
        // the print reader nor the database is involved.
        ArrayList<Article> articles = new ArrayList<>();
        articles.add(new Article(3, 5, "<p>Hens lay less.</p>", "Hens in winter"));
        TextReaderActivity text = Robolectric.buildActivity(TextReaderActivity.class,
                new Intent(mApp, TextReaderActivity.class).putParcelableArrayListExtra("article", articles).putExtra("id", 140740)).setup().get();
        Toolbar toolbar = text.findViewById(R.id.toolbar);
        // The settings item is clicked below, so the test waits until the menu has been filled.
        Ui.idleUntil(() -> toolbar.getMenu().findItem(R.id.tr_menu_settings) != null);

        // ActivityChooserModel.get returns the model for a history file name; asking for the
        // default share history name reaches the model the share provider fills, and its intent is
        // what sharing sends.
        Object share = ReflectionHelpers.callStaticMethod(Class.forName("android.support.v7.widget.ActivityChooserModel"), "get",
                ReflectionHelpers.ClassParameter.from(Context.class, text),
                ReflectionHelpers.ClassParameter.from(String.class, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME));
        Intent shared = ReflectionHelpers.callInstanceMethod(share, "getIntent");
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("<p>Hens lay less.</p>"));

        // The settings dialog appears only after the main looper runs, so the looper is idled
        // before the dialog is fetched.
        toolbar.getMenu().performIdentifierAction(R.id.tr_menu_settings, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog settings = ShadowDialog.getLatestDialog();
        // Choosing sepia and the largest text must reload the HTML with the sepia background style
        // and set the WebView's text size to LARGEST.
        settings.findViewById(R.id.tr_settings_dialog_theme_sepia).performClick();
        settings.findViewById(R.id.tr_settings_text_largest).performClick();
        assertTrue(html(text), html(text).contains("background-color: #fbf0da"));
        assertEquals(WebSettings.TextSize.LARGEST, ((WebView) text.findViewById(R.id.tr_webView)).getSettings().getTextSize());

        // A new activity starts from the same intent, so finding the sepia style again shows that
        // the choice was stored, not just held by the first activity.
        TextReaderActivity next = Robolectric.buildActivity(TextReaderActivity.class, text.getIntent()).setup().get();
        assertTrue(html(next), html(next).contains("background-color: #fbf0da"));
    }
}
