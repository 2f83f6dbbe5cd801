/*
 * Captures install referral information from the system install broadcast and later posts it to
 * the backend once. onReceive injects its dependencies and passes the intent on to the analytics
 * campaign receiver. It then stores either a deep link or a referral string in shared preferences.
 * sendInstallReferrer is called separately, after a broadcast has stored data. It reads that
 * string and posts it through AppRequests, keeping a sent flag in the same preferences so that a
 * successful post is not repeated and a failed one is retried on the next call.
 */
package com.dorvavo.magclonerbase.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.google.android.gms.appindexing.AndroidAppUri;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.datamodel.v5.BaseJsonResponse;
import com.dorvavo.magclonerreader.utils.MCLog;

import javax.inject.Inject;

public class InstallReferrer extends BroadcastReceiver {

    @Inject
    public InstallReferrer(){}

    @Inject
    AppRequests mAppRequests;

    @Inject
    SharedPreferences mSharedPreferences;

    private static final String PREF_REFFERAL = "pref_referral";
    private static final String PREF_REFFERAL_SENT = "pref_referral_sent";
    private static final String PREF_DEEPLINK = "pref_deeplink";
    private static final String TAG = "InstallReferrer";
    private static final String DEEPLINK_START = "pocketmags/";

    @Override
    public void onReceive(Context context, Intent intent) {
        ((BaseApplication) context.getApplicationContext()).getAppComponent().inject(this);

        // The same intent is handed to the analytics library's campaign receiver, so campaign
        // attribution still happens alongside this app's own handling.
        CampaignTrackingReceiver analytics = new CampaignTrackingReceiver();
        analytics.onReceive(context, intent);
        MCLog.v(TAG, "Received install broadcast", true);
        String referrer = intent.getStringExtra("android.intent.extra.REFERRER_NAME");

        if (referrer != null && referrer.startsWith("android-app://")) {
            AndroidAppUri appUri = AndroidAppUri.newAndroidAppUri(Uri.parse(referrer));
            String sourcePackage = appUri.getPackageName();
            // Only a deep link coming from this same package is kept, and it is stored as referral
            // data rather than as a deep-link location.
            if (context.getPackageName().equals(sourcePackage) && appUri.getDeepLinkUri() != null) {
                appUri.getDeepLinkUri().getHost();
                saveReferralData(appUri.getDeepLinkUri().toString());
            } else if ("com.google.appcrawler".equals(sourcePackage)) {
            }
        } else {
            String action = intent.getAction();
            if (action == null) return;
            // The store's install broadcast carries the referral string in the "referrer" extra.
            if (TextUtils.equals(action, "com.android.vending.INSTALL_REFERRER")) {
                try {
                    String aux = intent.getStringExtra("referrer");
                    MCLog.v(TAG, "Referrer = " + aux, true);
                    // Strings starting with DEEPLINK_START go to the separate deep-link
                    // preference, and anything else becomes the referral data that
                    // sendInstallReferrer posts.
                    if(aux.startsWith(DEEPLINK_START)){
                        setDeepLinkLocation(aux);
                    }else {
                        saveReferralData(aux);
                    }

                } catch (Exception e) {
                    // Any failure while reading or storing the referrer is printed and swallowed,
                    // so the broadcast handling does not throw.
                    e.printStackTrace();
                }
            }
        }



    }

    /**
     * Does nothing once the sent flag is true. Only a failed post sets the flag back to false in
     * this class, so referral data saved after a successful post is not sent.
     */
    public void sendInstallReferrer(){
        MCLog.v(TAG, "Checking send referrer", true);
        if(!getHasSentReferral()){
            final String referralData = getReferralData();
            // An empty string is the default returned by getReferralData and means nothing was
            // stored, so the flag is set and later calls skip this check.
            if(referralData.equals("")){
                setHasSentReferral(true);
            }else{
                try {
                    MCLog.v(TAG,"Sending referrer: "+referralData, true);
                    mAppRequests.postReferralData(referralData, new Response.Listener<BaseJsonResponse>() {
                        @Override
                        public void onResponse(BaseJsonResponse response) {
                            if(response != null && response.success){
                                setHasSentReferral(true);
                                MCLog.i(TAG,"Referral data sent", true);
                            }else{
                                // Leaving the flag false on a null or unsuccessful response lets
                                // the next call to this method retry with the same stored data.
                                setHasSentReferral(false);
                                MCLog.i(TAG,"Error sending referral data", true);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            setHasSentReferral(false);
                            MCLog.i(TAG,"Error sending referral data", true);
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * apply queues the disk write asynchronously, but later reads through the same preferences
     * object already see the new value.
     */
    private void saveReferralData(String referralData){
        mSharedPreferences.edit().putString(PREF_REFFERAL, referralData).apply();
    }

    private String getReferralData(){
        return mSharedPreferences.getString(PREF_REFFERAL, "");
    }

    private boolean getHasSentReferral(){
        return mSharedPreferences.getBoolean(PREF_REFFERAL_SENT, false);
    }

    private void setHasSentReferral(boolean sent){
        mSharedPreferences.edit().putBoolean(PREF_REFFERAL_SENT, sent).apply();
    }

    /**
     * Stored under its own key, separate from the referral data, and not read anywhere in this
     * class.
     */
    private void setDeepLinkLocation(String location){
        mSharedPreferences.edit().putString(PREF_DEEPLINK, location).apply();
    }
}
