/*
 * Submits an order to the orders repository and returns its Observable. The work runs on the I/O
 * scheduler and the created OrderDTO is emitted on the Android main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateOrderUsecase {

    private final OrdersRepository mOrdersRepository;

    @Inject
    public CreateOrderUsecase(OrdersRepository ordersRepository) {
        mOrdersRepository = ordersRepository;
    }

    public Observable<OrderDTO> execute(OrderDTO order) {
        return mOrdersRepository.createOrder(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
