/*
 * Lists a franchise's commerces for a customer through the repository, optionally narrowed by a
 * map position. Both paths do the repository work on the I/O scheduler and emit the whole list
 * once on the Android main thread rather than item by item.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.google.android.gms.maps.model.LatLng;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.repository.CommercesRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCommercesByFranchiseUsecase {

    private final CommercesRepository mCommercesRepository;

    @Inject
    public GetCommercesByFranchiseUsecase(CommercesRepository commercesRepository) {
        mCommercesRepository = commercesRepository;
    }

    public Observable<List<CommerceDTO>> execute(String franchiseId, String customerId) {
        return mCommercesRepository.getCommercesByFranchise(franchiseId, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<CommerceDTO>> executeWithLocation(
            String franchiseId,
            String customerId,
            LatLng location) {
        // location is read here, when the method is called, so a null LatLng throws a
        // NullPointerException to the caller instead of reaching onError. Its fields go through as
        // two plain doubles, e.g. LatLng(40.4, -3.7) becomes latitude 40.4 and longitude -3.7.
        return mCommercesRepository.getCommercesByFranchiseAndLocation(
                franchiseId, customerId, location.latitude, location.longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
