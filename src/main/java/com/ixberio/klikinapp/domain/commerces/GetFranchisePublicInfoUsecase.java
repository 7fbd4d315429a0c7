/*
 * Fetches a franchise's public info by id from the commerces repository. The returned Observable
 * does its repository work on the I/O scheduler and delivers the result on the Android main
 * thread, so callers need no thread handling of their own.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.model.entities.FranchisePublicInfoDTO;
import com.ixberio.klikinapp.model.repository.CommercesRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetFranchisePublicInfoUsecase {

    private final CommercesRepository mCommercesRepository;

    @Inject
    public GetFranchisePublicInfoUsecase(CommercesRepository commercesRepository) {
        mCommercesRepository = commercesRepository;
    }

    public Observable<FranchisePublicInfoDTO> execute(String franchiseId) {
        return mCommercesRepository.getFranchisePublicInfo(franchiseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
