// Stand-in for Crashlytics: logs messages, exceptions and the user id locally and sends nothing.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, "exception (not sent)", throwable);
    }

    public static void setUserIdentifier(String identifier) {
        Log.v(TAG, "user id: " + identifier);
    }
}
