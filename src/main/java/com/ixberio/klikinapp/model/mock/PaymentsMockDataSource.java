/*
 * Serves PaymentsRepository from the in-memory MockDatabase and keeps every created payment in
 * db.payments. createPayment checks a request against its commerce, optional QR code, optional
 * order and the customer's kliks. It moves points through db.addPoints and, for settled payments,
 * updates the QR and order rows that QrCodesMockDataSource and OrdersMockDataSource read.
 * getPaymentByOrderId finds a payment by its orderId field.
 */
package com.ixberio.klikinapp.model.mock;

import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import java.util.Date;

import javax.inject.Inject;

import rx.Observable;

public class PaymentsMockDataSource implements PaymentsRepository {

    @Inject
    public PaymentsMockDataSource() {
    }

    /**
     * A payment settled at once earns one klik per whole currency unit for its customer, uses up its
     * QR and marks its order paid. A hosted one (APP, MASTERPASS, with something to pay) waits for
     * its gateway, which is not rebuilt: it is only recorded with its URLs, and its order, QR and
     * kliks stay as they were. Masterpass returns to the app's own URLs.
     */
    @Override
    public Observable<PaymentDTO> createPayment(PaymentDTO payment) {
        return MockDatabase.run(db -> {
            String qrText = MockDatabase.string(payment, "qrCode");
            String orderId = MockDatabase.string(payment, "orderId");
            String customerId = MockDatabase.string(payment, "customerId");
            MockDatabase.QrCode qrCode = qrText != null ? db.qrCode(qrText) : null;
            OrderDTO order = orderId != null ? db.order(orderId) : null;
            // A zero amount passes this check. A QR code or order id only counts when the request
            // carries one, but a given one must then exist, and a QR code must also be unused and
            // of the payments kind.
            if (db.commerce(payment.getCommerceId()) == null || payment.getMethod() == null || payment.getAmount() < 0
                    || (qrText != null && (qrCode == null || qrCode.used || !qrCode.isPayments()))
                    || (orderId != null && order == null)) {
                throw MockDatabase.error(400, "PAYMENT_REFUSED");
            }
            // The kliks the request wants to spend are checked against the customer's balance at
            // the commerce, even for hosted payments.
            if (payment.getKliks() > db.points(payment.getCommerceId(), customerId)) {
                throw MockDatabase.error(412, "NOT_ENOUGH_KLIKS");
            }
            boolean hosted = payment.getAmount() > 0 && ("APP".equals(payment.getMethod()) || "MASTERPASS".equals(payment.getMethod()));
            // Spent kliks come off the balance only when the payment settles here; a hosted
            // payment keeps them untouched.
            if (payment.getKliks() > 0 && !hosted) {
                db.addPoints(payment.getCommerceId(), customerId, -payment.getKliks());
            }
            String id = "pay-" + db.nextSequence();
            String returnUrl = "MASTERPASS".equals(payment.getMethod()) ? "klikin://pay/masterpass/" : "https://payments.example.com/";
            // Earned kliks are the amount divided by 100 and truncated, so an amount of 1250 earns
            // 12. An unknown customer earns none.
            int kliks = db.customer(customerId) != null ? (int) (payment.getAmount() / 100) : 0;
            PaymentDTO created = MockDatabase.copy(payment, PaymentDTO.class);
            created.setId(id);
            // The stored payment's kliks field holds the kliks earned, not the kliks the request
            // spent.
            created.setKliks(kliks);
            created.setDate(new Date());
            created.setHppUrl(hosted ? "https://payments.example.com/hpp/" + id : null);
            created.setOkUrl(hosted ? returnUrl + "ok/" + id : null);
            created.setKoUrl(hosted ? returnUrl + "ko/" + id : null);
            db.payments.add(created);
            // Returning here skips the klik credit, the QR update and the order status change
            // below.
            if (hosted) {
                return MockDatabase.copy(created, PaymentDTO.class);
            }
            if (kliks > 0) {
                db.addPoints(payment.getCommerceId(), customerId, kliks);
            }
            if (qrCode != null) {
                qrCode.used = true;
            }
            if (order != null) {
                // The order row is replaced at its own index with a copy whose status is PAID.
                db.orders.set(db.orders.indexOf(order), MockDatabase.with(order, OrderDTO.class, "status", "PAID"));
            }
            return MockDatabase.copy(created, PaymentDTO.class);
        });
    }

    @Override
    public Observable<PaymentConfigDTO> getPaymentConfig(String commerceId) {
        return MockDatabase.run(db -> MockDatabase.copy(db.commerceOr404(commerceId).getPaymentsConfig(), PaymentConfigDTO.class));
    }

    @Override
    public Observable<PaymentDTO> getPaymentByOrderId(String orderId) {
        return MockDatabase.run(db -> {
            // The first payment recorded for the order wins. A null orderId matches nothing and
            // ends in 404.
            for (PaymentDTO payment : db.payments) {
                if (orderId != null && orderId.equals(MockDatabase.string(payment, "orderId"))) {
                    return MockDatabase.copy(payment, PaymentDTO.class);
                }
            }
            throw MockDatabase.error(404, "PAYMENT_NOT_FOUND");
        });
    }
}
