/*
 * Measures how long an issue and its pages stay open and reports both to analytics, reading time
 * from the view's getCurrentTime. start sets both time marks, trackPageReadTime reports the time
 * since the last page mark, and onPause reports the total since start.
 */
package com.dorvavo.magclonerreader.reader.activities;

import android.support.annotation.Nullable;

import com.dorvavo.base.mvp.BasePresenter;
import com.dorvavo.base.mvp.BaseView;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomIssue;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import javax.inject.Inject;

abstract class ReaderBasePresenter<T extends ReaderBasePresenter.View> extends BasePresenter<T> {

    /**
     * A page read time of exactly 1000 is not reported, because the check below is strictly
     * greater.
     */
    private static final int MINIMUM_PAGE_READ_TIME = 1000;

    @Inject
    AnalyticsSuite mAnalyticsSuite;

    @Inject
    DeviceInfo mDeviceInfo;

    @Nullable
    private Issue mIssue;

    @Nullable
    protected CustomIssue mCustomIssue;

    private long mStartReadTime;
    private long mStartPageReadTime;

    @Override
    protected void start() {
        // Until this runs, mStartPageReadTime is 0, which makes trackPageReadTime skip.
        mStartReadTime = mStartPageReadTime = mView.getCurrentTime();
    }

    void setIssue(@Nullable Issue issue) {
        mIssue = issue;
    }

    protected void setCustomIssue(@Nullable CustomIssue customIssue) {
        mCustomIssue = customIssue;
    }

    void trackPageReadTime(int page) {
        if (mIssue != null && mStartPageReadTime > 0) {
            long pageReadTime = mView.getCurrentTime() - mStartPageReadTime;
            if (pageReadTime > MINIMUM_PAGE_READ_TIME) {
                // Example: mark 5000, now 7500, so 2500 passes and 2 is reported.
                mAnalyticsSuite.pageReadTime(mIssue, mCustomIssue != null, page, pageReadTime / 1000);
            }
            // The mark resets even for short views. Example: mark 5000, now 5600, nothing is
            // reported, and the mark becomes 5600.
            mStartPageReadTime = mView.getCurrentTime();
        }
    }

    void onPause() {
        // mStartReadTime is never reset, so each pause reports the total since start. Integer
        // division truncates, so 2999 becomes 2.
        long readTime = (mView.getCurrentTime() - mStartReadTime) / 1000;
        if (mIssue != null) {
            mAnalyticsSuite.issueReadTime(mIssue, mCustomIssue != null, readTime);
        }
    }

    interface View extends BaseView {

        long getCurrentTime();
    }
}
