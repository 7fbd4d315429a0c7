/*
 * Loads the products of one category, for a given delivery value, from OrdersRepository; the
 * subscription work runs on the IO scheduler and the list arrives on the Android main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetProductsByCategoryUsecase {

    private final OrdersRepository mOrdersRepository;

    @Inject
    public GetProductsByCategoryUsecase(OrdersRepository ordersRepository) {
        mOrdersRepository = ordersRepository;
    }

    public Observable<List<ProductDTO>> execute(String categoryId, String delivery) {
        // The repository method is called on the caller's thread, and only the work done on
        // subscription moves to Schedulers.io().
        return mOrdersRepository.getProductsByCategory(categoryId, delivery)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
