/*
 * Gets the promotions applicable to orders for a given commerce and customer from
 * PromotionsRepository; the subscription runs on the IO scheduler and the list is observed on the
 * Android main thread.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetOrderPromotionsUsecase {

    private final PromotionsRepository mPromotionsRepository;

    @Inject
    public GetOrderPromotionsUsecase(PromotionsRepository promotionsRepository) {
        mPromotionsRepository = promotionsRepository;
    }

    public Observable<List<PromotionDTO>> executeByCommerceAndCustomer(
            String commerceId,
            String customerId) {
        // getOrderPromotions itself is invoked on the caller's thread; only the work it does when
        // subscribed moves to Schedulers.io(), and operators added after observeOn run on the main
        // thread.
        return mPromotionsRepository.getOrderPromotions(commerceId, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
