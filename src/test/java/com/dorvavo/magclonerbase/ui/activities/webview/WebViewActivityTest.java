/*
 * Tests the web view screen in two settings. Opened from the restore dialog's print-subscriber
 * item, it loads the server's activation page; the test submits that page's form straight to the
 * server, then feeds the completion link to the screen's WebViewClient, which finishes the screen
 * with a toast, and the home, given the result, marks its first issue as purchased. Opened on an
 * ordinary URL, the same completion link is just loaded, and a mailto link starts a send intent
 * addressed to that mail.
 */
package com.dorvavo.magclonerbase.ui.activities.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.ui.activities.ActivityBrandedHome;
import com.dorvavo.magclonerbase.ui.dialogs.RestorePurchaseDialog;
import com.dorvavo.testing.BrandedHome;
import com.dorvavo.testing.DownloadService;
import com.dorvavo.testing.StubServer;
import com.dorvavo.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WebViewActivityTest {

    @Rule
    public DownloadService mDownloads = new DownloadService();

    /**
     * Restore, "Print subscribers": the activation page of the server, where a subscriber number
     * from the print label activates the subscription; its completion page closes the screen and
     * the home then shows the issues owned.
     */
    @Test
    public void printSubscriberActivatesTheSubscriptionOnTheServersPage() {
        ActivityBrandedHome home = BrandedHome.start();
        BrandedHome.drawer(home, R.id.nav_restore);
        shadowOf(home.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, RestorePurchaseDialog.PRINT_SUB);
        // Clicking position 2 with id PRINT_SUB made the home start the web view intent read here.
        Intent intent = shadowOf(home).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.webview_wv);
        String page = shadowOf(view).getLastLoadedUrl();
        String base = StubServer.get().getBaseUrl();
        // The loaded URL is compared by prefix only, since the user guid follows it.
        assertTrue(page, page.startsWith(base + "/apple/ActivateSubscription.aspx?userguid="));

        // The reader submits the page's form; its answer links to the completion page.
        String answer = BrandedHome.server(page.substring(base.length()) + "&subscriber=HF-20417");
        // The form went through BrandedHome.server with the page's path and query plus a
        // subscriber number; its answer is checked only for the completion link.
        assertTrue(answer, answer.contains("href=\"ActivateSubscriptionComplete.aspx\""));
        WebViewClient client = shadowOf(view).getWebViewClient();
        // shouldOverrideUrlLoading is called directly, as the view would on a link; for this
        // completion URL the screen finishes.
        client.shouldOverrideUrlLoading(view, base + "/apple/ActivateSubscriptionComplete.aspx");
        assertTrue(web.isFinishing());
        assertEquals(web.getString(R.string.print_sub_activation_complete), ShadowToast.getTextOfLatestToast());

        // The web screen's result code goes to the home by hand, with the intent that started it.
        shadowOf(home).receiveResult(intent, shadowOf(web).getResultCode(), null);
        GridView grid = home.findViewById(R.id.store_issues_gridview);
        // Waits for the first card of the issue grid to show the purchased label.
        assertTrue(Ui.idleUntil(() -> Ui.texts(grid.getChildAt(0)).contains(home.getString(R.string.pm_card_purchased))));
        assertTrue(Ui.idleUntilAnswered());
    }

    /** Outside activation the completion page is just a page; a mail link goes to the mail app. */
    @Test
    public void linksOfAPlainPage() {
        StubServer.get();
        // Only the URL extra is set, unlike the intent the home builds from the restore dialog.
        Intent intent = new Intent().putExtra(WebViewActivity.KEY_WEBVIEW_URL, "https://www.example.com/help");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.webview_wv);
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.shouldOverrideUrlLoading(view, "https://www.example.com/ActivateSubscriptionComplete.aspx");
        assertFalse(web.isFinishing());
        // The last loaded URL shows the completion page was loaded in the view instead of closing
        // the screen.
        assertEquals("https://www.example.com/ActivateSubscriptionComplete.aspx", shadowOf(view).getLastLoadedUrl());

        client.shouldOverrideUrlLoading(view, "mailto:help@example.com");
        Intent mail = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The address is the first entry of the EXTRA_EMAIL array, taken from the mailto link
        // without its scheme.
        assertEquals("help@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
