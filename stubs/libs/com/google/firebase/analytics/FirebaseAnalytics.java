// Stand-in for Firebase Analytics: logs the events and user properties it is given on this
// device and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Writes events, the user id and user properties to logcat instead of uploading them, and
 * getInstance ignores its context.
 */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics sInstance;

    public static class Event {
        public static final String SEARCH = "search";
    }

    public static class Param {
        public static final String CURRENCY = "currency";
        public static final String ITEM_ID = "item_id";
        public static final String SEARCH_TERM = "search_term";
        public static final String VALUE = "value";
    }

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    public void logEvent(String name, Bundle params) {
        Log.v(TAG, "event (not sent): " + name + " " + params);
    }

    public void setUserId(String id) {
        Log.v(TAG, "user id: " + id);
    }

    public void setUserProperty(String name, String value) {
        Log.v(TAG, "user property: " + name + "=" + value);
    }
}
