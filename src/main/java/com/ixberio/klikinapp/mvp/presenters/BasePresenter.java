/*
 * Gives presenters empty lifecycle hooks except onPause, which cancels the one subscription
 * subclasses store in mSubscription.
 */
package com.ixberio.klikinapp.mvp.presenters;

import rx.Subscription;

public abstract class BasePresenter implements Presenter {

    protected Subscription mSubscription;

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        // Nothing to cancel if a subclass never assigned it.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
    }
}
