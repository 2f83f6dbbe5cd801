/*
 * Forwards the app's analytics calls to Firebase Analytics. Issues and magazines become Bundles of
 * ids and names, and those events go through the private logEvent, which checks the app type and
 * sets the account's user GUID as the Firebase user id before logging. The constructor sets an
 * IsLoggedIn user property and starts a remote config fetch. buySubscription later reads that
 * config's ecommerce flag. Purchase-value events call mFirebaseAnalytics directly, and several
 * interface methods are left empty here.
 */
package com.dorvavo.magclonerreader.analytics;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorvavo.base.firebase.RemoteConfigImpl;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.datamodel.v5.SubsInfoAppData;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.MCLog;

public class FirebaseImpl implements AnalyticsInterface {

    /**
     * Key-count limit checked in logEvent: a bundle with more keys than this is logged with no
     * parameters. The largest bundle built here is the promotion one: 4 issue keys plus
     * promotion_id and promotion_origin makes 6.
     */
    private static final int MAX_PARAMS_SIZE = 25;
    private final FirebaseAnalytics mFirebaseAnalytics;
    private final AppInfo mAppInfo;
    private final AccountData mAccountData;
    private final RemoteConfigImpl mRemoteConfig;

    FirebaseImpl(FirebaseAnalytics firebaseAnalytics, AppInfo appInfo, AccountData accountData, RemoteConfigImpl remoteConfig) {
        this.mFirebaseAnalytics = firebaseAnalytics;
        this.mAppInfo = appInfo;
        this.mAccountData = accountData;
        this.mRemoteConfig = remoteConfig;
        // Set only once, at construction: "true" when the account is not anonymous, "false" when
        // it is.
        this.mFirebaseAnalytics.setUserProperty("IsLoggedIn", String.valueOf(!mAccountData.isUserAnon()));
        // The fetch is started here because buySubscription reads isEcommerceEnabled from this
        // config.
        this.mRemoteConfig.fetchConfig();
    }

    @Override
    public void init() {
    }

    @Override
    public void viewScreen(String screenName) {
        // A screen view is recorded as an event named after the screen, with no parameters.
        logEvent(null, screenName);
    }

    @Override
    public void setUserId(int userId) {
        mFirebaseAnalytics.setUserId(String.valueOf(userId));
        // Crashlytics gets the same numeric id as Firebase, so crash reports and analytics carry
        // one user identifier.
        Crashlytics.setUserIdentifier(String.valueOf(userId));
    }

    @Override
    public void setOptIn(boolean isOptIn) {

    }

    @Override
    public void logEvent(String eventName) {
        logEvent(null, eventName);
    }

    @Override
    public void issueEvent(String eventName, Issue issue) {
        Bundle bundle = new Bundle();
        // Copies the four issue keys into a new bundle before logging.
        bundle.putAll(getIssueBundle(issue));
        logEvent(bundle, eventName);
    }

    @Override
    public void magazineEvent(String eventName, Magazine magazine) {
        Bundle bundle = new Bundle();
        bundle.putAll(getMagazineBundle(magazine));
        logEvent(bundle, eventName);
    }

