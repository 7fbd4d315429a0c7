/*
 * Checks the presenter that collects the contact details of a delivery order. setUp logs in,
 * attaches a recording view and passes it an app-paid delivery order for zip 28002, a 2000 payment
 * and the cm-sol config. One test checks that the form is filled from the stored customer and that
 * each invalid field gets its own error. The other checks that a valid contact creates the order,
 * opens the payment screen and saves the address. Both tests read back the calls made on the
 * recorder, by view method name.
 */
package com.ixberio.klikinapp.mvp.presenters;

import static com.ixberio.klikinapp.mvp.presenters.OrderTestData.*;
import static org.junit.Assert.*;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestSupport;
import com.ixberio.klikinapp.model.entities.*;
import com.ixberio.klikinapp.mvp.views.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class OrderContactPresenterTest {

    private final TestSupport.Recorder mView = new TestSupport.Recorder();
    private OrderContactPresenter mPresenter;
    private OrderDTO mOrder;

    @Before
    public void setUp() {
        TestSupport.setUp();
        TestSupport.login("ana@example.com", "secret123");
        mPresenter = TestSupport.create(OrderContactPresenter.class);
        // The recorder's proxy stands in for OrderContactView, and called and last read back the
        // calls the presenter makes on it.
        mPresenter.attachView(mView.as(OrderContactView.class));
        mOrder = newOrder("DELIVERY", "28002");
        mOrder.setPaymentMethod("APP");
        mPresenter.setExtras(mOrder, payment(2000, "APP"), config("cm-sol"));
    }

    @Test
    public void formStartsFromTheCustomerAndFlagsEveryBadField() {
        mPresenter.onCreate();
        assertTrue(mView.called("showZip"));
        assertEquals("Ana García", mView.last("setName")[0]);
        // The stored customer's zip 28001 differs from the order's selected zip 28002, which is
        // why onResume then shows the mismatch dialog.
        assertEquals("28001", mView.last("setZip")[0]);
        mPresenter.onResume();
        assertEquals(R.string.order_contact_zip_mismatch, mView.last("showErrorDialog")[0]);

        // A blank name, an email without a domain, a two-digit phone, an empty address, a blank
        // city and "#" as zip each fail their own check. The loop asserts one error call per
        // field, and the missing showProgress shows that nothing was sent.
        mPresenter.updateContact(" ", "ana@", "12", "", " ", "#");
        for (String field : new String[]{"Name", "Email", "Phone", "Address", "City", "Zip"}) {
            assertTrue(field, mView.called("show" + field + "Error"));
        }
        assertFalse(mView.called("showProgress"));
    }

    @Test
    public void validContactCreatesTheOrderAndOpensThePayment() {
        mOrder.setProducts(new ArrayList<>());
        mPresenter.updateContact("Ana García", "ana@example.com", " 600111222 ", "Gran Vía 1", "Madrid", "28002");
        // With an empty product list the presenter stops with an error dialog whose message
        // argument is the empty string.
        assertEquals("", mView.last("showErrorDialog")[0]);

        mOrder.setProducts(seededOrder("o-1001").getProducts());
        // The phone is passed with surrounding spaces, and the stored customer phone checked below
        // is the trimmed 600111222.
        mPresenter.updateContact("Ana García", "ana@example.com", " 600111222 ", "Gran Vía 1", "Madrid", "28002");
        assertTrue(mView.called("hideZipError"));
        PaymentDTO payment = (PaymentDTO) mView.last("showPaymentScreen")[0];
        assertNotNull(payment.getHppUrl());
        // The created order is read back as the first of cu-ana's orders through the repository,
        // and it carries the id the presenter set on mOrder.
        OrderDTO created = first(data().ordersRepository().getOrdersByCustomer("cu-ana")).get(0);
        assertEquals(mOrder.getId(), created.getId());
        assertEquals("PENDING_PAYMENT", created.getStatus());
        assertEquals("600111222", created.getCustomer().getPhone());
        assertEquals("Gran Vía 1", first(data().customersRepository().getCustomerByUserId("u-ana")).getAddress().get(0).getStreet());
    }
}
