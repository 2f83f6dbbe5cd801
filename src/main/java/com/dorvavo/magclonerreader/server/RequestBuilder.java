/*
 * Assembles request URLs as text in one mutable field. newUrl starts a URL from a base address and
 * endpoint path, optionally followed by the default query; each add method appends one
 * '&'-prefixed pair; build returns the text. Because the add methods start with '&', they rely on
 * newUrl having added the default parameters, which open the query with '?'. Each newUrl
 * overwrites the single mUrl, so one newUrl-add-build chain must finish before the next begins.
 * The base address depends on the test-server switch and the store, and host can redirect any
 * http(s) address through a system property.
 */
package com.dorvavo.magclonerreader.server;

import android.content.Context;
import android.net.Uri;

import com.dorvavo.magclonerbase.BuildConfig;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.debugTools.DebugSetup;
import com.dorvavo.magclonerreader.utils.AppInfo;

import java.util.Locale;

public class RequestBuilder {

    //region CONSTANTS
    private final static String URL_START_AMAZON = "https://v6.store-a.example/";
    private final static String URL_START_GOOGLE = "https://v6.store-b.example/";
    private final static String URL_START_TEST = "http://request-v6-testing.example/";
    //endregion CONSTANTS

    private String mUrl;
    private final Context mContext;
    private final AppInfo mAppInfo;
    private final AccountData mAccountData;

    //region CONSTRUCTOR
    public RequestBuilder(Context context, AppInfo appInfo, AccountData accountData){
        mContext = context;
        mAppInfo = appInfo;
        mAccountData = accountData;
    }
    //endregion CONSTRUCTOR


    //region PUBLIC METHODS
    public RequestBuilder newUrl(String initialUrl)
    {
        // Uses the base address chosen by getUrlStart and always appends the default parameters.
        return newUrl(getUrlStart(), initialUrl, true);
    }



    public RequestBuilder newUrl(String initialUrl, boolean addDefaultParams)
    {
        return newUrl(getUrlStart(), initialUrl, addDefaultParams);
    }

    public RequestBuilder newUrl(String startUrl, String request, boolean addDefaultParams)
    {
        // Discards any earlier URL; the base constants end in '/', so joining with no separator
        // gives, for example, base plus getissues/getissues.
        mUrl = startUrl + request;

        if(addDefaultParams)
        {
            mUrl = mUrl + getDefaultParameters();
        }

        return this;
    }


    public String build() {
        // Returns the current text without resetting it, so later add calls keep extending the
        // same string until the next newUrl.
        return mUrl;
    }

    public RequestBuilder addThisTitleGuid()
    {
        // Methods that append directly, like this one, send their value as given; only
        // addStringParameter and addReceiptId run the value through Uri.encode.
        mUrl = mUrl +"&titleguid="+mAppInfo.getTitleGuid();
        return this;
    }

    public RequestBuilder addTitleGuid(String titleGuid)
    {
        return addStringParameter("titleguid", titleGuid);
    }

    public RequestBuilder addUserGuid()
    {
        // The user GUID is read from the account's user details at the moment of the call, not
        // when the builder was created.
        mUrl = mUrl +"&userguid="+ mAccountData.getUserDetails().getUserGuid();
        return this;
    }

    public RequestBuilder addDefaultStoreId()
    {
        mUrl = mUrl +"&storeid="+ mAppInfo.getStoreId();
        return this;
    }

    public RequestBuilder addStoreId(int storeId)
    {

        mUrl = mUrl +"&storeid="+ storeId;
        return this;
    }


    public RequestBuilder addIssueId(int issueId)
    {
        mUrl = mUrl +"&issueid="+ issueId;
        return this;
    }

    public RequestBuilder addDays(int days)
    {
        mUrl = mUrl +"&days="+ days;
        return this;
    }

    public RequestBuilder addAmount(int amount)
    {
        mUrl = mUrl +"&amount="+ amount;
        return this;
    }



    public RequestBuilder addHyperlinks(boolean custom)
    {
        // Appends two pairs at once: custom false gives &custombuild=false&removeOverlays=true.
        mUrl = mUrl +"&custombuild="+ custom +"&removeOverlays=true";
        return this;
    }


    public RequestBuilder addAmazonId()
    {
        mUrl = mUrl +"&amazonid="+mAccountData.getUserDetails().getAmazonId();
        return this;
    }

