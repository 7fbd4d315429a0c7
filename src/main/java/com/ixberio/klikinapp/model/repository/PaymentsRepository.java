package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;

import rx.Observable;

public interface PaymentsRepository {

    /**
     * Emits the created payment with its id and, for APP or MASTERPASS, its hosted payment and
     * ok/ko URLs; fails with HTTP 400 when the payment is refused.
     */
    Observable<PaymentDTO> createPayment(PaymentDTO payment);

    /**
     * Emits the commerce's payment config; fails with HTTP 404 when the commerce is unknown.
     */
    Observable<PaymentConfigDTO> getPaymentConfig(String commerceId);

    /**
     * Emits the payment of the order (amount, tip, kliks); fails with HTTP 404 when the order has
     * no payment.
     */
    Observable<PaymentDTO> getPaymentByOrderId(String orderId);
}
