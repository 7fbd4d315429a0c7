/*
 * Loads the list of LopdInfoDTO records tied to an email address from SecurityRepository, with the
 * subscription on the IO scheduler and the results on the Android main thread.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.entities.LopdInfoDTO;
import com.ixberio.klikinapp.model.repository.SecurityRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetLopdInfoUsecase {

    private final SecurityRepository mSecurityRepository;

    @Inject
    public GetLopdInfoUsecase(SecurityRepository securityRepository) {
        mSecurityRepository = securityRepository;
    }

    public Observable<List<LopdInfoDTO>> execute(String email) {
        // The email is forwarded as given, and the returned list reaches the subscriber unchanged,
        // including when it is empty.
        return mSecurityRepository.getLopdInfo(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
