package com.dorvavo.magclonerbase.pm.promotions;

import com.dorvavo.base.mvp.BasePresenter;
import com.dorvavo.base.mvp.BaseView;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.pocketmags.PmPromotion;
import com.google.gson.Gson;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Shows one promotion, a row of issues or of titles, and opens the store page of what is tapped.
 */
class PmPromotionPresenter extends BasePresenter<PmPromotionPresenter.View> {

    @Inject
    AnalyticsSuite mAnalyticsSuite;
    @Inject
    Gson mGson;

    private PmPromotion mPromotion;

    @Inject
    PmPromotionPresenter() {
    }

    @Override
    protected void init(View view) {
        super.init(view);
    }

    void setPromotion(String json) {
        mPromotion = mGson.fromJson(json, PmPromotion.class);
    }

    @Override
    protected void start() {
        mView.setHeading(mPromotion.Heading, mPromotion.SubHeading);
        if (mPromotion.IsIssues) {
            mView.showIssues(mPromotion.Issues != null ? mPromotion.Issues : new ArrayList<Issue>());
        } else {
            mView.showTitles(mPromotion.Titles != null ? mPromotion.Titles : new ArrayList<Magazine>());
        }
        mAnalyticsSuite.logEvent("view_promotion");
    }

    void onItemClick(int position) {
        if (mPromotion.IsIssues) {
            Issue issue = mPromotion.Issues.get(position);
            mAnalyticsSuite.logPromotionEvent("promotion_click", 0, issue, mPromotion.Heading);
            mView.openStorePage(new Magazine(issue), issue);
        } else {
            mView.openStorePage(mPromotion.Titles.get(position), null);
        }
    }

    interface View extends BaseView {
        void setHeading(String heading, String subHeading);

        void showIssues(ArrayList<Issue> issues);

        void showTitles(ArrayList<Magazine> titles);

        void openStorePage(Magazine magazine, Issue issue);
    }
}
