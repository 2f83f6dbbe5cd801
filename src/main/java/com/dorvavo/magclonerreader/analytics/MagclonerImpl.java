/*
 * Queues analytics as flattened strings in SharedPreferences and uploads them through
 * AnalyticsEndpoint when dispatch is called. Each event builds a map with a fixed set of keys
 * through getQueryString: unused fields are 0, and app, device, user and date values are added.
 * addAnalyticToQueue turns the map into a lowercased string and adds it to the stored set.
 * processQueue reads the set, rebuilds each map, sends it asynchronously and removes an entry once
 * it gets a successful response. Nothing leaves the device until dispatch runs.
 */
package com.dorvavo.magclonerreader.analytics;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;

import com.dorvavo.magclonerbase.BuildConfig;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.datamodel.v5.SubsInfoAppData;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.MCLog;
import com.dorvavo.magclonerreader.utils.MapUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MagclonerImpl implements AnalyticsInterface {

    /**
     * SharedPreferences key of the string set that holds the pending, lowercased analytics
     * strings.
     */
    private final static String ANALYTICS_URLS = "analytics_urls_2";
    private static final String TAG = "Analytics_Magcloner";
    private final AppInfo mAppInfo;
    private final AccountData mAccountData;
    private final Configuration mConfiguration;
    private final SharedPreferences mSharedPreferences;
    private final AnalyticsEndpoint mEndpoint;
    /**
     * Supplies the "date" value, which is taken when an event is queued, not when it is sent.
     */
    private final DateCallback mDateCallback;

    public MagclonerImpl(AppInfo appInfo, AccountData accountData,
                         Configuration configuration, SharedPreferences sharedPreferences,
                         AnalyticsEndpoint endpoint, DateCallback dateCallback) {
        mAppInfo = appInfo;
        mAccountData = accountData;
        mConfiguration = configuration;
        mSharedPreferences = sharedPreferences;
        mEndpoint = endpoint;
        mDateCallback = dateCallback;
    }

    @Override
    public void init() {
    }

    @Override
    public void setUserId(int userId) {

    }

    @Override
    public void setOptIn(boolean isOptIn) {

    }

    @Override
    public void viewScreen(String screenName) {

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
        // Only CUSTOM sets custom=1; PRINT and EPUB both send 0.
        boolean isCustom = editionType == IssueEditionType.CUSTOM;
        // Positional arguments are title, titleId, issueId, page, readTime, picker, isCustom,
        // pushId, epubPercent. Here only the ids and the custom flag are set.
        addAnalyticToQueue(getQueryString(
                "readpressed"
                , issue.getTitleId()
                , issue.getId()
                , 0
                , 0
                , 0
                , isCustom
                , 0
                , 0));
    }

    @Override
    public void issueOpened(Issue issue, IssueEditionType editionType) {
        boolean isCustom = editionType == IssueEditionType.CUSTOM;
        addAnalyticToQueue(getQueryString("issueopened"
                , issue.getTitleId()
                , issue.getId()
                , 0
                , 0
                , 0
                , isCustom
                , 0
                , 0));
    }

    @Override
    public void buyIssue(Issue issue) {

    }

    @Override
    public void buySubscription(SubsInfoAppData subsInfoAppData) {

    }

    @Override
    public void logPromotionEvent(String eventName, int promotionId, Issue issue) {

    }

    @Override
    public void logPromotionEvent(String eventName, int promotionId, Issue issue, String origin) {

    }

    @Override
    public void ratedApp() {

    }

    @Override
    public void addFreeIssue(Issue issue) {

    }

    @Override
    public void appOpened() {
        addAnalyticToQueue(getQueryString("appopened"));
    }

    @Override
    public void receivedPushNotification(int pushNotificationId) {

    }

    @Override
    public void pressedPushNotification(int pushId) {
        // The title id comes from the app, not an issue. The push id goes into
        // pushnotificationplatformid.
        addAnalyticToQueue(getQueryString("pushnotificationclicked",
                mAppInfo.getTitleId(), 0, 0,
                0, 0, false, pushId, 0));
    }

    @Override
    public void issueReadTime(Issue issue, boolean isCustom, long timeOpenForMils) {
        addAnalyticToQueue(getQueryString("issuereadtime",
                issue.getTitleId(), issue.getId(), 0,
                timeOpenForMils, 0, isCustom, 0, 0));
    }

    @Override
    public void pageReadTime(Issue issue, boolean isCustom, int pageNumber, long timeOpenForMils) {
        addAnalyticToQueue(getQueryString("pagereadtime",
                issue.getTitleId(), issue.getId(), pageNumber,
                timeOpenForMils, 0, isCustom, 0, 0));
    }

    @Override
    public void pickerEvent(Picker picker, Issue issue, String eventName, boolean isCustom) {
        // The caller's event name becomes "title", and the picker id is sent as LinkID.
        addAnalyticToQueue(getQueryString(eventName,
                issue.getTitleId(), issue.getId(), 0,
                0, picker.getId(), isCustom, 0, 0));
    }

    @Override
    public void lastReadPage(Issue issue, boolean isCustom, int pageNumber) {
        addAnalyticToQueue(getQueryString("closedpage",
                issue.getTitleId(), issue.getId(), pageNumber,
                0, 0, isCustom, 0, 0));
    }

    @Override
    public void tapEpubArticle(Issue issue, int epubPage) {
        addAnalyticToQueue(getQueryString("epubarticletap",
                issue.getTitleId(), issue.getId(), epubPage,
                0, 0, false, 0, 0));
    }

    @Override
    public void ePubArticleReadTime(Issue issue, int epubPage, long timeOpenForMils, int percentageComplete) {
        // Epub events put the article or page into PageNumber and the completion percentage into
        // epubpercent. custom is always 0 for epub events.
        addAnalyticToQueue(getQueryString("epubarticlereadtime",
                issue.getTitleId(), issue.getId(), epubPage,
                timeOpenForMils, 0, false, 0, percentageComplete));
    }

    @Override
    public void welcomeTourEvent(String event, int page) {
        // The welcome tour page number is sent as PageNumber, with the app's title id.
        addAnalyticToQueue(getQueryString(event, mAppInfo.getTitleId(), 0, page,
                0, 0, false, 0, 0));
    }

    @Override
    public void viewIssuePreview(Issue issue, boolean isCustom) {
        addAnalyticToQueue(getQueryString("homepagepreview",
                issue.getTitleId(), issue.getId(), 0,
                0, 0, isCustom, 0, 0));
    }

    @Override
    public void viewSubscriptions(Magazine magazine) {
        addAnalyticToQueue(getQueryString("subscriptionshown",
                magazine.getTitleId(), 0, 0,
                0, 0, false, 0, 0));
    }

    @Override
    public void issueDownload(Issue issue, boolean isCustom) {
        addAnalyticToQueue(getQueryString("issuedownload",
                issue.getTitleId(), issue.getId(), 0,
                0, 0, isCustom, 0, 0));
    }

    @Override
    public void dispatch() {
        processQueue();
    }

    /*
    ========================================================================
    Private methods
    ========================================================================
     */

    private Map<String, String> getQueryString(String title) {
        // App-level event: app title id, with every other numeric field 0 and custom false.
        return getQueryString(title, mAppInfo.getTitleId(), 0, 0, 0, 0, false, 0, 0);
    }

    /**
     * Every call produces the same 17 keys, so rows are uniform whatever the event type.
     */
    private Map<String, String> getQueryString(String title, int titleId, int issueId,
                                               int page, long readTime, int picker, boolean isCustom, int pushId, int epubPercent) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("title", title);
        queryMap.put("titleid", String.valueOf(titleId));
        queryMap.put("issueid", String.valueOf(issueId));
        queryMap.put("PageNumber", String.valueOf(page));
        queryMap.put("ReadTime", String.valueOf(readTime));
        queryMap.put("LinkID", String.valueOf(picker));
        // The custom flag is encoded as "1" or "0".
        queryMap.put("custom", isCustom ? "1" : "0");
        queryMap.put("pushnotificationplatformid", String.valueOf(pushId));
        queryMap.put("epubpercent", String.valueOf(epubPercent));
        queryMap.put("platform", mAppInfo.getPlatform());
        queryMap.put("storeid", String.valueOf(mAppInfo.getStoreId()));
        queryMap.put("UserGuid", mAccountData.getUserDetails().getUserGuid());
        // Because the date is taken at queue time, an entry that is retried on a later dispatch
        // keeps its original date.
        queryMap.put("date", mDateCallback.getDate());
        queryMap.put("orientation", getOrientation());
        queryMap.put("device", Build.MODEL);
        queryMap.put("osversion", String.valueOf(Build.VERSION.SDK_INT));
        queryMap.put("appversion", BuildConfig.VERSION_NAME);
        return queryMap;
    }

    private String getOrientation() {
        // Gives "L" or "P", and the literal string "null" for any other orientation value, such as
        // undefined.
        return mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE ? "L"
                : mConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT ? "P" : "null";
    }

    private synchronized void addAnalyticToQueue(Map<String, String> inputMap) {
        // The whole string, keys and values, is lowercased. So the map rebuilt in processQueue has
        // keys such as pagenumber and userguid, and a lowercased GUID.
        String s = MapUtil.mapToString(inputMap);
        s = s.toLowerCase();
        SharedPreferences.Editor editor = mSharedPreferences.edit();

        // The stored set is copied before it is changed, because SharedPreferences requires that
        // the set returned by getStringSet is not modified.
        final Set<String> analyticsUrls = mSharedPreferences.getStringSet(ANALYTICS_URLS, new HashSet<>());
        final Set<String> urls = new HashSet<>(analyticsUrls);

        // A set holds each string once, so two events with every field identical, including the
        // date, are stored as one entry.
        if (!urls.contains(s)) {
            urls.add(s);
        }

        // apply updates the in-memory preferences at once and writes to disk in the background.
        // The synchronized methods keep one read-modify-write from interleaving with another.
        editor.putStringSet(ANALYTICS_URLS, new HashSet<>(urls));
        editor.apply();
    }

    private synchronized void removeFromQueue(String url) {
        // Lowercased to match the stored form. Strings coming from getAnalyticsInQueue are already
        // lowercase, so this leaves them unchanged.
        String s = url.toLowerCase();
        SharedPreferences.Editor editor = mSharedPreferences.edit();

        final Set<String> analyticsUrls = mSharedPreferences.getStringSet(ANALYTICS_URLS, new HashSet<>());
        final Set<String> urls = new HashSet<>(analyticsUrls);

        // If the entry is already gone, the set is written back unchanged.
        if (urls.contains(s)) {
            urls.remove(s);
        }

        editor.putStringSet(ANALYTICS_URLS, new HashSet<>(urls));
        editor.apply();
    }

    private synchronized ArrayList<String> getAnalyticsInQueue() {
        // A null default means that when nothing has been queued yet, an empty list is returned.
        Set<String> urls = mSharedPreferences.getStringSet(ANALYTICS_URLS, null);

        ArrayList<String> analyticsList = new ArrayList<>();
        if (urls != null) {
            for (String url : urls) {
                analyticsList.add(url);
            }
        }
        return analyticsList;
    }

    // Sends every queued analytic; each one that is sent successfully is removed from the queue
    private void processQueue() {
        // Works on a snapshot list, so events queued while sending stay for the next dispatch.
        ArrayList<String> analyticsInQueue = getAnalyticsInQueue();

        for (final String analyticString : analyticsInQueue) {
            // Rebuilds the lowercased query map from the stored string; its keys are lowercase,
            // unlike those built in getQueryString.
            HashMap<String, String> queryMap = new HashMap<>(MapUtil.stringToMap(analyticString));
            Call<ResponseBody> call = mEndpoint.sendAnalytic(queryMap);
            // Each entry is sent as its own asynchronous call. Removal happens later in the
            // callback, through the synchronized removeFromQueue.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        removeFromQueue(analyticString);
                        MCLog.v(TAG, "Analytic send successful");
                    } else {
                        // A non-successful response or a failure leaves the entry in the stored
                        // set, so it is sent again on the next dispatch.
                        MCLog.e(TAG, "Analytic did not send");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    MCLog.e(TAG, "Analytic did not send");
                }
            });
        }
    }

    /**
     * Supplies the date string stamped on each queued event.
     */
    interface DateCallback {
        String getDate();
    }
}
