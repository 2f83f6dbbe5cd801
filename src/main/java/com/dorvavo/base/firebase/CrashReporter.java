/*
 * Sends log messages and throwables to both Crashlytics and Firebase Crash, and each method
 * catches IllegalStateException so that state in either library does not reach the caller.
 */
package com.dorvavo.base.firebase;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.crash.FirebaseCrash;

public class CrashReporter {
    public static void log(String message, Throwable e) {
        // One try covers all four calls, so if a Crashlytics call throws, the Firebase calls after
        // it are skipped.
        try {
            Crashlytics.log(message);
            Crashlytics.logException(e);
            FirebaseCrash.log(message);
            FirebaseCrash.report(e);
        } catch (IllegalStateException ex) {
        }
    }

    public static void log(String message) {
        try {
            Crashlytics.log(message);
            FirebaseCrash.log(message);
        } catch (IllegalStateException ex) {
        }
    }

    public static void report(Throwable e) {
        try {
            Crashlytics.logException(e);
            FirebaseCrash.report(e);
        } catch (IllegalStateException ex) {
        }
    }
}
