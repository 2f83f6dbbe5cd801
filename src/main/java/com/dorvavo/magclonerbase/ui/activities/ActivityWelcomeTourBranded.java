/*
 * Runs a welcome tour as a pager of intro pages that ends on a purchase page with buttons to buy
 * an issue or a subscription. The issue list and subscription data come in through the intent that
 * show() builds, and getIntentData() stores them in mIssues and mGetSubscriptionsValue.
 * createViewList, setupPurchasingView, setPageText and the trial helpers all read those two
 * fields, so getIntentData() has to run before any of them. The page ids chosen in createViewList
 * drive both the pager text and the animated view. Each exit (issue, subscription or login) sets
 * its own result code and closes the activity, which tells the launching fragment which choice was
 * made.
 */
package com.dorvavo.magclonerbase.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.BaseFragment;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.purchasing.SubscriptionPricing;
import com.dorvavo.magclonerbase.views.WelcomeTourAnimatedView;
import com.dorvavo.magclonerreader.datamodel.GetSubscriptions;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.v5.SubsInfoAppData;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * This class shows the standard MC Welcome Tour.
 */
public class ActivityWelcomeTourBranded extends ActivityWelcomeTourBase {

    /**
     * Page ids stored in the view list and switched on by setPageText. createViewList always ends
     * the list with one of the last two ids, so the purchase page is always the final page.
     */
    public static final int VIEW_WELCOME = 0;
    public static final int VIEW_EPUB = 1;
    public static final int VIEW_CUSTOM = 2;
    public static final int VIEW_PRINT = 3;
    public static final int VIEW_POCKETMAGS = 4;
    public static final int VIEW_PURCHASE_FREE_TRIAL = 5;
    public static final int VIEW_PURCHASE = 6;

    /**
     * Extra keys shared by show() and getIntentData(); both sides must use the same strings.
     */
    private static final String KEY_ISSUES = "issues";
    private static final String KEY_SUBS = "subs";

    @BindView(R.id.fragment_branded_welcome_animated_view)
    WelcomeTourAnimatedView mWelcomeTourAnimatedView;

    @BindView(R.id.welcome_tour_purchasing_image)
    ImageView mImageViewPurchase;

    @BindView(R.id.welcome_tour_purchasing_btn_issue)
    Button mButtonIssue;

    @BindView(R.id.welcome_tour_purchasing_btn_sub)
    Button mButtonSub;

    @BindView(R.id.welcome_tour_purchasing_text_sub2)
    TextView textViewSub;

    @Inject
    AccountData mAccountData;

    @Inject SubscriptionPricing mSubscriptionPricing;

    /**
     * Index 0 supplies the cover, price and title, and is the issue that subscription pricing is
     * measured against, so most methods here assume the list is non-empty.
     */
    private ArrayList<Issue> mIssues;
    private GetSubscriptions.GetSubscriptionsValue mGetSubscriptionsValue;

