/*
 * Asks PromotionsRepository whether discount codes are available for a commerce id, emitting the
 * Boolean answer on the Android main thread after subscribing on the IO scheduler.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckDiscountCodesAvailabilityUsecase {

    private final PromotionsRepository mPromotionsRepository;

    @Inject
    public CheckDiscountCodesAvailabilityUsecase(PromotionsRepository promotionsRepository) {
        mPromotionsRepository = promotionsRepository;
    }

    public Observable<Boolean> execute(String commerceId) {
        // Callers receive exactly the Boolean values the repository emits; this method does not
        // map or default them.
        return mPromotionsRepository.checkDiscountCodesAvailability(commerceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
