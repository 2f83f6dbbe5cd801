// Stand-in for Firebase Crash Reporting: logs messages and exceptions locally and sends nothing.
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {

    private static final String TAG = "FirebaseCrash";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void report(Throwable throwable) {
        Log.w(TAG, "report (not sent)", throwable);
    }
}