    /**
     * Starts the tour with request code 6001, so the codes set by setResult on exit reach this
     * fragment's onActivityResult.
     */
    public static void show(@NonNull BaseFragment fragment,
                     @NonNull ArrayList<Issue> issues,
                     @NonNull GetSubscriptions.GetSubscriptionsValue getSubscriptions) {

        Intent intent = new Intent(fragment.getContext(),
                ActivityWelcomeTourBranded.class);
        Bundle bundle = new Bundle();

        bundle.putParcelableArrayList(KEY_ISSUES, issues);
        bundle.putParcelable(KEY_SUBS, getSubscriptions);

        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, 6001);
    }

    /**
     * Builds an activity component from the application component and injects this activity, which
     * fills mAccountData and mSubscriptionPricing.
     */
    @Override
    protected void onInject() {
        ((BaseApplication) getApplication()).getAppComponent().plusActivityComponent(
                new ActivityModule(this)).inject(this);
    }

    @Override
    protected int getLayoutXml() {
        return R.layout.activity_welcome_tour_branded;
    }

    @Override
    protected void getIntentData() {
        // Get our issue and subscription data.
        mIssues = getIntent().getParcelableArrayListExtra(KEY_ISSUES);
        // This can be null when the extra is absent; hasFreeTrial, getTrialLength and
        // setupPurchasingView check for that before use.
        mGetSubscriptionsValue = getIntent().getParcelableExtra(KEY_SUBS);
    }

    @Override
    protected void setupScreen() {
        super.setupScreen();
        // Passes the same page list the pager uses, so page positions in the animation match pager
        // positions.
        mWelcomeTourAnimatedView.setData(getViewList(), mIssues);
    }

    @Override
    protected void setupPurchasingView() {
        // The issue button shows the first issue's cover and price. The subscription controls
        // depend on the best subscription for that issue, and both are hidden when there is no
        // subscription data or no best offer.
        mImageLoaderStatic.volleyLoadImage(mIssues.get(0).getMidCoverUrl(), mImageViewPurchase);

        mButtonIssue.setText(mIssues.get(0).getHumanPrice());
        mButtonIssue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buyIssue();
            }
        });

        SubsInfoAppData sub = null;
        if(mGetSubscriptionsValue != null) {
            sub = mGetSubscriptionsValue.getBestSubscription(mSubscriptionPricing, mIssues.get(0));
        }
        if(sub != null) {

        // The label reflects only the best offer's trial, not whether other offers have one.
        if(sub.hasFreeTrial()) {
            mButtonSub.setText(R.string.subscriptions_free_trial);
        } else {
            mButtonSub.setText(R.string.subscriptions_view_offers);
        }

        mButtonSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buySubscription();
            }
        });

        // The per-issue text is shown only when the saving exceeds 5: a value of 6 shows "from
        // <price>", while 5 clears the text but leaves the view visible.
        long savingPercent = mSubscriptionPricing.getSavingPercent(sub, mIssues.get(0), mGetSubscriptionsValue.getFrequency());
        if(savingPercent > 5) {
            String price = mSubscriptionPricing.getPricePerIssueHuman(sub, mIssues.get(0),
                    mGetSubscriptionsValue.getFrequency());

            // The plural form is chosen by the number of subscription offers, not the number of
            // issues; for example, one offer selects the singular string.
            int numItems = mGetSubscriptionsValue.getListSubsInfoAppData().size();
            String formatted = String.format(getResources()
                    .getQuantityString(R.plurals.subscriptions_issues_from, numItems), price);
            textViewSub.setText(formatted);
        } else {
            textViewSub.setText("");
        }
        } else {
            // hide everything
            textViewSub.setVisibility(View.GONE);
            mButtonSub.setVisibility(View.GONE);
        }
    }

    @Override
    protected ArrayList<Integer> createViewList() {
        ArrayList<Integer> listItems = new ArrayList<>();
        listItems.add(VIEW_WELCOME);

        if (hasEpubs()) {
            listItems.add(VIEW_EPUB);
        } else if(hasCustom()) {
            listItems.add(VIEW_CUSTOM);
        } else {
            listItems.add(VIEW_PRINT);
        }

        listItems.add(VIEW_POCKETMAGS);

        // The trial page is picked when any offer has a free trial, even if the best offer used
        // for the button has none.
        if (hasFreeTrial()) {
            listItems.add(VIEW_PURCHASE_FREE_TRIAL);
        } else {
            listItems.add(VIEW_PURCHASE);
        }
        return listItems;
    }

    private boolean hasEpubs() {
        if(mDeviceInfo.isLargeScreen()) {
            return false;
        } else {
            return mIssues.get(0).getHasEPub();
        }
    }

    private boolean hasCustom() {
        if (!mDeviceInfo.isLargeScreen()) {
            return false;
        } else {
            for (Issue issue : mIssues) {
                if (issue.isCustom()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Returns false for a null value, a null list or an empty list; otherwise it returns true as
     * soon as one offer has a trial.
     */
    private boolean hasFreeTrial() {
        if (mGetSubscriptionsValue == null
                || mGetSubscriptionsValue.getListSubsInfoAppData() == null
                || mGetSubscriptionsValue.getListSubsInfoAppData().size() <= 0) {
            return false;
        } else {
            for (SubsInfoAppData sub : mGetSubscriptionsValue.getListSubsInfoAppData()) {
                if (sub.hasFreeTrial()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Returns the best subscription's trial days, or 0 when any input is missing. The trial page
     * description formats this number, so missing data shows 0 days.
     */
    private int getTrialLength() {
        if (mGetSubscriptionsValue == null
                || mIssues == null || mIssues.size() <= 0 || mIssues.get(0) == null
                || mGetSubscriptionsValue.getListSubsInfoAppData() == null
                || mGetSubscriptionsValue.getBestSubscription(mSubscriptionPricing, mIssues.get(0)) == null
                ) {
            return 0;
        } else {
            return mGetSubscriptionsValue.getBestSubscription(mSubscriptionPricing, mIssues.get(0)).getTrialLengthDays();
        }
    }

    /**
     * Logs the tap, then returns result 6002 so the caller can start the issue purchase.
     */
    private void buyIssue () {
        mAnalyticsSuite.welcomeTourEvent("WelcomeIssuePressed", 0);

        setResult(6002);
        closeActivity();
    }

    /**
     * Same flow as buyIssue, but with result 6003 for the subscription choice.
     */
    private void buySubscription () {
        mAnalyticsSuite.welcomeTourEvent("WelcomeSubscriptionPressed", 0);

        setResult(6003);
        closeActivity();
    }

    // EXTRA OPTION MENU SECTION

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The login item is inflated only when the account data asks for it, so
        // onOptionsItemSelected can only see it in that case.
        if(mAccountData.shouldShowLoginOption()) {
            getMenuInflater().inflate(R.menu.welcome_tour, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Login exits with result 6006; the item is still passed on to the superclass afterwards.
        if(item.getItemId() == R.id.menu_welcome_login) {
            mAnalyticsSuite.welcomeTourEvent("WelcomeLogin", 0);

            setResult(6006);
            closeActivity();
        }

        return super.onOptionsItemSelected(item);
    }

    // VIEW PAGER SECTION

    @Override
    protected void viewPagerOnPageSelected(int position) {
        // Purchase controls are clickable only on the last page. With four pages, only position 3
        // enables them, which stops taps on the purchase view while other pages are showing.
        mWelcomeTourAnimatedView.onItemSelected(position);

        if (position == getViewList().size()-1) {
            mButtonIssue.setClickable(true);
            mButtonSub.setClickable(true);
            mImageViewPurchase.setClickable(true);
        } else {
            mButtonIssue.setClickable(false);
            mButtonSub.setClickable(false);
            mImageViewPurchase.setClickable(false);
        }
    }

    @Override
    protected void setPageText(int viewItem, TextView header, TextView description, TextView subHeader) {
        // Each known id sets all three text views, and only the trial page has a subheader. An id
        // not listed here leaves the views unchanged.
        switch(viewItem) {
            case VIEW_WELCOME:
                // The welcome header inserts the first issue's title into the format string.
                header.setText(String.format(
                        getString(R.string.welcome_tour_page_welcome_header),
                        mIssues.get(0).getTitleName()));
                description.setText(R.string.welcome_tour_page_welcome_description);
                subHeader.setText("");
                break;
            case VIEW_EPUB:
                header.setText(R.string.welcome_tour_page_epub_header);
                description.setText(R.string.welcome_tour_page_epub_description);
                subHeader.setText("");
                break;
            case VIEW_CUSTOM:
                header.setText(R.string.welcome_tour_page_custom_header);
                description.setText(R.string.welcome_tour_page_custom_description);
                subHeader.setText("");
                break;
            case VIEW_PRINT:
                header.setText(R.string.welcome_tour_page_print_header);
                description.setText(R.string.welcome_tour_page_print_description);
                subHeader.setText("");
                break;
            case VIEW_POCKETMAGS:
                header.setText(R.string.welcome_tour_page_pm_header);
                description.setText(R.string.welcome_tour_page_pm_description);
                subHeader.setText("");
                break;
            case VIEW_PURCHASE_FREE_TRIAL:
                header.setText(R.string.welcome_tour_page_purchase_trial_header);
                // The trial length is formatted into the description; for example, 14 days gives
                // that string with 14 substituted.
                description.setText(String.format(getString(R.string.welcome_tour_page_purchase_trial_description), getTrialLength()));
                subHeader.setText(R.string.welcome_tour_page_purchase_trial_subtitle);
                break;
            case VIEW_PURCHASE:
                header.setText(R.string.welcome_tour_page_purchase_header);
                description.setText(R.string.welcome_tour_page_purchase_description);
                subHeader.setText("");
                break;
        }
    }

    @Override
    protected void viewPagerOnPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs the base scrolling first, then forwards the same offsets so the animation follows
        // the drag.
        super.viewPagerOnPageScrolled(position, positionOffset, positionOffsetPixels);
        mWelcomeTourAnimatedView.onPageScrolled(position, positionOffset, positionOffsetPixels);

    }
}
