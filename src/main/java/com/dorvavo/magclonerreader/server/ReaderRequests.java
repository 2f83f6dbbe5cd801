/*
 * Builds reader API URLs for issue lists, issue contents, hyperlinks, search, text mode, app
 * version and home layout, and sends them through the shared Volley queue. Most URLs come from one
 * RequestBuilder chain (newUrl, then add calls, then build). The result goes one of two ways: to
 * the inherited sendRequest, which chooses between the network and the JsonDB store, or straight
 * onto the queue as a GsonRequest. The hyperlink calls also read and delete the JsonDB entry keyed
 * by the URL string, so every hyperlink path builds that string through the same helper.
 */
package com.dorvavo.magclonerreader.server;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerreader.databases.json.JsonDB;
import com.dorvavo.magclonerreader.datamodel.BaseIssueTitle;
import com.dorvavo.magclonerreader.datamodel.GetHomeLayout;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.v5.GetAppVersion;
import com.dorvavo.magclonerreader.datamodel.v5.GetIssueContents;
import com.dorvavo.magclonerreader.datamodel.v5.GetIssueHyperlinks;
import com.dorvavo.magclonerreader.datamodel.v5.GetIssues;
import com.dorvavo.magclonerreader.datamodel.v5.GetTextMode;
import com.dorvavo.magclonerreader.datamodel.v5.SearchIssueResults;
import com.dorvavo.magclonerreader.datamodel.v5.SearchTitleResults;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.retrofit.PmEndpoint;
import com.dorvavo.magclonerreader.server.volley.GsonRequest;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

public class ReaderRequests extends RequestsBase {


    private final static String URL_HOME_LAYOUT = "Home/GetLayout";
    private static final String URL_GET_ISSUES = "getissues/getissues";
    private static final String URL_GET_ISSUE_CONTENTS = "getissuecontents/getissuecontents";
    private static final String URL_TEXTMODE = "textmode/index/";
    private static final String URL_GET_APP_VERION = "CheckAppVersion/CheckAppVersion";
    private static final String URL_GET_ISSUE_HYPERLINKS = "GetIssueHyperlinks/GetIssueHyperlinks";

    private final PmEndpoint mEndpoint;

    /**
     * Search requests go to their own host, still passed through RequestBuilder.host, and are
     * built without the default parameters.
     */
    private static final String URL_SEARCH_START = "http://search.reader-service.example/";
    private static final String URL_SEARCH_ISSUE = "textsearch_issue.ashx";
    private static final String URL_SEARCH_TITLE = "textsearch_title.ashx";


    public ReaderRequests(Context context, RequestQueue requestQueue, JsonDB jsonDB, AppInfo appInfo, DeviceInfo deviceInfo, RequestBuilder requestBuilder, AccountData accountData, PmEndpoint endpoint, MCPreferences preferences) {
        super(context, requestQueue, jsonDB, appInfo, deviceInfo, requestBuilder, accountData, preferences);
        mEndpoint = endpoint;
    }



    public void getIssues(Magazine magazine, Response.Listener<GetIssues> listener, Response.ErrorListener errorListener, boolean forceRefresh)
    {

        // A null magazine is reported to errorListener as a VolleyError and no request is queued;
        // with a null errorListener as well, the call ends with no callback at all.
        if(magazine == null)
        {
            if(errorListener != null)
            {
                errorListener.onErrorResponse(new VolleyError("Magazine is null"));

            }
        }
        else
        {
            // The store id goes through getFilterableStoreId, so multi-title apps send the id from
            // resources instead of the app's own; noCache true is handed on to GsonRequest.
            String url = mRequestBuilder.newUrl(URL_GET_ISSUES)
                    .addTitleGuid(magazine.getTitleGuid())
                    .addStoreId(getFilterableStoreId(mAppInfo.getStoreId()))
                    .addUserGuid()
                    .build();

            sendRequest(url, forceRefresh, GetIssues.class, listener, errorListener, true);
        }


    }

    public void getIssueContents(Issue issue, Response.Listener<GetIssueContents> listener, Response.ErrorListener errorListener, boolean forceRefresh)
    {
        // issue must be non-null because its id is read directly; noCache is false here, unlike
        // getIssues and getHomeLayout.
        String url = mRequestBuilder.newUrl(URL_GET_ISSUE_CONTENTS)
                .addIssueId(issue.getId())
                .build();

        sendRequest(url, forceRefresh, GetIssueContents.class, listener, errorListener, false);

    }

    private String getHyperlinksString(@NonNull Issue issue, boolean custom)
    {
        // The fixed parameter order means the network fetch, getIssueHyperlinksLocal and
        // deleteCachedHyperlinks all produce the identical string used as the JsonDB key; custom
        // true and custom false give two separate entries.
        RequestBuilder requestBuilder = mRequestBuilder.newUrl(URL_GET_ISSUE_HYPERLINKS)
                .addHyperlinks(custom)
                .addTitleGuid(issue.getTitleGuid())
                .addIssueId(issue.getId())
                .addUserGuid();

        return requestBuilder.build();
    }

