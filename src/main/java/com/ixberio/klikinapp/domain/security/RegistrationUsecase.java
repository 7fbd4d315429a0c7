/*
 * Registers a user from a Facebook registration payload by handing it to SecurityRepository. The
 * request runs on RxJava's io scheduler and the resulting SecurityDTO is delivered on the Android
 * main thread.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.entities.FacebookRegistrationDTO;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.repository.SecurityRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegistrationUsecase {

    private final SecurityRepository mSecurityRepository;

    @Inject
    public RegistrationUsecase(SecurityRepository securityRepository) {
        mSecurityRepository = securityRepository;
    }

    /**
     * No checks happen here, so a null or incomplete payload reaches the repository as it is;
     * errors arrive on the main thread.
     */
    public Observable<SecurityDTO> executeByFacebook(FacebookRegistrationDTO registration) {
        return mSecurityRepository.registerByFacebook(registration)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
