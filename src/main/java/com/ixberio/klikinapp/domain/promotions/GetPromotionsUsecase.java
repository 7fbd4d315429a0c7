/*
 * Lists the promotions of one commerce via PromotionsRepository, running the subscription on the
 * IO scheduler and emitting the List<PromotionDTO> on the Android main thread.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetPromotionsUsecase {

    private final PromotionsRepository mPromotionsRepository;

    @Inject
    public GetPromotionsUsecase(PromotionsRepository promotionsRepository) {
        mPromotionsRepository = promotionsRepository;
    }

    public Observable<List<PromotionDTO>> executeByCommerce(String commerceId) {
        // The list comes back exactly as the repository emits it, with no filtering or sorting
        // added here.
        return mPromotionsRepository.getPromotionsByCommerce(commerceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
