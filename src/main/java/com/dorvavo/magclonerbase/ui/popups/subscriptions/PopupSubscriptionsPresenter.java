/*
 * Turns a subscription list, an issue and a single-issue price into calls on a
 * PopupSubscriptionsPresenter.View. The view must call init, then setData, then start. start loads
 * the cover and the price, finds the option with the highest saving, and for each option asks the
 * view for a SubView and fills it through setSubscriptionOptionView. A click from a SubView comes
 * back through onClickSubscription, which passes the choice on only when the device is online.
 * SubscriptionPricing supplies every saving and per-issue figure.
 */
package com.dorvavo.magclonerbase.ui.popups.subscriptions;

import android.content.res.Resources;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import com.dorvavo.base.mvp.BasePresenter;
import com.dorvavo.base.mvp.BaseView;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.purchasing.SubscriptionPricing;
import com.dorvavo.magclonerreader.datamodel.GetSubscriptions;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.v5.SubsInfoAppData;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import javax.inject.Inject;

class PopupSubscriptionsPresenter extends BasePresenter<PopupSubscriptionsPresenter.View> {

    @Inject SubscriptionPricing mSubscriptionPricing;
    @Inject DeviceInfo mDeviceInfo;
    @Inject Resources mResources;

    /**
     * Null means nothing to show: start then returns without touching the view.
     */
    @Nullable
    private GetSubscriptions.GetSubscriptionsValue mSubs;
    private Issue mIssue;
    private String mSingleIssuePrice;

    /**
     * 0 means no colour was given; see getAccentColor and the check before setColours.
     */
    private @ColorInt int mButtonColour;

    @Inject
    public PopupSubscriptionsPresenter() { }

    @Override
    protected void init(View view) {
        super.init(view);
    }

    void setData(@Nullable GetSubscriptions.GetSubscriptionsValue subs, Issue issue, String singleIssuePrice, @ColorInt int buttonsColour) {
        mSubs = subs;
        mIssue = issue;
        mSingleIssuePrice = singleIssuePrice;
        mButtonColour = buttonsColour;
    }

    @Override
    protected void start() {
        // Nothing to show without the sub details
        if(mSubs != null) {

            // Load the issue cover
            mView.loadCoverImage(mIssue.getLowCoverUrl());

            // Set the single issue price (if the user still wants to dip their toe in)
            if (mSingleIssuePrice != null && !mSingleIssuePrice.equals("")) {
                // Reached only for a non-empty price; a null or empty price hides both the amount
                // and its description instead.
                mView.setIssuePriceVisible(true);
                mView.setSingleIssuePriceText(mSingleIssuePrice);
                mView.setIssuePriceDescriptionVisible(true);
            } else {
                mView.setIssuePriceVisible(false);
                mView.setIssuePriceDescriptionVisible(false);
            }

            // Set frequency at top
            mView.setFrequencyText(String.valueOf(mSubs.getFrequency()));

            // Calculate the saving between each sub in this list vs. this issue, so that the best
            // value one can be highlighted
            int bestValueId = 0;
            // An option becomes best only with a strictly higher saving than any before it, so on
            // a tie the first one wins: savings of 10, 25 and 25 pick the second option. If every
            // saving is 0 or less, bestValueId stays 0.
            long bestSavingPercentage = 0;
            // With one option or none there is nothing to compare, so no option is marked as best
            // value.
            if (mSubs.getListSubsInfoAppData() != null && mSubs.getListSubsInfoAppData().size() > 1) {
                for (SubsInfoAppData sub : mSubs.getListSubsInfoAppData()) {
                    if (mSubscriptionPricing.getSavingPercent(sub, mIssue, mSubs.getFrequency()) > bestSavingPercentage) {
                        bestValueId = sub.getSubscriptionId();
                        bestSavingPercentage = mSubscriptionPricing.getSavingPercent(sub, mIssue, mSubs.getFrequency());
                    }
                }
            }

            // And fill out the view itself
            if(mSubs != null && mSubs.getListSubsInfoAppData() != null) {
                // Rows are added in list order, and each row is filled right after the view
                // creates it.
                for (SubsInfoAppData sub : mSubs.getListSubsInfoAppData()) {
                    SubView subView = mView.addSubscriptionOption(sub);
                    setSubscriptionOptionView(subView, sub, sub.getSubscriptionId() == bestValueId);
                }
            }
        }
    }

