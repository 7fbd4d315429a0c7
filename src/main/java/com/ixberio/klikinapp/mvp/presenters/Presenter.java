/*
 * Presenter contract: four lifecycle callbacks and attachView, which hands over the screen's view.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.mvp.views.View;

public interface Presenter {

    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();

    void attachView(View view);
}
