/*
 * Stand-in for Answers (Crashlytics analytics), which no registry serves: it writes each event to
 * logcat.
 */
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    private static final String TAG = "Answers";

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logLogin(LoginEvent event) {
        Log.i(TAG, "login " + event.mAttributes);
    }

    public void logStartCheckout(StartCheckoutEvent event) {
        Log.i(TAG, "startCheckout " + event.mAttributes);
    }

    public void logCustom(CustomEvent event) {
        Log.i(TAG, event.mEventName + " " + event.mAttributes);
    }
}
