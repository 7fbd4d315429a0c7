/*
 * Fetches the order slots for a commerce from the orders repository. Work is done on the I/O
 * scheduler and the OrderSlotsDTO is delivered on the Android main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetOrderSlotsUsecase {

    private final OrdersRepository mOrdersRepository;

    @Inject
    public GetOrderSlotsUsecase(OrdersRepository ordersRepository) {
        mOrdersRepository = ordersRepository;
    }

    public Observable<OrderSlotsDTO> execute(String commerceId, String delivery) {
        // delivery is passed through unchanged; this class neither checks nor interprets it.
        return mOrdersRepository.getOrderSlots(commerceId, delivery)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
