/*
 * Checks a discount code against one commerce through PromotionsRepository, emitting the
 * CodeDiscountDTO result on the Android main thread after subscribing on the IO scheduler.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.CodeDiscountDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VerifyDiscountCodeUsecase {

    private final PromotionsRepository mPromotionsRepository;

    @Inject
    public VerifyDiscountCodeUsecase(PromotionsRepository promotionsRepository) {
        mPromotionsRepository = promotionsRepository;
    }

    public Observable<CodeDiscountDTO> execute(String commerceId, String code) {
        // The commerce id and code are passed to the repository in that order; operators chained
        // after observeOn run on the main thread.
        return mPromotionsRepository.verifyDiscountCode(commerceId, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
