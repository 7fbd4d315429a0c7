/*
 * Lists a customer's orders through the orders repository. The whole list is emitted at once on
 * the Android main thread, after the repository work has run on the I/O scheduler.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetOrdersUsecase {

    private final OrdersRepository mOrdersRepository;

    @Inject
    public GetOrdersUsecase(OrdersRepository ordersRepository) {
        mOrdersRepository = ordersRepository;
    }

    public Observable<List<OrderDTO>> executeByCustomer(String customerId) {
        return mOrdersRepository.getOrdersByCustomer(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
