/*
 * Drives the issue popup: the caller stores an issue with setIssue, then start pushes title,
 * description, badges, cover, purchase button and preview pages to the View and logs a detail-view
 * event. AppInfo decides whether the button shows at all. DeviceInfo gates purchases and
 * full-screen previews on connectivity and picks preview pages by screen size. The adapter gets
 * this presenter as its click callback, so preview taps return through onPreviewClick. onClickBuy,
 * shareIssue and isRTL act on the stored issue.
 */
package com.dorvavo.magclonerbase.ui.popups.issue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.widget.ImageView;
import android.widget.Toast;

import com.dorvavo.base.mvp.BasePresenter;
import com.dorvavo.base.mvp.BaseView;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.Share;

import javax.inject.Inject;

class PopupIssuePresenter extends BasePresenter<PopupIssuePresenter.View> implements PopupIssueAdapter.PreviewClick {

    /**
     * Synopsis length must exceed this, so a text of exactly 30 characters counts as too short.
     */
    private static final int MINIMUM_DESCRIPTION_LENGTH = 30;

    @Inject AppInfo mAppInfo;
    @Inject DeviceInfo mDeviceInfo;
    @Inject AnalyticsSuite mAnalyticsSuite;
    @Inject Share mShare;
    @Inject PopupIssueAdapter mAdapter;

    private Issue mIssue;

    @Inject
    PopupIssuePresenter() {
    }

    @Override
    protected void init(View view) {
        super.init(view);
    }

    public void setIssue(Issue issue) {
        mIssue = issue;
    }

    @Override
    protected void start() {
        // Without an issue nothing is shown and no analytics event is sent.
        if (mIssue != null) {
            if (mIssue.getTitleName() != null) {
                mView.setPopupTitle(mIssue.getTitleName());
            }
            mView.setTitleText(mIssue.getName());

            setDescription();
            setIcons();
            mView.loadImage(mIssue.getLowCoverUrl());
            setButton();
            loadPreview();

            // Logged on every start with an issue, so a restarted popup logs again.
            mAnalyticsSuite.issueEvent("store_view_issue_detail", mIssue);
        }
    }

    void onClickBuy() {
        // Offline taps only show a toast and never start the purchase flow.
        if (!mDeviceInfo.isOnline()) {
            mView.showToast(R.string.toast_no_internet, Toast.LENGTH_SHORT);
        }
        else {
            mView.startPurchase(mIssue);
        }
    }

    void shareIssue(@Nullable Bitmap bitmap) {
        Intent i = mShare.getShareIntent(mIssue, bitmap);
        mView.goToIntent(i);
    }

    /**
     * Dereferences mIssue without a check, so setIssue must have been called with a non-null issue
     * first.
     */
    boolean isRTL() {
        return mIssue.getIsRtl();
    }

    /**
     * For example, a 40-character issue synopsis becomes the description, and a 50-character title
     * synopsis is then added with the magazine name; a 20-character issue synopsis is skipped and
     * any non-null title synopsis, however short, becomes the description, with no magazine name
     * set.
     */
    private void setDescription() {
        // Issue description greater than min length?
        if (mIssue.getIssueSynopsis() != null && mIssue.getIssueSynopsis().length() > MINIMUM_DESCRIPTION_LENGTH) {
             mView.setDescriptionText(mIssue.getIssueSynopsis());
            // If Title description set and greater min length

            if (mIssue.getTitleSynopsis() != null && mIssue.getTitleSynopsis().length() > MINIMUM_DESCRIPTION_LENGTH) {
                mView.setMagazineName(mIssue.getTitleName());
                mView.setTitleDescriptionText(mIssue.getTitleSynopsis());
            }
        }
        else if (mIssue.getTitleSynopsis() != null) {
            mView.setDescriptionText(mIssue.getTitleSynopsis());
        }
    }

    private void setIcons() {
        // The custom badge needs both a custom issue and a custom build version other than NONE;
        // otherwise it is hidden explicitly.
        if (mIssue.isCustom() && mDeviceInfo.getCustomBuildVersion() != DeviceInfo.CUSTOM_BUILD_VERSION.NONE) {
           mView.setCustomViewVisible(true);
            if (mIssue.isCustomOnly()) {
                mView.setCustomText(R.string.issue_popup_custom_only);
            }
            else {
                mView.setCustomText(R.string.issue_popup_custom);
            }
        }
        else {
            mView.setCustomViewVisible(false);
        }
        mView.setEpubViewVisible(mIssue.getHasEPub());
    }

    private void setButton() {
        if (mAppInfo.isSubscriptionOnly()) {
            mView.setButtonVisible(false);
        }
        else {
            mView.setButtonVisible(true);
            // Free takes priority over price; a paid issue shows its price text, or the generic
            // buy label when that text is null.
            if (mIssue.isFree()) {
                mView.setButtonText(R.string.download);
            }
            else if (mIssue.getHumanPrice() != null) {
                mView.setButtonText(mIssue.getHumanPrice());
            }
            else {
                mView.setButtonText(R.string.store_buy);
            }
        }
    }

    private void loadPreview() {
        // For example, a custom issue on a small screen gets the narrow preview, while a
        // custom-only issue is wide on any screen.
        boolean shouldBeWidePreview = (mIssue.isCustom() && mDeviceInfo.isLargeScreen()) || mIssue.isCustomOnly();
        // Passing this registers the presenter as the adapter's preview click callback.
        mAdapter.setData(mIssue, mIssue.getDevicePreviewPages(mDeviceInfo.isLargeScreen()), shouldBeWidePreview, this);
        mView.setAdapter(mAdapter);
    }

    @Override
    public void onPreviewClick(int page, ImageView imageView) {
        // As in onClickBuy, only an online device opens the full-screen preview.
        if (mDeviceInfo.isOnline()) {
           mView.gotoFullScreenPreview(mIssue, page, imageView);
        }
        else {
            mView.showToast(R.string.toast_no_internet, Toast.LENGTH_SHORT);
        }
    }

    interface View extends BaseView {

        void setButtonVisible(boolean visible);

        void setButtonText(String text);

        void setButtonText(@StringRes int resId);

        void setPopupTitle(String title);

        void setMagazineName(String title);

        void setTitleText(String title);

        void setDescriptionText(String description);

        void setTitleDescriptionText(String description);

        void setEpubViewVisible(boolean visible);

        void setCustomViewVisible(boolean visible);

        void setCustomText(@StringRes int resId);

        void startPurchase(Issue issue);

        void gotoFullScreenPreview(Issue issue, int pageNumber, ImageView imageView);

        void loadImage(String imageUrl);

        void setAdapter(PopupIssueAdapter adapter);
    }
}