    public void getIssueHyperlinks(@NonNull Issue issue, Response.Listener<GetIssueHyperlinks> listener, Response.ErrorListener errorListener, boolean custom, boolean forceRefresh)
    {
        String url = getHyperlinksString(issue, custom);

        // Proofing apps and developer mode always fetch fresh hyperlinks when online
        if((mAppInfo.isProofingApp() || mPreferences.isDeveloperMode() ? true : forceRefresh) && mDeviceInfo.isOnline())
        {
            // Hyperlinks skip sendRequest's 24-hour check and use longTimeoutRetryPolicy; a normal
            // app with forceRefresh false, or any app offline, reads the stored copy instead.
            mRequestQueue.add(new GsonRequest<>(url, GetIssueHyperlinks.class, null, listener, errorListener, mJsonDB, false, longTimeoutRetryPolicy));
        }
        else
        {

            // GetLocalData queues a network request with noCache true when nothing usable is
            // stored.
            new GetLocalData(url, listener, GetIssueHyperlinks.class, errorListener).execute();
        }



    }

    public GetIssueHyperlinks getIssueHyperlinksLocal(Issue issue, boolean custom)
    {
        // Runs synchronously on the calling thread; any read or parse exception is printed and
        // becomes a null return, so callers must handle null.
        GetIssueHyperlinks getIssueHyperlinks = null;
        try
        {
            String url = getHyperlinksString(issue, custom);
            String json = mJsonDB.getJson(url);
            Gson gson = new Gson();
            getIssueHyperlinks = gson.fromJson(json, GetIssueHyperlinks.class);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }


        return getIssueHyperlinks;
    }


    public void deleteCachedHyperlinks(Issue issue, boolean custom)
    {
        String url = getHyperlinksString(issue, custom);
        // Removes only the entry for this custom flag; the other variant stays stored.
        mJsonDB.deleteJson(url);
    }

    public void searchIssue(String searchChars, Issue issue, Response.Listener<SearchIssueResults> listener, Response.ErrorListener errorListener)
    {
        // Only the search text is encoded: "cat & dog" becomes cat%20%26%20dog, so its ampersand
        // cannot split the query.
        String encodedSearch = Uri.encode(searchChars);

        String url = mRequestBuilder.newUrl(RequestBuilder.host(URL_SEARCH_START), URL_SEARCH_ISSUE, false)
                .build();

        // No default parameters were added, so this text opens the query with '?' and sends just
        // chars and issue, giving a URL ending
        // textsearch_issue.ashx?chars=cat%20%26%20dog&issue=42.
        url = url +"?chars="+encodedSearch +"&issue="+issue.getId();

        // Queued directly with noCache false, so the online check, 24-hour refresh timing and
        // local fallback of sendRequest do not apply; the same holds for searchTitle, getTextMode
        // and getAppVersion.
        mRequestQueue.add(new GsonRequest<>(url, SearchIssueResults.class, null, listener, errorListener, mJsonDB, false));
    }

    public void searchTitle(String searchChars, Magazine magazine, Response.Listener<SearchTitleResults> listener, Response.ErrorListener errorListener)
    {
        String encodedSearch = Uri.encode(searchChars);

        String url = mRequestBuilder.newUrl(RequestBuilder.host(URL_SEARCH_START), URL_SEARCH_TITLE, false)
                .build();

        // The title GUID is appended as given, without encoding.
        url = url +"?chars="+encodedSearch +"&title="+magazine.getTitleGuid();

        mRequestQueue.add(new GsonRequest<>(url, SearchTitleResults.class, null, listener, errorListener, mJsonDB, false));
    }

    public void getTextMode(int issueId, Response.Listener<GetTextMode> listener, Response.ErrorListener errorListener)
    {
        // The issue id becomes the last path segment rather than a query parameter: id 42 gives a
        // URL ending textmode/index/42 with no query at all.
        String url = mRequestBuilder.newUrl(URL_TEXTMODE, false)
                .build();
        url = url +issueId;

        mRequestQueue.add(new GsonRequest<>(url, GetTextMode.class, null, listener, errorListener, mJsonDB, false));

    }

    public void getAppVersion(Response.Listener<GetAppVersion> listener, Response.ErrorListener errorListener)
    {
        // addThisTitleGuid sends the app's own title GUID rather than one passed in, after the
        // default parameters.
        String url = mRequestBuilder.newUrl(URL_GET_APP_VERION)
                .addThisTitleGuid()
                .build();

        mRequestQueue.add(new GsonRequest<>(url, GetAppVersion.class, null, listener, errorListener, mJsonDB, false));

    }

    public void getHomeLayout(boolean forceRefresh, BaseIssueTitle baseIssueTitle, Response.Listener<GetHomeLayout> listener, Response.ErrorListener errorListener)
    {
        if(baseIssueTitle == null)
        {
            // Unlike getIssues there is no null check on errorListener, and it receives a null
            // error, so callers must pass a listener that accepts null.
            errorListener.onErrorResponse(null);
        }
        else
        {
            // addDefaultStoreId sends the app's store id unfiltered, whereas getIssues passes it
            // through getFilterableStoreId.
            String url = mRequestBuilder.newUrl(URL_HOME_LAYOUT)
                    .addTitleGuid(baseIssueTitle.getTitleGuid())
                    .addUserGuid()
                    .addDefaultStoreId()
                    .build();

            sendRequest(url, forceRefresh, GetHomeLayout.class, listener, errorListener, true);
        }
    }

}
