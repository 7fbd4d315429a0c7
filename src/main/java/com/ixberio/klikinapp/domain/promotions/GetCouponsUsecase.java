/*
 * Loads the coupon list of one customer from PromotionsRepository, with subscription work on the
 * IO scheduler and the List<CouponDTO> delivered on the Android main thread.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCouponsUsecase {

    private final PromotionsRepository mPromotionsRepository;

    @Inject
    public GetCouponsUsecase(PromotionsRepository promotionsRepository) {
        mPromotionsRepository = promotionsRepository;
    }

    public Observable<List<CouponDTO>> execute(String customerId) {
        // The repository's list passes through untouched; this method neither filters it nor
        // replaces an empty list.
        return mPromotionsRepository.getCoupons(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
