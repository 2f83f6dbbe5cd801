/*
 * Builds and sends the app's server API calls. Each public method starts a query URL from one of
 * the relative endpoint paths below with mRequestBuilder, adds the parameters it needs, and hands
 * the URL to the inherited sendRequest or straight to mRequestQueue. The response is parsed into
 * the given model class and passed to the caller's Volley listener or error listener. Methods
 * return at once, and results arrive only through those callbacks. Checks on mAppInfo (Amazon or
 * Google, Pocketmags, proofing) pick the endpoint and the identity parameters. Account and
 * purchase calls add the inherited purchasingRetryPolicy, while catalog and settings reads use the
 * shorter sendRequest form.
 */
package com.dorvavo.magclonerbase.requests;

import android.content.Context;
import android.net.Uri;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.model.GetAllEmailSettings;
import com.dorvavo.magclonerbase.model.GetEmailSettings;
import com.dorvavo.magclonerreader.datamodel.pocketmags.PmPromotion;
import com.dorvavo.magclonerreader.databases.json.JsonDB;
import com.dorvavo.magclonerreader.datamodel.GetSubscriptions;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.UserDetails;
import com.dorvavo.magclonerreader.datamodel.pocketmags.GetIssueMagazine;
import com.dorvavo.magclonerreader.datamodel.pocketmags.GetPMPointsData;
import com.dorvavo.magclonerreader.datamodel.pocketmags.GetPromotions;
import com.dorvavo.magclonerreader.datamodel.pocketmags.GetRecommendedTitles;
import com.dorvavo.magclonerreader.datamodel.pocketmags.GetStoreCategories;
import com.dorvavo.magclonerreader.datamodel.post.ReferralData;
import com.dorvavo.magclonerreader.datamodel.v5.BaseJsonResponse;
import com.dorvavo.magclonerreader.datamodel.v5.GetIssues;
import com.dorvavo.magclonerreader.datamodel.v5.GetLogin;
import com.dorvavo.magclonerreader.datamodel.v5.GetMagazine;
import com.dorvavo.magclonerreader.datamodel.v5.GetMagazines;
import com.dorvavo.magclonerreader.datamodel.v5.GetMultiTitle;
import com.dorvavo.magclonerreader.datamodel.v5.GetPrintSubs;
import com.dorvavo.magclonerreader.datamodel.v5.GetPublisherTitles;
import com.dorvavo.magclonerreader.datamodel.v5.PurchaseIssueResponse;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.server.RequestBuilder;
import com.dorvavo.magclonerreader.server.RequestsBase;
import com.dorvavo.magclonerreader.server.volley.GsonRequest;
import com.dorvavo.magclonerreader.server.volley.PostJsonRequest;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Adds no state of its own. It relies on the inherited mRequestBuilder, mAppInfo, mAccountData,
 * mRequestQueue, mJsonDB and purchasingRetryPolicy, so everything a request needs comes from what
 * the constructor passes up to RequestsBase.
 */
public class AppRequests extends RequestsBase{

    // <editor-fold defaultstate="collapsed" desc="URLs">

    private final static String URL_GET_SUBSCRIPTIONS = "GetSubscriptionInfo/GetSubscriptionInfo";
    /**
     * Endpoint paths are relative and case varies between them. Each one is handed to
     * mRequestBuilder.newUrl, which begins every URL chain in this class. Changing a string here
     * changes only the path sent, not the parameters, which are added by each calling method.
     */
    private final static String URL_GET_PRINT_SUBS = "getsubscriptioninfo/getprintsubscriptioninfo";
    private final static String URL_GET_MORE_FROM_PUB = "GetPublisherInfo/GetPublisherTitlesInfo";

    /**
     * The login group comes in Google and Amazon pairs. The methods below pick one side of each
     * pair with mAppInfo.isAmazon(), and the Amazon side always also adds the package.
     */
    private final static String URL_GOOGLE_LOGIN = "Android/AndroidIdSignIn";
    private static final String URL_GOOGLE_MERGE_ACCOUNTS = "android/androidLinkAccounts";
    private static final String URL_GOOGLE_REGISTER_ANON = "android/RegisterAnonAndroidUser";
    private static final String URL_LOGOUT_GOOGLE = "android/unlinkaccount";
    private final static String URL_GOOGLE_REGISTER_POCKETMSAGS = "Android/AndroidRegister";
    private final static String URL_AMAZON_REGISTER_POCKETMAGS = "Amazon/AmazonRegister";
    private final static String URL_LOGIN_READONLY = "Login/LoginPmAndroid";
    private final static String URL_LOGIN_PROOFING = "Login/LoginProofingApp";
    private final static String URL_AMAZON_REGISTER_ANON = "amazon/RegisterAnonAmazonUser";
    private final static String URL_AMAZON_MERGE_ACCOUNTS = "Amazon/AmazonLinkAccounts";
    private final static String URL_AMAZON_LOGIN = "Amazon/AmazonIdSignIn";
    private final static String URL_SEND_MISSING_IAPS = "amazon/missinginapp";

