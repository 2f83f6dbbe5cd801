package com.dorvavo.magclonerbase.push.google;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.dorvavo.magclonerbase.BuildConfig;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.datamodel.v5.BaseJsonResponse;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.io.IOException;
import java.sql.Timestamp;

/**
 * Keeps the GCM registration id current. A stored id is reused until its saved version code
 * differs from getAppVersion or its expiry time has passed. After that, the device registers
 * again.
 */
public class GooglePushSetup {

    //number of milliseconds to wait before re-attempting GCM registration (1 week)
    private static final long REGISTRATION_EXPIRY_TIME_MS = 1000 * 3600 * 24 * 7;

    private static final String TAG = "GooglePushSetup";

    private final Context mContext;
    private final AppRequests mAppRequests;
    private final MCPreferences mPreferences;
    private final GoogleCloudMessaging mGoogleCloudMessaging;

    public GooglePushSetup(Context context, final AppRequests appRequests, MCPreferences preferences, GoogleCloudMessaging googleCloudMessaging) {
        mContext = context;
        mAppRequests = appRequests;
        mPreferences = preferences;
        mGoogleCloudMessaging = googleCloudMessaging;
    }

    public void checkRegistration()
    {
        // Network registration happens only when no usable id is stored.
        String regid = getRegistrationId();
        if (regid.length() == 0)
            registerBackground();
    }

    /**
     * Gets the current registration id for application on GCM service.
     * If result is empty, the registration has failed.
     *
     * @return registration id, or empty string if the registration is not
     *         complete.
     */
    private String getRegistrationId() {
        String registrationId = mPreferences.getRegistrationId();
        if (registrationId.length() == 0) {
            MCLog.v(TAG, "Registration not found.");
            return "";
        }
        // Check if app was updated; if so, it must clear the registration ID
        // since the existing regID is not guaranteed to work with the new
        // app version.
        int registeredVersion = mPreferences.getLastGCMAppVersion();
        int currentVersion = getAppVersion();
        // getAppVersion is the build's version code, so this check fails only when the stored
        // version is another build's.
        if (registeredVersion != currentVersion || isRegistrationExpired()) {
            MCLog.v(TAG, "App version changed or registration expired.");
            return "";
        }
        return registrationId;
    }

    /**
     * @return the build's version code, stored alongside the registration id.
     */
    private int getAppVersion() {
        // Changing this value makes every stored id look stale at the next check, which forces
        // re-registration.
        return BuildConfig.VERSION_CODE;
    }

    /**
     * Checks if the registration has expired.
     *
     * @return true if the registration has expired.
     */
    private boolean isRegistrationExpired() {
        long expirationTime = mPreferences.getGCMRegistrationExpiry();
        // A stored expiry of 0, or any past time, counts as expired.
        return System.currentTimeMillis() > expirationTime;
    }

    /**
     * Registers the application with GCM servers asynchronously.
     * <p>
     * Stores the registration id, app versionCode, and expiration time in the
     * application's shared preferences.
     */
    void registerBackground() {
        // GoogleCloudMessaging.register does blocking network I/O, so it runs off the main thread.
        // No onPostExecute is overridden, so the returned message is discarded.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                String msg = "";
                try {

                    String senderId = mContext.getString(R.string.gcm_sender_id);
                    String registrationId = mGoogleCloudMessaging.register(senderId);
                    msg = "Device registered, registration id=" + registrationId;

                    // Nothing is saved yet. Preferences change only after the server accepts the
                    // id.
                    setRegistrationId(registrationId);
                } catch (IOException ex) {
                    // On IOException nothing is stored, so the next checkRegistration tries again.
                    msg = "Error :" + ex.getMessage();
                }
                return msg;
            }
        }.execute(null, null, null);
    }

    /**
     * Uploads the id. Preferences are written only on a non-null response with success set. Any
     * other outcome leaves the old state, so a later check retries.
     */
    private void setRegistrationId(final String regId) {
        mAppRequests.setPushNotificationId(regId, new Response.Listener<BaseJsonResponse>() {
            @Override
            public void onResponse(BaseJsonResponse baseJsonResponse) {
                if (baseJsonResponse != null && baseJsonResponse.success) {

                    // Once we get a successful response from server, store the regId and most importantly
                    // the expiration date of the registration
                    //Adding 1 week from the current date
                    int appVersion = getAppVersion();
                    MCLog.v(TAG, "Saving regId on app version " + appVersion);
                    // The id, version and expiry are written together so getRegistrationId reads a
                    // matching set.
                    mPreferences.setRegistrationId(regId);
                    mPreferences.setLastGCMAppVersion(appVersion);
                    // This adds 604,800,000 ms. The int product 1000 * 3600 * 24 * 7 is below
                    // Integer.MAX_VALUE, so it does not overflow before widening to long.
                    long expirationTime = System.currentTimeMillis() + REGISTRATION_EXPIRY_TIME_MS;

                    MCLog.v(TAG, "Setting registration expiry time to " + new Timestamp(expirationTime));
                    mPreferences.setGCMRegistrationExpiry(expirationTime);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
    }
}
