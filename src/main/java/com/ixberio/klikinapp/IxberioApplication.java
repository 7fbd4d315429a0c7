/*
 * Keeps the running application object in a static field and builds the dependency graph once in
 * onCreate. Other code reaches a Context through getContext and injected objects through
 * getAppComponent.
 */
package com.ixberio.klikinapp;

import android.app.Application;
import android.content.Context;

import com.ixberio.klikinapp.injector.AppModule;
import com.ixberio.klikinapp.injector.components.AppComponent;
import com.ixberio.klikinapp.injector.components.DaggerAppComponent;

public class IxberioApplication extends Application {

    /**
     * Assigned only in onCreate, so getContext returns null if it is called before the application
     * has been created.
     */
    private static IxberioApplication sInstance;
    private AppComponent mAppComponent;

    public static Context getContext() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // The module is given this application instance, so anything it provides can depend on it;
        // the component is null until this line runs.
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
