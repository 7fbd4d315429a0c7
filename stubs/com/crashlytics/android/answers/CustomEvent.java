/*
 * Stand-in for the Answers custom event (Crashlytics analytics), which no registry serves.
 */
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {

    final String mEventName;

    public CustomEvent(String eventName) {
        mEventName = eventName;
    }
}
