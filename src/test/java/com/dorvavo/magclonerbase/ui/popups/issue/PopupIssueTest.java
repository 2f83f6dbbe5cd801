/*
 * Robolectric tests of the issue popup opened from the home's store grid. Robolectric only records
 * started activities, so each step takes the recorded intent, builds the next activity from it,
 * and hands results back with receiveResult. One test follows share and buy back to the home,
 * where the purchase is refused. The other goes through the preview to its last page and buys from
 * there.
 */
package com.dorvavo.magclonerbase.ui.popups.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.ui.activities.ActivityBrandedHome;
import com.dorvavo.magclonerbase.ui.activities.ActivityPreview;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.testing.BrandedHome;
import com.dorvavo.testing.DownloadService;
import com.dorvavo.testing.Ui;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PopupIssueTest {

    @Rule
    public DownloadService mDownloads = new DownloadService();

    private ActivityBrandedHome mHome;
    private Intent mPopupIntent;
    private PopupIssue mPopup;

    /** The home's first issue, tapped in its grid, opens this popup. */
    @Before
    public void openPopup() {
        mHome = BrandedHome.start();
        GridView grid = mHome.findViewById(R.id.store_issues_gridview);
        assertTrue(Ui.idleUntil(() -> grid.getChildCount() > 0));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Kept so the buy result can later be delivered to the home as the answer to this exact
        // intent.
        mPopupIntent = shadowOf(mHome).getNextStartedActivity();
        mPopup = Robolectric.buildActivity(PopupIssue.class, mPopupIntent).setup().get();
    }

    @Test
    public void showsTheIssueAndAGooglePurchaseEndsAtTheLicenceRefusal() {
        List<String> texts = Ui.texts(mPopup.getWindow().getDecorView());
        // The texts are passed as the failure message so a failure shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Issue 41: Spring Planting",
                "Seed potatoes, a cold frame from pallets and the first lambs.", "Buy")));

        shadowOf(mPopup).clickMenuItem(R.id.menu_share_single);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(mPopup).getNextStartedActivity().getAction());

        BrandedHome.click(mPopup.findViewById(R.id.popup_issue_button_buy_issue));
        // The buy button finishes the popup with result code 3001. Once fed back to the home, that
        // code ends at the purchase-unavailable message.
        assertEquals(3001, shadowOf(mPopup).getResultCode());
        shadowOf(mHome).receiveResult(mPopupIntent, 3001, shadowOf(mPopup).getResultIntent());
        assertTrue(BrandedHome.dialog().toString(), BrandedHome.dialog().contains(mHome.getString(R.string.home_purchase_unavailable)));
    }

    @Test
    public void previewEndPageBuysTheIssue() {
        RecyclerView thumbnails = mPopup.findViewById(R.id.popup_issue_recyclerview_preview);
        BrandedHome.click(thumbnails.getChildAt(0));
        Intent previewIntent = shadowOf(mPopup).getNextStartedActivity();
        ActivityPreview preview = Robolectric.buildActivity(ActivityPreview.class, previewIntent).setup().get();
        ViewPager pager = preview.findViewById(R.id.previewViewPager);
        // Moves to the last page, which holds the purchase button.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        preview.findViewById(R.id.storePurchaseBtnPurchase).performClick();

        // The preview's result goes back to the popup, which passes the purchase on. The popup
        // finishes with 3001 and issue 140741 under KEY_ISSUE.
        shadowOf(mPopup).receiveResult(previewIntent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertTrue(mPopup.isFinishing());
        assertEquals(3001, shadowOf(mPopup).getResultCode());
        Issue issue = shadowOf(mPopup).getResultIntent().getParcelableExtra(PopupIssue.KEY_ISSUE);
        assertEquals(140741, issue.getId());
    }
}
