/*
 * Fetches the points configuration for a commerce id via PointsRepository, with the subscription
 * on the IO scheduler and results on the Android main thread.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.repository.PointsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetPointsConfigUsecase {

    private final PointsRepository mPointsRepository;

    @Inject
    public GetPointsConfigUsecase(PointsRepository pointsRepository) {
        mPointsRepository = pointsRepository;
    }

    public Observable<PointsConfigDTO> execute(String commerceId) {
        // Only subscription-time work moves to Schedulers.io(); the getPointsConfig call itself
        // executes on the caller's thread.
        return mPointsRepository.getPointsConfig(commerceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
