/*
 * Reads a single commerce through the repository, either by id alone or through a variant that
 * also takes a customer id. Both methods apply the same scheduling: repository work on the I/O
 * scheduler, results on the Android main thread. The only shared state is the injected repository,
 * and no state is kept between calls.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.repository.CommercesRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCommerceUsecase {

    private final CommercesRepository mCommercesRepository;

    @Inject
    public GetCommerceUsecase(CommercesRepository commercesRepository) {
        mCommercesRepository = commercesRepository;
    }

    public Observable<CommerceDTO> execute(String commerceId) {
        return mCommercesRepository.getCommerce(commerceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Scheduling is the same as in execute; only the repository method differs, and it also
     * receives customerId.
     */
    public Observable<CommerceDTO> executeWithCustomerAndConfigs(
            String commerceId,
            String customerId) {
        return mCommercesRepository.getCommerceWithCustomerAndConfigs(commerceId, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