    @Override
    public void search(String query) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, query);
        logEvent(bundle, FirebaseAnalytics.Event.SEARCH);
    }

    @Override
    public void viewTitle(Magazine magazine, String from) {
        // The magazine bundle is built fresh, so it is extended in place: title_id and title_name
        // plus "from" gives 3 keys.
        Bundle bundle = getMagazineBundle(magazine);
        bundle.putString("from", from);
        logEvent(bundle, "store_view_title");
    }

    @Override
    public void readPressed(Issue issue, IssueEditionType editionType) {
        String action = "";
        switch (editionType) {
            case PRINT:
                action = "read_issue";
                break;
            case EPUB:
                action = "read_issue_epub";
                break;
            case CUSTOM:
                action = "read_issue_custom";
                break;
        }
        issueEvent(action, issue);
    }

    @Override
    public void issueOpened(Issue issue, IssueEditionType editionType) {

    }

    @Override
    public void buyIssue(Issue issue) {
        Bundle bundle = new Bundle();
        bundle.putAll(getIssueBundle(issue));
        logEvent(bundle, "buy_issue_complete");

        if (mAppInfo.isAmazon()) {
            //send ecommerce events
            Bundle bundle1 = new Bundle();
            bundle1.putString(FirebaseAnalytics.Param.CURRENCY, issue.getCurrencyCode());
            // Price is stored in micros and divided into currency units, e.g. 4990000 micros gives
            // 4.99. The same value is put under both VALUE and "price".
            double value = issue.getPriceAmountMicros() / 1000000.0;
            bundle1.putDouble(FirebaseAnalytics.Param.VALUE, value);
            bundle1.putDouble("price", value);
            bundle1.putString(FirebaseAnalytics.Param.ITEM_ID, issue.getAmazonSku());
            // Logged directly rather than through logEvent, so neither the app-type check, the key
            // limit nor the user-id refresh applies. The buy_issue_complete event above does go
            // through logEvent.
            mFirebaseAnalytics.logEvent("ecommerce_purchase", bundle1);
        }
    }

    @Override
    public void buySubscription(SubsInfoAppData subsInfoAppData) {
        // A subscription purchase logs nothing unless remote config enables ecommerce or the build
        // is for Amazon.
        if (mRemoteConfig.isEcommerceEnabled() || mAppInfo.isAmazon()) {
            //send ecommerce events
            Bundle bundle1 = new Bundle();
            bundle1.putString(FirebaseAnalytics.Param.CURRENCY, subsInfoAppData.getCurrencyCode());
            double value = subsInfoAppData.getPriceAmountMicros() / 1000000.0;
            bundle1.putDouble(FirebaseAnalytics.Param.VALUE, value);
            bundle1.putDouble("price", value);
            // The item id is the in-app purchase string, whereas buyIssue uses the Amazon SKU.
            bundle1.putString(FirebaseAnalytics.Param.ITEM_ID, subsInfoAppData.getInAppPurchaseString());
            mFirebaseAnalytics.logEvent("ecommerce_purchase", bundle1);
        }
    }

    @Override
    public void logPromotionEvent(String eventName, int promotionId, Issue issue) {
        // Delegates with an empty origin, so promotion_origin is always present in the bundle.
        logPromotionEvent(eventName, promotionId, issue, "");
    }

    @Override
    public void logPromotionEvent(String eventName, int promotionId, Issue issue, String origin) {
        Bundle bundle = new Bundle();
        bundle.putInt("promotion_id", promotionId);
        bundle.putString("promotion_origin", origin);
        bundle.putAll(getIssueBundle(issue));
        // The event name is prefixed, e.g. eventName "view" is logged as "promotion_view", with 6
        // parameters.
        logEvent(bundle, "promotion_" + eventName);
    }

    @Override
    public void ratedApp() {
        logEvent("rate_app");
    }

    @Override
    public void addFreeIssue(Issue issue) {
        issueEvent("add_free_issue", issue);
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
    public void tapEpubArticle(Issue issue, int pageNumber) {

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
        magazineEvent("view_subscriptions", magazine);
    }

    @Override
    public void issueDownload(Issue issue, boolean isCustom) {
        // Custom and standard downloads are told apart only by the event name, and both carry the
        // same issue bundle.
        String event = isCustom ? "download_custom_issue" : "download_issue";
        issueEvent(event, issue);
    }

    @Override
    public void dispatch() {

    }

    /**
     * Wrapper around mFirebaseAnalytics.logEvent(...); only logs for Pocketmags apps and
     * drops the parameters when there are more than MAX_PARAMS_SIZE of them.
     */
    private void logEvent(@Nullable Bundle bundle, String eventName) {
        if (mAppInfo.isPocketmagsApp()) {
            // Refreshes the Firebase user id from the account on every event, so a login after
            // construction is picked up. When there are no user details or no GUID, the id set
            // earlier is left as it is.
            if (mAccountData.getUserDetails() != null && mAccountData.getUserDetails().getUserGuid() != null) {
                mFirebaseAnalytics.setUserId(mAccountData.getUserDetails().getUserGuid());
            }
            // A null bundle and an oversized bundle both end up as a name-only event. Only the
            // else branch writes the debug log line.
            if (bundle == null || bundle.keySet().size() > MAX_PARAMS_SIZE) {
                mFirebaseAnalytics.logEvent(eventName, null);
            } else {
                mFirebaseAnalytics.logEvent(eventName, bundle);
                MCLog.d("firebase_event_log", eventName);
            }
        }
    }

    /**
     * Builds four keys: issue_id, issue_name, title_id and title_name. The last two share names
     * with getMagazineBundle, so issue and magazine events report the title under the same
     * parameters.
     */
    private Bundle getIssueBundle(Issue issue) {
        Bundle bundle = new Bundle();
        bundle.putInt("issue_id", issue.getId());
        bundle.putString("issue_name", issue.getName());
        bundle.putInt("title_id", issue.getTitleId());
        bundle.putString("title_name", issue.getTitleName());
        return bundle;
    }

    private Bundle getMagazineBundle(Magazine magazine) {
        Bundle bundle = new Bundle();
        bundle.putInt("title_id", magazine.getTitleId());
        bundle.putString("title_name", magazine.getName());
        return bundle;
    }


}
