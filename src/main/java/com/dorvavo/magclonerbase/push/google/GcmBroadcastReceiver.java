package com.dorvavo.magclonerbase.push.google;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.magclonerbase.push.PushNotification;

import javax.inject.Inject;

/**
 * Receives Google Cloud Messaging pushes and shows each message as the new issue notification,
 * as the Amazon handler does for its own.
 */
public class GcmBroadcastReceiver extends BroadcastReceiver {

    @Inject
    PushNotification mPushNotification;

    @Override
    public void onReceive(Context context, Intent intent) {
        ((BaseApplication) context.getApplicationContext()).getAppComponent().inject(this);
        mPushNotification.pushNewIssueNotification(intent);
    }
}
