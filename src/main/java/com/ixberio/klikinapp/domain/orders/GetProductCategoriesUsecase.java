/*
 * Loads a commerce's product categories as one list from the orders repository. The repository
 * work runs on the I/O scheduler and the list arrives on the Android main thread, so callers can
 * bind it to views straight away.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetProductCategoriesUsecase {

    private final OrdersRepository mOrdersRepository;

    @Inject
    public GetProductCategoriesUsecase(OrdersRepository ordersRepository) {
        mOrdersRepository = ordersRepository;
    }

    public Observable<List<ProductCategoryDTO>> executeByCommerce(String commerceId) {
        // The categories come through the orders repository, not the commerces one; only
        // commerceId is forwarded.
        return mOrdersRepository.getProductCategories(commerceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
