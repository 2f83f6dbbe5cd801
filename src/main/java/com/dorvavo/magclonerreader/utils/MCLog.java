package com.dorvavo.magclonerreader.utils;

import android.util.Log;

/**
 * The app's logger: writes to the system log through android.util.Log. The forms with a boolean
 * mark messages that are wanted in every build; every message is written here.
 */
public class MCLog {

    private MCLog() {}

    public static void v(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void v(String tag, String message, boolean always) {
        v(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void i(String tag, String message, boolean always) {
        i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void wtf(String tag, String message) {
        Log.wtf(tag, String.valueOf(message));
    }
}
