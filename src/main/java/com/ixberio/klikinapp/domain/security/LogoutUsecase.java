/*
 * Wraps SecurityRepository.logout() so the call is subscribed on RxJava's io scheduler and its
 * outcome is observed on the Android main thread.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repository.SecurityRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LogoutUsecase {

    private final SecurityRepository mSecurityRepository;

    @Inject
    public LogoutUsecase(SecurityRepository securityRepository) {
        mSecurityRepository = securityRepository;
    }

    /**
     * Void items carry no data; callers act on completion or error.
     */
    public Observable<Void> execute() {
        return mSecurityRepository.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
