/*
 * Fetches one order by id from the orders repository. The fetch is subscribed on the I/O scheduler
 * and the OrderDTO arrives on the Android main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetOrderByIdUsecase {

    private final OrdersRepository mOrdersRepository;

    @Inject
    public GetOrderByIdUsecase(OrdersRepository ordersRepository) {
        mOrdersRepository = ordersRepository;
    }

    public Observable<OrderDTO> execute(String orderId) {
        return mOrdersRepository.getOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
