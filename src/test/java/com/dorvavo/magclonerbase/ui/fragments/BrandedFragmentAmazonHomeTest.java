/*
 * Swaps the Amazon home fragment into the home's container under the tag "home" before each test
 * and waits for its issue grid to show four cards. Purchases go through buy, which taps a card,
 * builds the issue popup the home started, presses its buy button and returns the popup's result
 * to the home. The tests cover a free issue, which becomes purchased and opens the reader; a paid
 * issue, which stays unpaid after the store's answer; the migration popup, shown once when AppInfo
 * reports an Amazon build; and a successful store receipt, after which the server still lists no
 * issue as owned.
 */
package com.dorvavo.magclonerbase.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.GridView;

import com.amazon.device.iap.model.ProductType;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.Receipt;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.ui.activities.ActivityBrandedHome;
import com.dorvavo.magclonerbase.ui.popups.PopupAmazonMigration;
import com.dorvavo.magclonerbase.ui.popups.issue.PopupIssue;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.v5.GetIssues;
import com.dorvavo.magclonerreader.reader.activities.ReaderPrintActivity;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.testing.BrandedHome;
import com.dorvavo.testing.DownloadService;
import com.dorvavo.testing.Ui;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home an Amazon build shows (this build is Google's, so the test puts it in place of the
 * Google home): its purchases need no licence key and go to the stand-in store, which is unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BrandedFragmentAmazonHomeTest {

    @Rule
    public DownloadService mDownloads = new DownloadService();

    private ActivityBrandedHome mHome;
    private BrandedFragmentAmazonHome mAmazonHome;
    private GridView mGrid;

    @Before
    public void showAmazonHome() {
        mHome = BrandedHome.start();
        // commitNow applies the swap at once, so the grid can be looked up right after.
        mAmazonHome = BrandedFragmentAmazonHome.newInstance(false);
        // The fragment takes the "home" tag, the tag by which the home fragment is looked up
        // elsewhere in these tests.
        mHome.getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_fragment_container, mAmazonHome, "home").commitNow();
        mGrid = mHome.findViewById(R.id.store_issues_gridview);
        // The tests below index cards 0 and 2 of these four.
        assertTrue(Ui.idleUntil(() -> mGrid.getChildCount() == 4));
    }

    private String issueCard(int position) {
        // Returns the card's visible texts as one string, so a check can match a title and a price
        // label together.
        return Ui.texts(mGrid.getChildAt(position)).toString();
    }

    /** Taps the issue's card and its popup's buy (or download) button; returns the popup. */
    private PopupIssue buy(int position) {
        mGrid.performItemClick(mGrid.getChildAt(position), position, 0);
        Intent popupIntent = shadowOf(mHome).getNextStartedActivity();
        PopupIssue popup = Robolectric.buildActivity(PopupIssue.class, popupIntent).setup().get();
        BrandedHome.click(popup.findViewById(R.id.popup_issue_button_buy_issue));
        // The popup's result code and data are passed back, so the home acts on the buy as it
        // would after a real popup.
        shadowOf(mHome).receiveResult(popupIntent, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        return popup;
    }

    @Test
    public void freeIssueIsClaimedFromTheServerAndOpened() {
        // Card 2 must be the free issue; the card text is the failure message, showing what it
        // held instead.
        assertTrue(issueCard(2), issueCard(2).contains("Issue 39: Preserving the Harvest, Free"));
        PopupIssue popup = buy(2);
        // For a free issue the popup's button reads download instead of buy.
        assertTrue(Ui.texts(popup.getWindow().getDecorView()).contains(popup.getString(R.string.download)));

        assertTrue(Ui.idleUntil(() -> issueCard(2).contains(mHome.getString(R.string.pm_card_purchased))));
        // After the claim, the home starts the reader for that issue.
        assertEquals(ReaderPrintActivity.class.getName(), shadowOf(mHome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paidIssueIsBoughtFromTheAmazonStoreWhichLeavesItUnpaid() {
        assertTrue(issueCard(0), issueCard(0).contains("Issue 41: Spring Planting"));
        buy(0);
        // Waiting for the store's answer
        assertFalse(BrandedHome.dialog().isEmpty());
        // An empty BrandedHome.dialog() means the waiting dialog is gone, and the card must then
        // still lack the purchased label.
        assertTrue(Ui.idleUntil(() -> BrandedHome.dialog().isEmpty()));
        assertFalse(issueCard(0).contains(mHome.getString(R.string.pm_card_purchased)));
    }

    /** An Amazon build (AppInfo as the amazon variant's resources answer) shows the layout's newsstand migration once. */
    @Test
    public void newsstandMigrationPopupShowsOnce() {
        // mAppInfo is replaced by reflection with an AppInfo whose isAmazon is true, and refresh
        // then makes the fragment use it.
        ReflectionHelpers.setField(mAmazonHome, "mAppInfo", new AppInfo(mHome) {
            @Override
            public boolean isAmazon() {
                return true;
            }
        });
        mAmazonHome.refresh();
        assertTrue(Ui.idleUntil(() -> shadowOf(mHome).peekNextStartedActivity() != null));
        assertEquals(PopupAmazonMigration.class.getName(), shadowOf(mHome).getNextStartedActivity().getComponent().getClassName());
        // A second refresh on the same fragment must start nothing, showing that the popup's
        // shown-once state holds.
        mAmazonHome.refresh();
        assertTrue(Ui.idleUntilAnswered());
        assertNull(shadowOf(mHome).getNextStartedActivity());
    }

    /** The test plays a store that took the payment; the server, which cannot verify it, grants nothing. */
    @Test
    public void paidStoreReceiptIsGrantedOnlyWhenTheServerConfirms() {
        // The receipt names issue 41's product as an entitled item, and the observer is called
        // directly with a successful response.
        Receipt receipt = new Receipt("receipt-41", "com.dorvavo.homefarmer.issue41", ProductType.ENTITLED);
        mAmazonHome.mPurchaseClickObserver.onPurchaseResponse(new PurchaseResponse(PurchaseResponse.RequestStatus.SUCCESSFUL, receipt));
        assertFalse(BrandedHome.dialog().isEmpty());
        assertTrue(Ui.idleUntil(() -> BrandedHome.dialog().isEmpty()));
        // The issue list is fetched from the stub server for this title and the user guid in the
        // preferences, an empty guid if none is stored.
        String issues = BrandedHome.server("/getissues/getissues?titleguid=5849dc9a-3604-4a17-bfb4-77f76f904e66&userguid="
                + PreferenceManager.getDefaultSharedPreferences(mHome).getString(AccountData.PREFS_USER_GUID, ""));
        // getIssuesArray(null) gives the answer's issues; none of them may be owned.
        for (Issue issue : new Gson().fromJson(issues, GetIssues.class).getIssuesArray(null)) {
            assertFalse(issue.getName(), issue.isOwned());
        }
    }
}
