/*
 * Looks up the payment linked to an order id through PaymentsRepository, with subscription work on
 * the IO scheduler and emissions on the Android main thread.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetPaymentUsecase {

    private final PaymentsRepository mPaymentsRepository;

    @Inject
    public GetPaymentUsecase(PaymentsRepository paymentsRepository) {
        mPaymentsRepository = paymentsRepository;
    }

    public Observable<PaymentDTO> executeByOrderId(String orderId) {
        // The repository call happens right away on the caller's thread; only what it does on
        // subscription moves to the IO pool.
        return mPaymentsRepository.getPaymentByOrderId(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
