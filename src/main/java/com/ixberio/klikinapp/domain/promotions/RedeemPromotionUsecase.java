/*
 * Sends a PromotionRequestDTO to PromotionsRepository to redeem a promotion and emits the
 * resulting PromotionDTO on the Android main thread, with the subscription on the IO scheduler.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.PromotionRequestDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RedeemPromotionUsecase {

    private final PromotionsRepository mPromotionsRepository;

    @Inject
    public RedeemPromotionUsecase(PromotionsRepository promotionsRepository) {
        mPromotionsRepository = promotionsRepository;
    }

    public Observable<PromotionDTO> execute(PromotionRequestDTO request) {
        // The request object is forwarded as given; any validation or changes to it are left to
        // the repository.
        return mPromotionsRepository.redeemPromotion(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
