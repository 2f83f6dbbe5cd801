/*
 * Holds the dependencies shared by request classes and decides, per URL, whether data comes from
 * the network or from the JsonDB store. sendRequest uses the network only when the device is
 * online and the caller forces a refresh or the URL has gone 24 hours without one. Otherwise
 * GetLocalData reads the stored JSON on a background thread, and if nothing usable comes back it
 * queues a network request after all. The last refresh time for each URL is kept in the default
 * SharedPreferences under REQUEST_ plus the URL. It is written when a refresh is granted and
 * removed when that request fails, so a failed fetch is retried on the next call.
 */
package com.dorvavo.magclonerreader.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerreader.databases.json.JsonDB;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.server.volley.GsonRequest;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.MCLog;

public abstract class RequestsBase {

    public static final int STORE_ID_PM_PROMO = 11;
    public static final int STORE_ID_PM_CATEGORIES = 12;
    public static final int STORE_ID_PM_SEARCH = 14;

    private static final String TAG = "RequestBase";

    /**
     * DefaultRetryPolicy takes the initial timeout in ms, the retry count and the backoff
     * multiplier: 30 s with 10 retries here, 60 s with 4 below.
     */
    protected DefaultRetryPolicy purchasingRetryPolicy = new DefaultRetryPolicy(30*1000, 10, 1f);
    protected DefaultRetryPolicy longTimeoutRetryPolicy = new DefaultRetryPolicy(60*1000, 4, 1f);

    protected final Context mContext;
    protected final RequestQueue mRequestQueue;
    protected final JsonDB mJsonDB;
    protected final AppInfo mAppInfo;
    protected final DeviceInfo mDeviceInfo;
    protected final RequestBuilder mRequestBuilder;
    protected final AccountData mAccountData;
    protected final MCPreferences mPreferences;

    protected RequestsBase(Context context, RequestQueue requestQueue, JsonDB jsonDB, AppInfo appInfo, DeviceInfo deviceInfo, RequestBuilder requestBuilder, AccountData accountData, MCPreferences preferences)
    {
        mContext = context;
        mRequestQueue = requestQueue;
        mJsonDB = jsonDB;
        mAppInfo = appInfo;
        mDeviceInfo = deviceInfo;
        mRequestBuilder = requestBuilder;
        mAccountData = accountData;
        mPreferences = preferences;
    }

    protected int getFilterableStoreId(int defaultStore)
    {
        // Multi-title apps use the integer from the multi_title_store_id string resource;
        // Integer.valueOf throws NumberFormatException if that text is not a number.
        return mAppInfo.isClientMultiTitleApp() ? Integer.valueOf(mContext.getString(R.string.multi_title_store_id)) : defaultStore;
    }

    public void sendRequest(String url, boolean forceRefresh, Class clazz, Response.Listener listener, Response.ErrorListener errorListener, boolean noCache)
    {
        // Passing a null policy selects the branch that builds GsonRequest without a policy
        // argument.
        sendRequest(url, forceRefresh, clazz, listener, errorListener, noCache, null);

    }

    public void sendRequest(String url, boolean forceRefresh, Class clazz, Response.Listener listener, Response.ErrorListener errorListener, boolean noCache, RetryPolicy retryPolicy)
    {

        MCLog.v(TAG, url);
        // requestNeedsReferesh runs only when forceRefresh is false, and after the online check,
        // so an offline call does not record a refresh time.
        if(mDeviceInfo.isOnline() && (forceRefresh || requestNeedsReferesh(url)))
        {
            // The wrapper clears this URL's stored refresh time on failure, so the next call tries
            // the network again instead of waiting out 24 hours.
            errorListener = clearRefreshOnError(url, errorListener);
            if(forceRefresh)
            {
                // Removing the queue's cache entry for this URL keeps Volley from answering a
                // forced refresh from its cache.
                mRequestQueue.getCache().remove(url);
            }

            if(retryPolicy != null)
            {
                mRequestQueue.add(new GsonRequest<>(url, clazz, null, listener, errorListener, mJsonDB, noCache, retryPolicy));
            }
            else
            {
                mRequestQueue.add(new GsonRequest<>(url, clazz, null, listener, errorListener, mJsonDB, noCache));
            }
        }
        else
        {
            new GetLocalData(url, listener, clazz, errorListener).execute();
        }

    }


    private Response.ErrorListener clearRefreshOnError(final String url, final Response.ErrorListener errorListener)
    {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The stored time is removed before the caller's listener runs; apply writes it
                // out asynchronously.
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().remove("REQUEST_"+url).apply();
                if(errorListener != null)
                {
                    errorListener.onErrorResponse(error);
                }
            }
        };
    }

    //Refresh a request at most every 24 hours
    protected boolean requestNeedsReferesh(String url)
    {
        boolean refereshRequired = false;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

        // A URL never stored reads as 0, so its first call always needs a refresh.
        long lastRefesh = prefs.getLong("REQUEST_"+url, 0);
        long now = System.currentTimeMillis();

        // 24*60*60*1000 is 86,400,000 ms, within int range before it is widened to long; a URL
        // refreshed 23 hours ago gives false, and one refreshed 25 hours ago gives true.
        if((lastRefesh + 24*60*60*1000) < now)// 24 hours
        {
            refereshRequired = true;
            SharedPreferences.Editor editor = prefs.edit();
            // The time is stored before the request is sent, so later calls within 24 hours read
            // local data even while the fetch is still running; clearRefreshOnError removes it if
            // the fetch fails.
            editor.putLong("REQUEST_"+url, now);
            editor.apply();
        }


        return refereshRequired;
    }



    /**
     * Being an inner class, it uses the enclosing instance's mJsonDB and mRequestQueue; every
     * caller creates a new instance because an AsyncTask can run only once.
     */
    public class GetLocalData<T> extends AsyncTask<Void, Void, T> {

        private String url;
        private Response.Listener<T> listener;
        private Class<T> clazz;
        private Response.ErrorListener errorListener;

        public GetLocalData(String url, Response.Listener<T> listener, Class<T> clazz, Response.ErrorListener errorListener) {
            this.url = url;
            this.listener = listener;
            this.clazz = clazz;
            this.errorListener = errorListener;
        }

        public void execute()
        {
            // This no-argument overload starts the task with an empty params array on AsyncTask's
            // default executor.
            super.execute();
        }

        @Override
        protected T doInBackground(Void... params) {

            T object =null;
            try
            {
                // Runs off the main thread; a read or parse exception is printed and leaves object
                // null.
                String json = mJsonDB.getJson(url);
                Gson gson = new Gson();
                object = gson.fromJson(json, this.clazz);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }


            return object;
        }

        @Override
        protected void onPostExecute(T t) {
            // Nothing cached locally, fall back to the network
            if(t == null)
            {
                // Nothing usable was stored, so the URL goes to the network with noCache true,
                // whatever the caller passed, and this happens even when the device is offline.
                mRequestQueue.add(new GsonRequest<>(url, clazz, null, listener, errorListener, mJsonDB, true));
            }
            else
            {
                if(listener != null)
                {
                    // Runs on the main thread; if listener is null, the parsed result is dropped.
                    listener.onResponse(t);
                }
            }
        }
    }


}
