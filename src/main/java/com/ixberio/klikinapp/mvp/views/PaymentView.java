/*
 * Payment view: shows a card payment or a completed payment, both for a PaymentDTO.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.PaymentDTO;

public interface PaymentView extends View {

    void showCardPayment(PaymentDTO payment);

    void showPaymentDone(PaymentDTO payment);
}
