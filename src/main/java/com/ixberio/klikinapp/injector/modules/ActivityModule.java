/*
 * Module that exposes the Activity passed at construction as the graph's Context; provideContext
 * hands back that same object on every call.
 */
package com.ixberio.klikinapp.injector.modules;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    Context provideContext() {
        return mActivity;
    }
}