    /**
     * Fills one SubView with the duration name, a highlighted per-issue price when the saving
     * beats SubscriptionPricing.MINIMUM_SAVING, a trial or saving line, the button text, colours
     * and the best-value badge.
     */
    private void setSubscriptionOptionView(SubView subView, SubsInfoAppData sub, boolean isBestValue){
        if(mSubs != null){
            subView.setDurationText(sub.getName(mView.getActivityContext()));

            long percentage = mSubscriptionPricing.getSavingPercent(sub, mIssue, mSubs.getFrequency());
            String pricePerIssue = mSubscriptionPricing.getPricePerIssueHuman(sub, mIssue, mSubs.getFrequency());
            // For example, a saving of 20 gives "20%".
            String percentageString = percentage + "%";

            // Show the price per issue, highlighted
            if (pricePerIssue != null && !pricePerIssue.equals("") && percentage > SubscriptionPricing.MINIMUM_SAVING){
                try {
                    String temp = mResources.getString(R.string.subscriptions_price_per_issue, pricePerIssue);
                    // The span covers the first place the price text occurs in the formatted
                    // string: for a formatted "From 1.50 an issue" and a price of "1.50", index1
                    // is 5 and index2 is 9.
                    int index1 = temp.indexOf(pricePerIssue);
                    int index2 = temp.indexOf(pricePerIssue) + pricePerIssue.length();
                    SpannableString str = new SpannableString(temp);
                    // The colour is mButtonColour, or the brand colour when that is 0.
                    str.setSpan(new ForegroundColorSpan(getAccentColor(mButtonColour)), index1, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    subView.setDetailsText(str);
                } catch (NullPointerException e){
                    e.printStackTrace();
                }
            }

            // Show the free trial length and price, or else the saving
            if (sub.hasFreeTrial() && sub.getTrialLengthDays() > 0) {
                // Only for a trial of at least one day; otherwise the saving line below is shown
                // when the saving beats the minimum.
                subView.setDetails2Text(mResources.getString(R.string.subscriptions_free_trial_length, sub.getTrialLengthDays(), sub.getHumanPrice()));
            } else if (percentage > SubscriptionPricing.MINIMUM_SAVING){
                subView.setDetails2Text(mResources.getString(R.string.subscriptions_save_percentage, percentageString));
            }

            // Set button text - "start trial" or the price
            if(sub.hasFreeTrial()) {
                // Trial options show a fixed label instead of the price even when
                // getTrialLengthDays is 0.
                subView.setButtonText(R.string.subscriptions_start_trial);
            } else {
                subView.setButtonText(sub.getHumanPrice());
            }

            // Set colours
            if (mButtonColour != 0) subView.setColours(mButtonColour);
            // Set on every row, so a row not chosen as best hides the badge.
            subView.setBestValueVisible(isBestValue);

        }
    }

    void onClickSubscription(SubsInfoAppData subsInfoAppData) {
        // Offline clicks show a short toast and leave the popup open.
        if(mDeviceInfo.isOnline()){
            mView.onSubscriptionClick(subsInfoAppData);
        } else {
            mView.showToast(R.string.toast_no_internet, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Maps the 0 sent for no colour to app_brand_colour; any other value is returned unchanged.
     */
    private int getAccentColor(int color) {
        if(color == 0)
            color = mResources.getColor(R.color.app_brand_colour);
        return color;
    }

    /**
     * Calls the presenter makes on its screen; PopupSubscriptions implements it.
     */
    interface View extends BaseView {
        void loadCoverImage(String url);
        void setIssuePriceVisible(boolean visible);
        void setIssuePriceDescriptionVisible(boolean visible);
        void setSingleIssuePriceText(String text);
        void setFrequencyText(String text);
        /**
         * Must add a row for the option and return the SubView that fills it.
         */
        SubView addSubscriptionOption(SubsInfoAppData subsInfoAppData);
        void onSubscriptionClick(SubsInfoAppData subsInfoAppData);
    }

    /**
     * One subscription row, implemented by PopupSubscriptions.SubscriptionViewHolder.
     */
    interface SubView {
        void setDurationText(String text);
        void setBestValueVisible(boolean visible);
        void setDetailsText(SpannableString str);
        void setDetails2Text(String s);
        void setButtonText(String text);
        void setButtonText(@StringRes int resId);
        void setColours(@ColorInt int colour);
    }

}
