/*
 * Robolectric test of the subscription popup. It opens the popup from the home's subscribe button,
 * prices the offers and the issue in the recorded intent by hand, and builds the popup from that
 * intent. It then checks each row's wording, saving and best-value mark. Choosing the monthly
 * offer returns it under KEY_SELECTED_SUB with code 3002, and handing that result to the home ends
 * at the purchase-unavailable message.
 */
package com.dorvavo.magclonerbase.ui.popups.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.ui.activities.ActivityBrandedHome;
import com.dorvavo.magclonerreader.datamodel.GetSubscriptions;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.v5.SubsInfoAppData;
import com.dorvavo.testing.BrandedHome;
import com.dorvavo.testing.DownloadService;
import com.dorvavo.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PopupSubscriptionsTest {

    @Rule
    public DownloadService mDownloads = new DownloadService();

    /**
     * The store on this machine prices nothing, so the test gives the home's offers the prices a
     * store lookup would have written onto them.
     */
    @Test
    public void showsPricesSavingsAndBestValueAndReturnsTheChoice() {
        ActivityBrandedHome home = BrandedHome.start();
        View subscribe = home.findViewById(R.id.store_issues_button_subscribe);
        assertTrue(Ui.idleUntil(subscribe::isShown));
        subscribe.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        GetSubscriptions.GetSubscriptionsValue subs = intent.getParcelableExtra("subs");
        for (SubsInfoAppData sub : subs.getListSubsInfoAppData()) {
            // Twelve-month offers get £30.00, and every other offer gets £3.49.
            sub.setHumanPrice(sub.getNumberOfMonths() == 12 ? "£30.00" : "£3.49");
        }
        Issue issue = intent.getParcelableExtra("issue");
        issue.setHumanPrice("£3.99");
        // The priced objects are put back into the intent so the popup reads them from there.
        intent.putExtra("subs", subs).putExtra("issue", issue).putExtra("price", "£3.99");

        PopupSubscriptions popup = Robolectric.buildActivity(PopupSubscriptions.class, intent).setup().get();
        LinearLayout rows = popup.findViewById(R.id.popup_subscriptions_linearlayout_subs);
        assertEquals(2, rows.getChildCount());
        // Row order is not assumed. The annual row is the one whose texts include "Annual".
        View annual = rows.getChildAt(Ui.texts(rows.getChildAt(0)).contains("Annual") ? 0 : 1);
        View monthly = rows.getChildAt(rows.indexOfChild(annual) == 0 ? 1 : 0);
        assertTrue(Ui.texts(popup.getWindow().getDecorView()).containsAll(Arrays.asList("12", "£3.99")));
        // £30.00 spread over 12 months gives "£2.50 an issue". Only the first four texts of this
        // row are checked.
        assertEquals(Arrays.asList("Annual", "Just £2.50 an issue", "30 days free, then £30.00", "Start trial"), Ui.texts(annual).subList(0, 4));
        // The saving is measured against the £3.99 single issue: (3.99 − 3.49) / 3.99 ≈ 12.5%,
        // which is shown as 13%.
        assertEquals(Arrays.asList("Monthly", "Just £3.49 an issue", "Save 13%", "£3.49"), Ui.texts(monthly));
        assertTrue(annual.findViewById(R.id.popup_subscriptions_sub_best_value).isShown());
        assertTrue(!monthly.findViewById(R.id.popup_subscriptions_sub_best_value).isShown());

        BrandedHome.click(monthly.findViewById(R.id.popup_subscriptions_sub_button));
        assertEquals(3002, shadowOf(popup).getResultCode());
        SubsInfoAppData chosen = shadowOf(popup).getResultIntent().getParcelableExtra(PopupSubscriptions.KEY_SELECTED_SUB);
        // The chosen offer comes back with its subscription id, 140702.
        assertEquals(140702, chosen.getSubscriptionId());
        // On Google the purchase ends at the licence refusal
        shadowOf(home).receiveResult(intent, 3002, shadowOf(popup).getResultIntent());
        assertTrue(BrandedHome.dialog().contains(home.getString(R.string.home_purchase_unavailable)));
    }
}