    /**
     * The catalog group is used by the store-browsing methods. Most of them pass a hard-coded
     * store id rather than the default one.
     */
    private final static String URL_PM_GET_CATEGORIES = "getcategories/getcategories";
    private final static String URL_PM_GET_SUB_CATEGORY = "gettitlesforsubcategory/gettitlesforsubcategory";
    private final static String URL_PM_RANDOM_TITLES_FOR_TITLE = "GetCrossPromotions/GetRandomTitlesFromTitleSubCategory";
    private final static String URL_PM_GET_TOP_CATEGORY_ISSUES = "getcategories/GetTopCategoryIssuesPaged";
    private final static String URL_PM_GET_LASTEST_ISSUES_FOR_CATEGORY = "GetCategories/GetLatestCategoryIssuesPaged";
    private final static String URL_PM_GET_TOP_SUBS = "GetTopsubscriptions/GetTopsubscriptions";
    private final static String URL_PM_GET_FEATURED_ISSUES = "GetIssues/GetFeaturedIssues";
    private final static String URL_PM_PROMOTIONS = "getpmpromotions/getpmpromotions";
    private final static String URL_PM_GET_REGISTER_ISSUES = "GetComplimentaryIssues/GetRegistrationComplimentaryIssues";
    private final static String URL_PM_GET_POINTS = "Points/GetUserPointBalance";
    private final static String URL_PM_GET_PENDING_POINTS = "Points/GetUserPendingPoints";
    private final static String URL_PM_GET_RECOMMENDED_TITLES = "GetIssues/GetRecommendedUserTitles";
    private final static String URL_PM_GET_USER_LATEST_ISSUES = "GetLatestIssues/GetUserLatestIssues";
    private final static String URL_PM_GET_ALL_USER_TITLES = "getallusertitles/getallusertitles";
    private final static String URL_PM_SEARCH = "search/searchV2";
    private final static String URL_PM_SEARCH_SUGGESTIONS = "search/suggestions";
    private final static String URL_PM_LATEST_EPUB = "getissues/getlatestepubissues";
    private final static String URL_PM_LATEST_CUSTOM = "getissues/getlatestcustomissues";

    /**
     * Every purchase path here is sent with ignoreCache true and purchasingRetryPolicy. The Amazon
     * paths come in plain and "pm" variants, chosen by mAppInfo.isPocketmagsApp().
     */
    private final static String URL_PURCHASE_ISSUE_WITH_CREDIT = "SubscriptionCreditPurchase/SubscriptionCreditPurchase";
    private final static String URL_PURCHASE_FREE_ISSUE = "Purchase/CreateFreeAppleUserPurchase";
    private final static String URL_PURCHASE_SINGLE_ISSUE_GOOGLE = "AndroidPurchase/IssuePurchase";
    private static final String URL_PURCHASE_CREDIT_SUBSCRIPTION = "androidpurchase/CreateAndroidCreditBaseSubscription";
    private static final String URL_PURCHASE_AUTO_SUB_GOOGLE2 = "createsubscription/CreateAndroidAutoRenewableSubscription2";
    private static final String URL_PURCHASE_AUTO_SUB_AMAZON = "amazonpurchase2/createsubscription";
    private static final String URL_PURCHASE_AUTO_SUB_AMAZON_PM = "amazonpurchase2/createsubscriptionpm";
    private static final String URL_PURCHASE_SINGLE_ISSUE_AMAZON = "amazonpurchase2/issuepurchase";
    private static final String URL_PURCHASE_SINGLE_ISSUE_AMAZON_PM = "amazonpurchase2/issuepurchasepm";

    private final static String URL_CHECK_EMAIL_EXISTS = "login/IsAnUser";

    private static final String URL_USE_GIFT = "Gifts/UseGiftCode";
    private static final String URL_USE_GIFT_PM = "Gifts/UseGiftCodePM";

    private static final String URL_REFERRAL = "Android/SendReferralLink";

    private final static String URL_CHECK_SERVER = "CheckServer/CheckServer";

    private static final String URL_FORGOTTEN_PASSWORD = "login/passwordrecovery";

    private static final String URL_GET_ISSUE_BY_READER_URL = "getissues/GetIssueByReaderURL";
    private static final String URL_GET_MAGAZINE_BY_SLUG_URL = "getissues/GetTitleFromSlug";

    /**
     * The user opt-in group covers push tokens, per-title and all-title contact preferences, and
     * issue notifications. Every URL in the group carries the user guid.
     */
    private static final String URL_SET_PUSH_NOTIFICATION_ID = "useroptin/SetPushNotificationOptions";

    private static final String URL_GET_ALL_EMAIL_SETTINGS = "useroptin/GetAllTitleUserContactPreferences";
    private static final String URL_SET_EMAIL_SETTINGS = "useroptin/SetTitleUserContactPreferences";
    private static final String URL_GET_EMAIL_SETTINGS = "useroptin/GetTitleUserContactPreferences";
    private static final String URL_GET_ALL_ISSUE_NOTIFICATIONS = "useroptin/getalluserissuenotifications";
    private static final String URL_GET_ISSUE_NOTIFICATION = "useroptin/getuserissuenotification";
    private static final String URL_SET_ISSUE_NOTIFICATION = "useroptin/setuserissuenotification";

