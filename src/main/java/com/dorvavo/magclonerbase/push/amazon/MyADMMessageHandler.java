/*
 * ADM handler service that receives registration results and push messages. onCreate injects the
 * request, preference and notification helpers from the application component. Callbacks use these
 * fields, so injection must come first. A new registration id is sent to the server and saved in
 * preferences only after the server answers successfully. Each incoming message is passed to
 * PushNotification, and the nested Receiver routes ADM broadcasts to this class.
 */
package com.dorvavo.magclonerbase.push.amazon;

import android.content.Intent;
import android.util.Log;

import com.amazon.device.messaging.ADMMessageHandlerBase;
import com.amazon.device.messaging.ADMMessageReceiver;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.magclonerbase.push.PushNotification;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.datamodel.v5.BaseJsonResponse;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.utils.MCLog;

import javax.inject.Inject;

public class MyADMMessageHandler extends ADMMessageHandlerBase {
    private static final String TAG = "MyADMMessageHandler";

    @Inject AppRequests mAppRequests;
    @Inject MCPreferences mPreferences;
    @Inject PushNotification mPushNotification;

    @Override
    public void onCreate() {

        super.onCreate();

        // Runs after super.onCreate and before any callback, so the injected fields are set when
        // messages arrive.
        inject();

    }

    public MyADMMessageHandler() {
        // Uses the class's own name as the name given to the base class.
        super(MyADMMessageHandler.class.getName());
    }

    public MyADMMessageHandler(final String className) {
        super(className);
    }


    private void inject() {

        // The cast requires the Application to be a BaseApplication; any other type throws
        // ClassCastException.
        BaseApplication app = (BaseApplication) getApplication();
        app.getAppComponent().inject(this);

    }

    /**
     * Ties the ADM broadcast receiver to this handler class, so ADM events reach the callbacks
     * below.
     */
    public static class Receiver extends ADMMessageReceiver {
        public Receiver() {
            super(MyADMMessageHandler.class);
        }
    }

    @Override
    protected void onRegistered(final String newRegistrationId) {
        MCLog.v(TAG, "RegistrationID: " + newRegistrationId);
        sendRegistrationId(newRegistrationId);
    }

    @Override
    protected void onUnregistered(final String registrationId) {
        // The id being dropped is not sent through the request used for new ids.
        MCLog.v(TAG, "Unregistered: " + registrationId);
    }

    @Override
    protected void onRegistrationError(final String errorId) {
        Log.e(TAG, errorId);
    }

    @Override
    protected void onMessage(final Intent intent) {
        MCLog.v(TAG, "Message recieved");
        // May start an image download in the background; the notification can appear after this
        // method returns.
        mPushNotification.pushNewIssueNotification(intent);
    }

    private void sendRegistrationId(final String registrationId) {
        mAppRequests.setPushNotificationId(registrationId, new Response.Listener<BaseJsonResponse>() {
            @Override
            public void onResponse(BaseJsonResponse baseJsonResponse) {
                // Saved only on success, so a failed request leaves the stored id unchanged.
                mPreferences.setRegistrationId(registrationId);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }
        );
    }
}
