/*
 * Reads the points balance of one customer at one commerce from PointsRepository, subscribing on
 * the IO scheduler and delivering the BalanceDTO on the Android main thread.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.repository.PointsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetBalanceUseCase {

    private final PointsRepository mPointsRepository;

    @Inject
    public GetBalanceUseCase(PointsRepository pointsRepository) {
        mPointsRepository = pointsRepository;
    }

    public Observable<BalanceDTO> executeByCommerce(String commerceId, String customerId) {
        // The argument order, commerce first and customer second, is kept exactly when passing the
        // ids to getBalance.
        return mPointsRepository.getBalance(commerceId, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