    private static final String URL_MULTI_TITLE_MAGAZINES = "GetTitlesForStoreId/GetTitlesForStoreId";
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Constructor">
    public AppRequests(
            Context context,
            RequestQueue requestQueue,
            JsonDB JsonDB,
            AppInfo appInfo,
            DeviceInfo deviceInfo,
            RequestBuilder requestBuilder,
            AccountData accountData,
            MCPreferences preferences
    ) {
        // All shared collaborators are handed to RequestsBase, which owns the queue, builder and
        // account data that every method below reads.
        super(context, requestQueue, JsonDB, appInfo, deviceInfo, requestBuilder, accountData, preferences);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="API calls">

    public void getMoreFromPublisher(String titleGuid, Response.Listener<GetPublisherTitles> listener, Response.ErrorListener errorListener ) {
        // The second argument to sendRequest is false here. Elsewhere that position receives the
        // caller's ignoreCache flag, so this call never asks for it to be ignored.
        String url = mRequestBuilder
                .newUrl(URL_GET_MORE_FROM_PUB)
                .addTitleGuid(titleGuid)
                .build();
        sendRequest(url, false, GetPublisherTitles.class, listener, errorListener, false);
    }

    /**
     * Built the same way as getMoreFromPublisher but against the print-subscription path, and it
     * parses into GetPrintSubs.
     */
    public void getPrintSubsAvailability(String titleGuid, Response.Listener<GetPrintSubs> listener, Response.ErrorListener errorListener ) {
        String url = mRequestBuilder
                .newUrl(URL_GET_PRINT_SUBS)
                .addTitleGuid(titleGuid)
                .build();
        sendRequest(url, false, GetPrintSubs.class, listener, errorListener, false);
    }

    public void getSubscriptions(Magazine magazine, Response.Listener<GetSubscriptions> listener, Response.ErrorListener errorListener, boolean ignoreCache) {
        // A null magazine means no request is sent and neither listener is ever called. A caller
        // waiting on a callback must not pass null.
        if( magazine != null ) {
            // The URL carries the title guid, the default store id and the current user's guid.
            // The user guid comes from builder state, not from a parameter.
            String url = mRequestBuilder
                    .newUrl(URL_GET_SUBSCRIPTIONS)
                    .addTitleGuid(magazine.getTitleGuid())
                    .addDefaultStoreId()
                    .addUserGuid()
                    .build();
            // Passes the caller's ignoreCache flag through. Its sixth argument is true, as for the
            // other per-user calls such as checkEmailExists and the opt-in settings.
            sendRequest(url, ignoreCache, GetSubscriptions.class, listener, errorListener, true);
        }
    }

    public void login(Response.Listener<GetLogin> listener, Response.ErrorListener errorListener ) {
        // The builder is chosen by platform first and then finished with a shared tail. Both
        // branches start with newUrl so the path comes before any parameter.
        RequestBuilder requestBuilder;
        // Example: on an Amazon build the URL is Amazon/AmazonIdSignIn with the Amazon id and
        // package. On any other build it is Android/AndroidIdSignIn with the Google id. Both then
        // get the default login store id.
        if( mAppInfo.isAmazon() ) {
            requestBuilder = mRequestBuilder
                    .newUrl(URL_AMAZON_LOGIN)
                    .addAmazonId()
                    .addPackage();
        } else {
            requestBuilder = mRequestBuilder
                    .newUrl(URL_GOOGLE_LOGIN)
                    .addGoogleId();
        }
        String url = requestBuilder
                .addDefaultLoginStoreId()
                .build();

        // Sent with the cache flag true and purchasingRetryPolicy, like the other account calls.
        // Any retry behaviour is set by that inherited policy.
        sendRequest(url, true, GetLogin.class, listener, errorListener, true, purchasingRetryPolicy);
    }

    /**
     * Only a Google path exists for this call, so it is built with the Google id even on Amazon
     * builds. Here the login store id is added before the id, unlike in login.
     */
    public void logoutGoogle(Response.Listener<GetLogin> listener, Response.ErrorListener errorListener ) {
        RequestBuilder requestBuilder;
        requestBuilder = mRequestBuilder
                .newUrl(URL_LOGOUT_GOOGLE)
                .addDefaultLoginStoreId()
                .addGoogleId();
        String url = requestBuilder.build();
        sendRequest(url, true, GetLogin.class, listener, errorListener, true, purchasingRetryPolicy);
    }

    /**
     * The device parameter is hard-coded to "android". The response is parsed as GetLogin, the
     * same model as a full sign-in.
     */
    public void registerGoogleAnon(Response.Listener<GetLogin> listener, Response.ErrorListener errorListener ) {
        String url = mRequestBuilder
                .newUrl(URL_GOOGLE_REGISTER_ANON)
                .addDefaultLoginStoreId()
                .addGoogleId()
                .addStringParameter("device", "android")
                .build();
        sendRequest(url, true, GetLogin.class, listener, errorListener, true, purchasingRetryPolicy);
    }

    /**
     * Links the store-account identity (Amazon id with package, or Google id) to the email and
     * password. Both are added after the shared login store id. The password is added as given,
     * without the Uri.encode step that registerPocketmags applies.
     */
    public void mergeAccounts(String email, String password, Response.Listener<BaseJsonResponse> listener, Response.ErrorListener errorListener) {
        RequestBuilder requestBuilder;
        if( mAppInfo.isAmazon() ) {
            requestBuilder = mRequestBuilder
                    .newUrl(URL_AMAZON_MERGE_ACCOUNTS)
                    .addAmazonId()
                    .addPackage();
        } else {
            requestBuilder = mRequestBuilder
                    .newUrl(URL_GOOGLE_MERGE_ACCOUNTS)
                    .addGoogleId();
        }
        String url = requestBuilder
                .addDefaultLoginStoreId()
                .addEmail(email)
                .addPassword(password)
                .build();
        sendRequest(url, true, BaseJsonResponse.class, listener, errorListener, true, purchasingRetryPolicy);
    }

    public void registerPocketmags(
            String email,
            String password,
            boolean receiveAppNotifications,
            boolean sharePreferences,
            Response.Listener<BaseJsonResponse> listener,
            Response.ErrorListener errorListener
    ) {
        // The platform branch mirrors mergeAccounts. The shared tail adds both the login store id
        // and the default store id, then the credentials and the two opt-in flags.
        RequestBuilder requestBuilder;

        if( mAppInfo.isAmazon() ) {
            requestBuilder = mRequestBuilder
                    .newUrl(URL_AMAZON_REGISTER_POCKETMAGS)
                    .addAmazonId()
                    .addPackage();
        } else {
            requestBuilder = mRequestBuilder
                    .newUrl(URL_GOOGLE_REGISTER_POCKETMSAGS)
                    .addGoogleId();
        }

        String url = requestBuilder
                .addDefaultLoginStoreId()
                .addDefaultStoreId()
                .addEmail(email)
                .addPassword(Uri.encode(password))
                .addOptIn(receiveAppNotifications)
                .addPartnerOptIn(sharePreferences)
                .build();
        sendRequest(url, true, BaseJsonResponse.class, listener, errorListener, true, purchasingRetryPolicy);
    }

    /**
     * The Amazon counterpart of registerGoogleAnon. It uses the Amazon id and package, but there
     * is no device parameter, and the response is parsed as BaseJsonResponse rather than GetLogin.
     */
    public void registerAmazonAnon(Response.Listener<BaseJsonResponse> listener, Response.ErrorListener errorListener ) {
        String url = mRequestBuilder
                .newUrl(URL_AMAZON_REGISTER_ANON)
                .addDefaultLoginStoreId()
                .addAmazonId()
                .addPackage()
                .build();
        sendRequest(url, true, BaseJsonResponse.class, listener, errorListener, true, purchasingRetryPolicy);
    }

    public void readOnlyLogin(String email, String password, Response.Listener<GetLogin> listener, Response.ErrorListener errorListener ) {
        // A proofing build logs in through its own path and adds this app's own title guid. Every
        // other build uses the read-only login path with no title guid. Both then add the default
        // store id, email and password.
        RequestBuilder requestBuilder;
        if( mAppInfo.isProofingApp() ) {
            requestBuilder = mRequestBuilder
                    .newUrl(URL_LOGIN_PROOFING)
                    .addThisTitleGuid();
        } else {
            requestBuilder = mRequestBuilder
                    .newUrl(URL_LOGIN_READONLY);
        }

        String url = requestBuilder
                .addDefaultStoreId()
                .addEmail(email)
                .addPassword(password)
                .build();
        sendRequest(url, true, GetLogin.class, listener, errorListener, true, purchasingRetryPolicy);
    }

    /**
     * Spends subscription credit on the given issue id for the current user.
     */
    public void purchaseIssueWithCredit(int issueId, Response.Listener<PurchaseIssueResponse> listener, Response.ErrorListener errorListener) {
        String url = mRequestBuilder
                .newUrl(URL_PURCHASE_ISSUE_WITH_CREDIT)
                .addUserGuid()
                .addIssueId(issueId)
                .build();
        sendRequest(url, true, PurchaseIssueResponse.class, listener, errorListener, true, purchasingRetryPolicy);
    }

    /**
     * Built exactly like purchaseIssueWithCredit but against the free-purchase path, so only the
     * endpoint decides which kind of purchase the server records.
     */
    public void purchaseFreeIssue(int issueId, Response.Listener<PurchaseIssueResponse> listener, Response.ErrorListener errorListener) {
        String url = mRequestBuilder
                .newUrl(URL_PURCHASE_FREE_ISSUE)
                .addUserGuid()
                .addIssueId(issueId)
                .build();
        sendRequest(url, true, PurchaseIssueResponse.class, listener, errorListener, true, purchasingRetryPolicy);
    }

    /**
     * Forwards Google's purchase JSON and signature as plain string parameters so the server can
     * check them. The default store id is added last.
     */
    public void purchaseVerifySingleIssueGoogle(String jsonData, String signature, Response.Listener<PurchaseIssueResponse> listener, Response.ErrorListener errorListener) {
        String url = mRequestBuilder
                .newUrl(URL_PURCHASE_SINGLE_ISSUE_GOOGLE)
                .addUserGuid()
                .addStringParameter("jsondata", jsonData)
                .addStringParameter("signature",signature)
                .addDefaultStoreId()
                .build();
        sendRequest(url, true, PurchaseIssueResponse.class, listener, errorListener, true, purchasingRetryPolicy);
    }

    public void purchaseAutoSubGoogle2(String subId, String orderId, String purchaseToken, String packageName, String subName, Response.Listener<BaseJsonResponse> listener, Response.ErrorListener errorListener) {
        // Sends the subscription id, the purchase token as "subtoken", the order id as
        // "transactionid" and the subscription name. The package name comes from addPackageName().
        String url = mRequestBuilder
                .newUrl(URL_PURCHASE_AUTO_SUB_GOOGLE2)
                .addDefaultStoreId()
                .addUserGuid()
                .addStringParameter("titleSubscriptionId", subId)
                .addPackageName()
                .addStringParameter("subtoken",purchaseToken)
                .addStringParameter("transactionid", orderId)
                .addStringParameter("subname", subName )
                .build();
        sendRequest(url, true, BaseJsonResponse.class, listener, errorListener, true, purchasingRetryPolicy);
    }

    /**
     * Unlike the other Google purchase calls, the subscription id here is an int added with
     * addIntParameter, and the title guid is sent explicitly.
     */
    public void purchaseCreditSubscription(String titleGuid, int subId, String jsonData, String signature, Response.Listener<BaseJsonResponse> listener, Response.ErrorListener errorListener) {
        String url = mRequestBuilder
                .newUrl(URL_PURCHASE_CREDIT_SUBSCRIPTION)
                .addUserGuid()
                .addTitleGuid(titleGuid)
                .addIntParameter("titleSubscriptionId",subId)
                .addStringParameter("jsondata", jsonData)
                .addStringParameter("signature", signature)
                .addDefaultStoreId()
                .build();
        sendRequest(url, true, BaseJsonResponse.class, listener, errorListener, true, purchasingRetryPolicy);
    }

    /**
     * A null issue throws NullPointerException in the non-Pocketmags branch, where getAmazonSku is
     * called on it.
     */
    public void purchaseSingleIssueAmazon(Issue issue, String receiptId, boolean free, Response.Listener<PurchaseIssueResponse> listener, Response.ErrorListener errorListener) {
        String url;
        // The Pocketmags path identifies the issue through addIssueId(issue), while the plain path
        // sends the issue's Amazon SKU. Both add the store ids, the Amazon id, the receipt id, the
        // package name and the free flag.
        if( mAppInfo.isPocketmagsApp() ) {
            url = mRequestBuilder
                    .newUrl(URL_PURCHASE_SINGLE_ISSUE_AMAZON_PM)
                    .addDefaultStoreId()
                    .addDefaultLoginStoreId()
                    .addAmazonId()
                    .addReceiptId(receiptId)
                    .addPackageName()
                    .addIssueId(issue)
                    .addFree(free)
                    .build();
        } else {
            url = mRequestBuilder
                    .newUrl(URL_PURCHASE_SINGLE_ISSUE_AMAZON)
                    .addDefaultStoreId()
                    .addDefaultLoginStoreId()
                    .addAmazonId()
                    .addReceiptId(receiptId)
                    .addPackageName()
                    .addSku(issue.getAmazonSku())
                    .addFree(free)
                    .build();
        }
        sendRequest(url, true, PurchaseIssueResponse.class, listener, errorListener, true, purchasingRetryPolicy);
    }

    public void purchaseAutoSubAmazon(String subscriptionSku, String purchaseToken, Response.Listener<BaseJsonResponse> listener, Response.ErrorListener errorListener) {
        String url;
        // The purchase token is sent as the receipt id. Only the Pocketmags path adds the
        // subscription SKU, so on other builds subscriptionSku is not placed in the URL.
        if( mAppInfo.isPocketmagsApp() ) {
            url = mRequestBuilder
                    .newUrl(URL_PURCHASE_AUTO_SUB_AMAZON_PM)
                    .addDefaultStoreId()
                    .addDefaultLoginStoreId()
                    .addAmazonId()
                    .addReceiptId(purchaseToken)
                    .addPackageName()
                    .addSubscriptionSku(subscriptionSku)
                    .build();

        } else {
            url = mRequestBuilder
                    .newUrl(URL_PURCHASE_AUTO_SUB_AMAZON)
                    .addDefaultStoreId()
                    .addDefaultLoginStoreId()
                    .addAmazonId()
                    .addReceiptId(purchaseToken)
                    .addPackageName()
                    .build();
        }
        sendRequest(url, true, BaseJsonResponse.class, listener, errorListener, true, purchasingRetryPolicy);
    }

    /**
     * Reports missing in-app products without waiting for an answer. The null listener and error
     * listener mean the caller never learns whether the report was accepted.
     */
    public void sendMissingIaps(String appName, String jsonAddOns) {
        String url;
        try {
            // Both values are percent-encoded as UTF-8 before being handed to the builder, so JSON
            // braces, quotes and spaces in jsonAddOns reach the server as escapes.
            url = mRequestBuilder
                    .newUrl(URL_SEND_MISSING_IAPS)
                    .addStringParameter("appname", URLEncoder.encode(appName, "UTF-8"))
                    .addStringParameter("missingiaps", URLEncoder.encode(jsonAddOns, "UTF-8"))
                    .build();
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this path is not reached in practice. If it were,
            // the stack trace is printed and nothing is sent.
            e.printStackTrace();
            return;
        }
        sendRequest(url, true, BaseJsonResponse.class, null, null, false);
    }

    /**
     * Uses the default store id and lets the caller choose whether to ignore the cache.
     */
    public void getStoreCategories(Response.Listener<GetStoreCategories> listener, Response.ErrorListener errorListener, boolean ignoreCache) {
        String url = mRequestBuilder
                .newUrl(URL_PM_GET_CATEGORIES)
                .addDefaultStoreId()
                .build();
        sendRequest(url, ignoreCache, GetStoreCategories.class, listener, errorListener, false);
    }

    public void getTitlesForSubCategory(int subCategoryId, Response.Listener<GetMagazines> listener, Response.ErrorListener errorListener, boolean ignoreCache) {
        // Store id 12 is fixed here rather than taken from the app.
        String url = mRequestBuilder
                .newUrl(URL_PM_GET_SUB_CATEGORY)
                .addStoreId(12)
                .addIntParameter("subcategoryid", subCategoryId)
                .build();
        sendRequest(url, ignoreCache, GetMagazines.class, listener, errorListener, false);
    }

    public void getRandomTitlesForTitle(Magazine magazine, Response.Listener<GetMagazines> listener, Response.ErrorListener errorListener, boolean ignoreCache) {
        // The magazine must be non-null because its title guid is read directly. The amount is
        // fixed at 30 titles.
        String url = mRequestBuilder
                .newUrl(URL_PM_RANDOM_TITLES_FOR_TITLE)
                .addStoreId(12)
                .addTitleGuid(magazine.getTitleGuid())
                .addAmount(30)
                .build();
        sendRequest(url, ignoreCache, GetMagazines.class, listener, errorListener, false);
    }


    /**
     * The only catalog call where the caller supplies the store id. Days is fixed at 7, and the
     * page and amount come in from the caller so results can be fetched page by page.
     */
    public void getTopCategoryIssues(int categoryId, int page, int storeId, int amount, Response.Listener<GetIssueMagazine> listener, Response.ErrorListener errorListener, boolean ignoreCache) {
        String url = mRequestBuilder
                .newUrl(URL_PM_GET_TOP_CATEGORY_ISSUES)
                .addStoreId(storeId)
                .addDays(7)
                .addAmount(amount)
                .addUserGuid()
                .addPage(page)
                .addIntParameter("categoryid", categoryId)
                .build();
        sendRequest(url, ignoreCache, GetIssueMagazine.class, listener, errorListener, false);
    }

    public void getLatestIssuesForCategory(int categoryId, int page, int amount, Response.Listener<GetIssueMagazine> listener, Response.ErrorListener errorListener, boolean ignoreCache) {
        // Same shape as getTopCategoryIssues but with store id fixed at 11. Example: page 2 with
        // amount 20 sends page=2, amount=20, days=7, plus the category id and the user guid.
        String url = mRequestBuilder
                .newUrl(URL_PM_GET_LASTEST_ISSUES_FOR_CATEGORY)
                .addStoreId(11)
                .addDays(7)
                .addAmount(amount)
                .addUserGuid()
                .addPage(page)
                .addIntParameter("categoryid", categoryId)
                .build();
        sendRequest(url, ignoreCache, GetIssueMagazine.class, listener, errorListener, false);
    }

    public void getTopSubscriptions(
            Response.Listener<GetMagazines> listener,
            Response.ErrorListener errorListener,
            boolean ignoreCache
    ) {
        // Fixed store 11, a 30-day window and 30 results. Auto-renewable subscriptions are asked
        // for explicitly with showAutoRenewables true.
        String url = mRequestBuilder
                .newUrl(URL_PM_GET_TOP_SUBS)
                .addStoreId(11)
                .addDays(30)
                .addAmount(30)
                .addBooleanParameter("showAutoRenewables", true)
                .build();
        sendRequest(url, ignoreCache, GetMagazines.class, listener, errorListener, false);
    }

    public void getFeaturedIssues(
            Response.Listener<GetIssueMagazine> listener,
            Response.ErrorListener errorListener,
            boolean ignoreCache
    ) {
        // Takes no paging or amount. Only store 11, the user guid and a 7-day window are sent.
        String url = mRequestBuilder
                .newUrl(URL_PM_GET_FEATURED_ISSUES)
                .addStoreId(11)
                .addUserGuid()
                .addDays(7)
                .build();
        sendRequest(url, ignoreCache, GetIssueMagazine.class, listener, errorListener, false);
    }

    public void getPromotions(Response.Listener<GetPromotions> listener, Response.ErrorListener errorListener, boolean ignoreCache) {
        // Unlike the fixed-store catalog calls, promotions use the default store id. They also
        // request auto-renewable items.
        String url = mRequestBuilder
                .newUrl(URL_PM_PROMOTIONS)
                .addDefaultStoreId()
                .addUserGuid()
                .addBooleanParameter("showAutoRenewables", true)
                .build();
        sendRequest(url, ignoreCache, GetPromotions.class, listener, errorListener, false);
    }

    public void getAllUserTitles(Response.Listener<GetMagazines> listener, Response.ErrorListener errorListener, boolean ignoreCache) {
        // The app's store id is passed through the inherited getFilterableStoreId before being
        // sent, so the value on the wire may differ from mAppInfo.getStoreId().
        String url = mRequestBuilder
                .newUrl(URL_PM_GET_ALL_USER_TITLES)
                .addStoreId(getFilterableStoreId(mAppInfo.getStoreId()))
                .addUserGuid()
                .build();
        sendRequest(url, ignoreCache, GetMagazines.class, listener, errorListener, false);
    }

    public void pmSearchTitles(String searchTerm, Response.Listener<GetMagazines> listener, Response.ErrorListener errorListener) {
        // The search text is Uri.encoded before being added. The store id is 14 passed through
        // getFilterableStoreId. The cache flag is always true, so results are requested fresh on
        // every call.
        String url = mRequestBuilder
                .newUrl(URL_PM_SEARCH)
                .addStoreId(getFilterableStoreId(14))
                .addStringParameter("searchtext", Uri.encode(searchTerm))
                .addUserGuid()
                .build();
        sendRequest(url, true, GetMagazines.class, listener, errorListener, false);
    }

    public void getSearchSuggestions(String searchTerm, Response.Listener<GetMagazines> listener, Response.ErrorListener errorListener) {
        // Same parameters as pmSearchTitles against the suggestions path. The parameters are added
        // in a different order, with the user guid before the search text.
        String url = mRequestBuilder
                .newUrl(URL_PM_SEARCH_SUGGESTIONS)
                .addStoreId(getFilterableStoreId(14))
                .addUserGuid()
                .addStringParameter("searchtext", Uri.encode(searchTerm))
                .build();
        sendRequest(url, true, GetMagazines.class, listener, errorListener, false);
    }

    public void getUserLatestIssues(Response.Listener<GetIssueMagazine> listener, Response.ErrorListener errorListener, boolean ignoreCache) {
        // Uses the filtered app store id with a 7-day window and 30 results. It is the only
        // catalog read here whose sixth sendRequest argument is true.
        String url = mRequestBuilder
                .newUrl(URL_PM_GET_USER_LATEST_ISSUES)
                .addStoreId(getFilterableStoreId(mAppInfo.getStoreId()))
                .addDays(7)
                .addAmount(30)
                .addUserGuid()
                .build();
        sendRequest(url, ignoreCache, GetIssueMagazine.class, listener, errorListener, true);
    }

    public void getUserRecommendedTitles(Response.Listener<GetRecommendedTitles> listener, Response.ErrorListener errorListener, boolean ignoreCache) {
        // Besides the default store id, a separate "filteredStoreId" of 11 is sent, and the result
        // count is fixed at 30.
        String url = mRequestBuilder
                .newUrl(URL_PM_GET_RECOMMENDED_TITLES)
                .addDefaultStoreId()
                .addUserGuid()
                .addAmount(30)
                .addIntParameter("filteredStoreId", 11)
                .build();
        sendRequest(url, ignoreCache, GetRecommendedTitles.class, listener, errorListener, false);
    }

    public void getPMPoints(Response.Listener<GetPMPointsData> listener, Response.ErrorListener errorListener, boolean isPending) {
        String url;
        // isPending picks between the pending-points path and the balance path. Both carry only
        // the user guid and parse into GetPointsData, and both are always requested with the cache
        // flag true.
        if( isPending ) {
            url = mRequestBuilder
                .newUrl(URL_PM_GET_PENDING_POINTS)
                .addUserGuid()
                .build();
        } else {
            url = mRequestBuilder
                .newUrl(URL_PM_GET_POINTS)
                .addUserGuid()
                .build();
        }
        sendRequest(url,true, GetPMPointsData.class, listener, errorListener, false);
    }

    public void getRegisterIssues(Response.Listener<GetIssueMagazine> listener, Response.ErrorListener errorListener) {
        // Fetches the complimentary issues tied to registration for the default store and the
        // current user.
        String url = mRequestBuilder
                .newUrl(URL_PM_GET_REGISTER_ISSUES)
                .addDefaultStoreId()
                .addUserGuid()
                .build();
        sendRequest(url,true, GetIssueMagazine.class, listener, errorListener, false);
    }

    public void getStartupPromotions(Response.Listener<ArrayList<PmPromotion>> listener, Response.ErrorListener errorListener) {

    }

    /**
     * Days and amount are both set by the caller, against fixed store 11.
     */
    public void getLatestEpubs(int days, int amount, Response.Listener<GetIssueMagazine> listener, Response.ErrorListener errorListener, boolean ignoreCache) {
        String url = mRequestBuilder
                .newUrl(URL_PM_LATEST_EPUB)
                .addStoreId(11)
                .addDays(days)
                .addAmount(amount)
                .addUserGuid()
                .build();
        sendRequest(url,ignoreCache, GetIssueMagazine.class, listener, errorListener, false);
    }

    /**
     * Identical to getLatestEpubs except for the endpoint path.
     */
    public void getLatestCustom(int days, int amount, Response.Listener<GetIssueMagazine> listener, Response.ErrorListener errorListener, boolean ignoreCache) {
        String url = mRequestBuilder
                .newUrl(URL_PM_LATEST_CUSTOM)
                .addStoreId(11)
                .addDays(days)
                .addAmount(amount)
                .addUserGuid()
                .build();
        sendRequest(url,ignoreCache, GetIssueMagazine.class, listener, errorListener, false);
    }

    /**
     * Needs no user guid, so it can be called before sign-in. Only the store and the email are
     * sent.
     */
    public void checkEmailExists(String email, Response.Listener<BaseJsonResponse> listener, Response.ErrorListener errorListener) {
        String url = mRequestBuilder
                .newUrl(URL_CHECK_EMAIL_EXISTS)
                .addDefaultStoreId()
                .addEmail(email)
                .build();
        sendRequest(url, true, BaseJsonResponse.class, listener, errorListener, true);
    }

    public void useGiftCode(String giftCode, Magazine magazine, Response.Listener<BaseJsonResponse> listener, Response.ErrorListener errorListener) {
        // The endpoint is chosen inline by isPocketmagsApp(). The magazine must be non-null
        // because its title guid is read.
        String url = mRequestBuilder
                .newUrl(mAppInfo.isPocketmagsApp()? URL_USE_GIFT_PM : URL_USE_GIFT)
                .addDefaultStoreId()
                .addUserGuid()
                .addTitleGuid(magazine.getTitleGuid())
                .addStringParameter("giftcode", giftCode)
                .build();
        sendRequest(url, true, BaseJsonResponse.class, listener, errorListener, true);
    }

    public void postReferralData(String url, Response.Listener<BaseJsonResponse> listener, Response.ErrorListener errorListener) {
        // With no user details available, nothing is posted and neither listener is called.
        UserDetails userDetails = mAccountData.getUserDetails();
        if (userDetails != null) {
            // The referral carries the user's guid, this app's title guid and the given link. It
            // is sent as a JSON POST body, not as query parameters, so the URL has only the path.
            ReferralData referralData = new ReferralData(userDetails.getUserGuid(), mAppInfo.getTitleGuid(), url);
            String postUrl = mRequestBuilder
                .newUrl(URL_REFERRAL)
                .build();
            // Goes straight onto mRequestQueue instead of through sendRequest, so none of
            // sendRequest's extra arguments (cache flag, retry policy) apply.
            mRequestQueue.add(new PostJsonRequest<>(
                    postUrl,
                    BaseJsonResponse.class,
                    referralData,
                    listener,
                    errorListener ));
        }
    }

    public void getMultiTitleMagazines(Response.Listener<GetMultiTitle> listener, Response.ErrorListener errorListener) {
        // Sends only the filtered store id, with the cache flag false as in the publisher lookups.
        String url = mRequestBuilder
                .newUrl(URL_MULTI_TITLE_MAGAZINES)
                .addStoreId(getFilterableStoreId(mAppInfo.getStoreId()))
                .build();
        sendRequest(url, false, GetMultiTitle.class, listener, errorListener, false);
    }

    public void getIssueNotification(String titleGuid, Response.Listener<GetEmailSettings> listener, Response.ErrorListener errorListener) {
        // The issue-notification calls reuse the email-settings models: a single title parses into
        // GetEmailSettings, and the all-titles variant into GetAllEmailSettings.
        String url = mRequestBuilder
                .newUrl(URL_GET_ISSUE_NOTIFICATION)
                .addUserGuid()
                .addTitleGuid(titleGuid)
                .build();
        sendRequest(url, true, GetEmailSettings.class, listener, errorListener, true);
    }

    public void getAllIssueNotifications(Response.Listener<GetAllEmailSettings> listener, Response.ErrorListener errorListener) {
        String url = mRequestBuilder
                .newUrl(URL_GET_ALL_ISSUE_NOTIFICATIONS)
                .addUserGuid()
                .build();
        sendRequest(url, true, GetAllEmailSettings.class, listener, errorListener, true);
    }

    public void setIssueNotification(String titleGuid, boolean reminder, Response.Listener<GetEmailSettings> listener, Response.ErrorListener errorListener) {
        // The reminder flag is sent as the "notification" boolean. The reply is parsed as
        // GetEmailSettings, like the read call.
        String url = mRequestBuilder
                .newUrl(URL_SET_ISSUE_NOTIFICATION)
                .addUserGuid()
                .addTitleGuid(titleGuid)
                .addBooleanParameter("notification", reminder)
                .build();
        sendRequest(url, true, GetEmailSettings.class, listener, errorListener, true);
    }

    public void getEmailSettings(String titleGuid, Response.Listener<GetEmailSettings> listener, Response.ErrorListener errorListener) {
        String url = mRequestBuilder
                .newUrl(URL_GET_EMAIL_SETTINGS)
                .addUserGuid()
                .addTitleGuid(titleGuid)
                .build();
        sendRequest(url, true, GetEmailSettings.class, listener, errorListener, true);
    }

    public void getAllEmailSettings(Response.Listener<GetAllEmailSettings> listener, Response.ErrorListener errorListener) {
        String url = mRequestBuilder
                .newUrl(URL_GET_ALL_EMAIL_SETTINGS)
                .addUserGuid()
                .build();
        sendRequest(url, true, GetAllEmailSettings.class, listener, errorListener, true);
    }

    public void setEmailSettings(String titleGuid, boolean emailOptIn, boolean partnerOptIn, Response.Listener<GetEmailSettings> listener, Response.ErrorListener errorListener) {
        // Sends the two opt-in flags separately, as "optin" and "partneroptin", for one title.
        String url = mRequestBuilder
                .newUrl(URL_SET_EMAIL_SETTINGS)
                .addUserGuid()
                .addTitleGuid(titleGuid)
                .addBooleanParameter("optin", emailOptIn)
                .addBooleanParameter("partneroptin", partnerOptIn)
                .build();
        sendRequest(url, true, GetEmailSettings.class, listener, errorListener, true);
    }

    public void setPushNotificationId(String registrationId, Response.Listener<BaseJsonResponse> listener, Response.ErrorListener errorListener) {
        // Registers the device token for this app's own title, taken from addThisTitleGuid()
        // rather than a parameter. The "pushenabled" flag is always sent as true.
        String url = mRequestBuilder
                .newUrl(URL_SET_PUSH_NOTIFICATION_ID)
                .addUserGuid()
                .addThisTitleGuid()
                .addStringParameter("devicetoken", registrationId)
                .addBooleanParameter("pushenabled", true)
                .build();
        sendRequest(url, true, BaseJsonResponse.class, listener, errorListener, true);
    }

    public void isServerAvailable(Response.Listener<BaseJsonResponse> listener, Response.ErrorListener errorListener) {
        String url = mRequestBuilder
                .newUrl(URL_CHECK_SERVER)
                .build();
        // Builds the GsonRequest directly with mJsonDB and adds it to the queue, bypassing
        // sendRequest.
        GsonRequest<BaseJsonResponse> request = new GsonRequest<>(
                url, BaseJsonResponse.class,
                null,
                listener,
                errorListener,
                mJsonDB,
                true);
        mRequestQueue.add(request);
    }

    public void sendForgottenPassword(String email) {
        // The email goes in through the generic "email" string parameter rather than addEmail. The
        // null listeners mean the caller gets no result or error.
        String url = mRequestBuilder
                .newUrl(URL_FORGOTTEN_PASSWORD)
                .addDefaultStoreId()
                .addStringParameter("email", email)
                .build();
        sendRequest(url,false, BaseJsonResponse.class, null, null, false);
    }

    public void getMagazineForUrl(String urlLink, Response.Listener<GetMagazine> listener, Response.ErrorListener errorListener) {
        // Resolves a slug link to a magazine for the default store. No user guid is sent, so the
        // answer does not depend on who is signed in.
        String url = mRequestBuilder
                .newUrl(URL_GET_MAGAZINE_BY_SLUG_URL)
                .addDefaultStoreId()
                .addStringParameter("slugurl", urlLink)
                .build();
        sendRequest(url,true, GetMagazine.class, listener, errorListener, false);
    }

    public void getIssueForUrl(String urlLink, Response.Listener<GetIssues> listener, Response.ErrorListener errorListener) {
        // Unlike getMagazineForUrl, this call includes the user guid, and the link is sent as
        // "readerURL". It parses into GetIssues and is always requested with the cache flag true.
        String url = mRequestBuilder
                .newUrl(URL_GET_ISSUE_BY_READER_URL)
                .addDefaultStoreId()
                .addUserGuid()
                .addStringParameter("readerURL", urlLink)
                .build();
        sendRequest(url,true, GetIssues.class, listener, errorListener, false);
    }

    // </editor-fold>

}
