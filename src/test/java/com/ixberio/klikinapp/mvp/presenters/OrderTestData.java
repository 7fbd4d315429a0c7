/*
 * Static helpers that read the seeded mock store through the app component's repositories,
 * blocking on each RxJava Observable, and build the order and payment inputs the presenter tests
 * share. newOrder combines the commerce, its config and the products of seeded order o-1001 into a
 * fresh OrderDTO.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.TestSupport;
import com.ixberio.klikinapp.injector.components.AppComponent;
import com.ixberio.klikinapp.model.entities.*;

import rx.Observable;

/**
 * Seeded data of the mock store, read through the repositories.
 */
final class OrderTestData {

    private OrderTestData() {
    }

    /**
     * toBlocking().first() waits for the first emission and throws if the Observable errors or
     * completes empty, so an unknown id fails the test at this call.
     */
    static <T> T first(Observable<T> observable) {
        return observable.toBlocking().first();
    }

    static AppComponent data() {
        return TestSupport.component();
    }

    static CommerceRequestDTO commerce(String id) {
        return new CommerceRequestDTO(first(data().commercesRepository().getCommerce(id)));
    }

    static OrderConfigDTO config(String commerceId) {
        return first(data().ordersRepository().getOrderConfig(commerceId));
    }

    static OrderDTO seededOrder(String id) {
        return first(data().ordersRepository().getOrder(id));
    }

    /** A new order of Ana's at cm-sol holding the products of o-1001 (1300 in all). */
    static OrderDTO newOrder(String delivery, String zip) {
        OrderDTO order = new OrderDTO();
        order.setCommerce(commerce("cm-sol"));
        order.setCommerceId("cm-sol");
        order.setCustomerId("cu-ana");
        order.setCustomer(new CustomerRequestDTO());
        order.setDelivery(delivery);
        order.setSelectedZip(zip);
        // The delivery area is looked up in the cm-sol config with the same zip as the selected
        // one.
        order.setDeliveryArea(config("cm-sol").getDeliveryArea(zip));
        order.setProducts(seededOrder("o-1001").getProducts());
        return order;
    }

    /**
     * Only commerce, customer, amount and method are set. The amount uses the same minor units as
     * product prices, where 890 shows as 8.90 €.
     */
    static PaymentDTO payment(long amount, String method) {
        PaymentDTO payment = new PaymentDTO();
        payment.setCommerceId("cm-sol");
        payment.setCustomerId("cu-ana");
        payment.setAmount(amount);
        payment.setMethod(method);
        return payment;
    }
}