    public RequestBuilder addGoogleId()
    {
        mUrl = mUrl +"&androidid="+mAccountData.getUserDetails().getAndroidId();
        return this;
    }
    public RequestBuilder addPackageName()
    {
        mUrl = mUrl +"&packageName="+mContext.getPackageName();
        return this;
    }

    public RequestBuilder addReceiptId(String receiptId)
    {
        mUrl = mUrl +"&receiptId="+Uri.encode(receiptId);
        return this;
    }

    public RequestBuilder addSku(String sku)
    {
        mUrl = mUrl +"&sku="+sku;
        return this;
    }

    public RequestBuilder addFree(boolean free)
    {
        mUrl = mUrl +"&free="+free;
        return this;
    }

    public RequestBuilder addIssueId(Issue issue)
    {
        // Writes the key as issueId with a capital I, while addIssueId(int) writes issueid.
        mUrl = mUrl +"&issueId="+issue.getId();
        return this;
    }

    public RequestBuilder addDefaultLoginStoreId() {
        mUrl = mUrl +"&loginstoreid="+ mAppInfo.getStoreId();
        return this;
    }

    public RequestBuilder addSubscriptionSku(String inAppPurchaseString) {
        mUrl = mUrl +"&subscriptionsku="+inAppPurchaseString;
        return this;
    }
    public RequestBuilder addPackage()
    {
        mUrl = mUrl +"&apppackage="+mContext.getPackageName();
        return this;
    }

    public RequestBuilder addEmail(String email) {
        return addStringParameter("email", email);
    }

    public RequestBuilder addPage(int page) {
        return addIntParameter("page", page);
    }

    public RequestBuilder addPassword(String password) {
        return addStringParameter("password", password);
    }

    public RequestBuilder addOptIn(boolean optIn) {
        return addBooleanParameter("optin", optIn);
    }

    public RequestBuilder addPartnerOptIn(boolean optIn) {
        return addBooleanParameter("partnerOptIn", optIn);
    }

    public RequestBuilder addIssueGuid(String guid) {
        return addStringParameter("issueguid", guid);
    }

    public RequestBuilder addStringParameter(String param, String value)
    {
        // Uri.encode escapes reserved characters, so a value a+b@c is sent as a%2Bb%40c; the
        // parameter name itself is not encoded.
        mUrl = mUrl +"&"+param+"="+ Uri.encode(value);
        return this;
    }

    public RequestBuilder addBooleanParameter(String param, boolean value)
    {
        mUrl = mUrl +"&"+param+"="+value;
        return this;
    }

    public RequestBuilder addIntParameter(String param, int value)
    {
        mUrl = mUrl +"&"+param+"="+ value;
        return this;
    }
    //endregion PUBLIC METHODS

    //region PRIVATE METHODS
    private String getUrlStart()
    {
        // The test-server switch takes precedence over the store check, and whichever address is
        // chosen then passes through host.
        return host(DebugSetup.useTestServer() ? URL_START_TEST : mAppInfo.isAmazon() ? URL_START_AMAZON : URL_START_GOOGLE);
    }

    /**
     * Puts the stand-in store server named by the system property stub.server (e.g.
     * http://127.0.0.1:8765) in place of the scheme and host of an http(s) URL, keeping its path.
     * Without the property the URL is returned as it is.
     */
    public static String host(String url)
    {
        String stub = System.getProperty("stub.server");
        return stub == null || !url.matches("(?s)https?://.*") ? url
                : stub.replaceFirst("/+$", "") + url.replaceFirst("^https?://[^/]*", "");
    }

    private String getDefaultParameters()
    {
        // Begins with '?', so it must come straight after the path; for an en_GB locale the middle
        // reads &countrycode=GB&languagecode=en, followed by appsku, appversion and
        // device=android.
        return "?platform="+mAppInfo.getPlatform() + getLanguages() + getAppSku() + getAppVersion() + getDevice();
    }

    private String getAppSku() {
        return  "&appsku=" + mContext.getPackageName();
    }

    private String getAppVersion() {
        return  "&appversion=" + BuildConfig.VERSION_NAME;
    }

    private String getDevice() {
        return  "&device=android";
    }

    private String getLanguages()
    {
        String country = Locale.getDefault().getCountry();
        // Read from the default locale on every newUrl call, so a locale change shows up in the
        // next URL built.
        String language = Locale.getDefault().getLanguage();

        return "&countrycode="+country+"&languagecode="+language;
    }
    //endregion PRIVATE METHODS
}
