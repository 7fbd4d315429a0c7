/*
 * Sends a PaymentDTO to PaymentsRepository for creation and emits the repository's resulting
 * PaymentDTO on the Android main thread, with the subscription running on the IO scheduler.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreatePaymentUsecase {

    private final PaymentsRepository mPaymentsRepository;

    @Inject
    public CreatePaymentUsecase(PaymentsRepository paymentsRepository) {
        mPaymentsRepository = paymentsRepository;
    }

    public Observable<PaymentDTO> execute(PaymentDTO payment) {
        // Any operator chained after observeOn by a caller runs on the main thread, so heavy
        // processing belongs before it.
        return mPaymentsRepository.createPayment(payment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
