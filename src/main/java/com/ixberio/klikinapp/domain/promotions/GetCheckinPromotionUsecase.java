/*
 * Retrieves the check-in promotion for a commerce and customer pair from PromotionsRepository,
 * subscribing on the IO scheduler and emitting the PromotionDTO on the Android main thread.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCheckinPromotionUsecase {

    private final PromotionsRepository mPromotionsRepository;

    @Inject
    public GetCheckinPromotionUsecase(PromotionsRepository promotionsRepository) {
        mPromotionsRepository = promotionsRepository;
    }

    public Observable<PromotionDTO> execute(String commerceId, String customerId) {
        // The two ids are forwarded in the same order they arrive, with commerce first and
        // customer second.
        return mPromotionsRepository.getCheckinPromotion(commerceId, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
