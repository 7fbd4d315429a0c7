/*
 * Stand-in for Crashlytics (crash reporting), which no registry serves: it writes what the app
 * reports to logcat.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void setUserIdentifier(String identifier) {
        Log.i(TAG, "userIdentifier=" + identifier);
    }

    public static void setUserEmail(String email) {
        Log.i(TAG, "userEmail=" + email);
    }

    public static void setUserName(String name) {
        Log.i(TAG, "userName=" + name);
    }
}
