/*
 * Fetches a single promotion by its id through PromotionsRepository, subscribing on the IO
 * scheduler and delivering the PromotionDTO on the Android main thread.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetPromotionUsecase {

    private final PromotionsRepository mPromotionsRepository;

    @Inject
    public GetPromotionUsecase(PromotionsRepository promotionsRepository) {
        mPromotionsRepository = promotionsRepository;
    }

    public Observable<PromotionDTO> execute(String promotionId) {
        // Errors from the repository are not caught here; they reach the subscriber's onError on
        // the main thread.
        return mPromotionsRepository.getPromotion(promotionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
