/*
 * Validates a payment and tags it with the session customer's id when a customer is logged in. It
 * then sends the payment through CreatePaymentUsecase and moves the attached PaymentView between
 * progress, result and error states.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.views.PaymentView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

public class PaymentPresenter extends BasePresenter {

    private final CreatePaymentUsecase mCreatePaymentUsecase;

    private PaymentView mView;

    @Inject
    public PaymentPresenter(CreatePaymentUsecase createPaymentUsecase) {
        mCreatePaymentUsecase = createPaymentUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (PaymentView) view;
    }

    /**
     * attachView must come first, because every branch uses mView. A zero or negative amount stops
     * here and sends no request; for example, 0 shows payment_invalid_amount.
     */
    public void pay(PaymentDTO payment) {
        if (payment.getAmount() <= 0) {
            mView.showErrorDialog(R.string.payment_invalid_amount);
            return;
        }
        if (IxberioSession.getInstance().getCustomer() != null) {
            payment.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        }
        mView.showProgress();
        // The subscription is kept in mSubscription, the field inherited from BasePresenter.
        mSubscription = mCreatePaymentUsecase.execute(payment)
                .subscribe(created -> {
                    mView.hideProgress();
                    // Methods "APP" and "MASTERPASS" go on to a card step with the created
                    // payment; any other method is shown as done.
                    if ("APP".equals(payment.getMethod()) || "MASTERPASS".equals(payment.getMethod())) {
                        mView.showCardPayment(created);
                    } else {
                        mView.showPaymentDone(created);
                    }
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(R.string.error_default);
                });
    }
}
