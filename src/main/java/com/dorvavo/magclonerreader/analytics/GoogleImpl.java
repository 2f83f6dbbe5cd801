/*
 * Sends a small subset of analytics to Google Analytics through one Tracker, created in the
 * constructor for the given property id and tagged with the app id, name and version. Screen views
 * and reader opens become screen-view hits through sendScreenName. ratedApp sends an event hit
 * through the two-argument sendEvent. The other interface methods do nothing. The sendEvent
 * overloads differ only in whether a label and value are attached.
 */
package com.dorvavo.magclonerreader.analytics;

import android.content.res.Resources;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerbase.BuildConfig;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.datamodel.v5.SubsInfoAppData;

class GoogleImpl implements AnalyticsInterface {

    private final Tracker mTracker;
    /**
     * Read only by buyIssue and buySubscription.
     */
    private final boolean mSendFinancials;

    GoogleImpl(GoogleAnalytics analytics, Resources resources, boolean sendFinancials, String googleProperty) {
        mSendFinancials = sendFinancials;

        mTracker = analytics.newTracker(googleProperty);
        // The tracker's app id is taken from the title_id string resource, and the app name from
        // the app_name resource.
        mTracker.setAppId(resources.getString(R.string.title_id));
        mTracker.setAppName(resources.getString(R.string.app_name));
        mTracker.setAppVersion(BuildConfig.VERSION_NAME);
        // Both settings are applied once, at construction, and cover every hit this tracker sends.
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.enableExceptionReporting(true);
    }

    @Override
    public void init() {
    }

    @Override
    public void setUserId(int userId) {
        // "&uid" is the Measurement Protocol user-id field. Setting it on the tracker attaches it
        // to every later hit from this tracker.
        mTracker.set("&uid", String.valueOf(userId));
    }

    @Override
    public void setOptIn(boolean isOptIn) {

    }

    @Override
    public void viewScreen(String screenName) {
        sendScreenName(screenName);
    }

    @Override
    public void logEvent(String eventName) {

    }

    @Override
    public void issueEvent(String eventName, Issue issue) {

    }

    @Override
    public void magazineEvent(String eventName, Magazine magazine) {

    }

    @Override
    public void search(String query) {

    }

    @Override
    public void viewTitle(Magazine magazine, String from) {

    }

    @Override
    public void readPressed(Issue issue, IssueEditionType editionType) {
        // Each edition type maps to its own reader screen name. The screen view that is sent
        // carries no issue data.
        String action = "";
        switch (editionType) {
            case PRINT:
                action = "Reader - Print";
                break;
            case EPUB:
                action = "Reader - Epub";
                break;
            case CUSTOM:
                action = "Reader - Custom";
                break;
        }
        sendScreenName(action);
    }

    @Override
    public void issueOpened(Issue issue, IssueEditionType editionType) {

    }

    @Override
    public void buyIssue(Issue issue) {
        if (!mSendFinancials) {
        }

    }

    @Override
    public void buySubscription(SubsInfoAppData subsInfoAppData) {
        if (!mSendFinancials) {
        }
    }

    @Override
    public void logPromotionEvent(String eventName, int promotionId, Issue issue) {

    }

    @Override
    public void logPromotionEvent(String eventName, int promotionId, Issue issue, String origin) {

    }

    @Override
    public void ratedApp() {
        // The category is "misc", with no label and no value.
        sendEvent("misc", "rate_app");
    }

    @Override
    public void addFreeIssue(Issue issue) {

    }

    @Override
    public void appOpened() {

    }

    @Override
    public void receivedPushNotification(int pushNotificationId) {

    }

    @Override
    public void pressedPushNotification(int pushNotificationId) {

    }

    @Override
    public void issueReadTime(Issue issue, boolean isCustom, long timeOpenForMils) {

    }

    @Override
    public void pageReadTime(Issue issue, boolean isCustom, int pageNumber, long timeOpenForMils) {

    }

    @Override
    public void lastReadPage(Issue issue, boolean isCustom, int pageNumber) {

    }

    @Override
    public void tapEpubArticle(Issue issue, int articleNumber) {

    }

    @Override
    public void ePubArticleReadTime(Issue issue, int articleNumber, long timeOpenForMils, int percentageComplete) {

    }

    @Override
    public void welcomeTourEvent(String event, int page) {

    }

    @Override
    public void pickerEvent(Picker picker, Issue issue, String eventName, boolean isCustom) {

    }

    @Override
    public void viewIssuePreview(Issue issue, boolean isCustom) {

    }

    @Override
    public void viewSubscriptions(Magazine magazine) {

    }

    @Override
    public void issueDownload(Issue issue, boolean isCustom) {

    }

    @Override
    public void dispatch() {

    }

    /**
     * Full event hit with category, action, label and numeric value. The shorter overloads below
     * leave off the value, and then the label as well.
     */
    private void sendEvent(String category, String action, String label, long value) {
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .setValue(value)
                .build());
    }

    private void sendEvent(String category, String action, String label) {
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }

    private void sendEvent(String category, String action) {
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .build());
    }

    private void sendScreenName(String screenName) {
        // The screen name stays set on the tracker after the screen view is sent, so later hits,
        // including events, carry it until another screen is set.
        mTracker.setScreenName(screenName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
