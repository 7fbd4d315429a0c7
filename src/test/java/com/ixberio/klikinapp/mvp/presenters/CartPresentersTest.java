/*
 * Drives the cart details, checkout and promotions presenters against the mock repositories, with
 * a Recorder standing in for each view, and asserts on the names and arguments of the calls they
 * make on it. Every test starts from TestSupport.setUp and a login as the seeded customer.
 * Schedulers run at once, so each assertion can follow straight after the call that caused it.
 * Totals and prices are in the currency's smallest unit, and the expected numbers below are built
 * up from the seeded subtotals, fees and minimums. Tests of CartDetailsPresenter unregister it
 * from the default EventBus in a finally block, so a failing assertion still reaches that call.
 */
package com.ixberio.klikinapp.mvp.presenters;

import static com.ixberio.klikinapp.mvp.presenters.OrderTestData.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.widget.SeekBar;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestSupport;
import com.ixberio.klikinapp.model.entities.*;
import com.ixberio.klikinapp.mvp.views.*;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class CartPresentersTest {

    /**
     * One recorder serves every presenter in a test; last(name) reads the most recent call of that
     * name, so calls made during set-up stay in the history.
     */
    private final TestSupport.Recorder mView = new TestSupport.Recorder();
    /**
     * Robolectric's application, used as the context for the real NumberPicker and SeekBar
     * widgets.
     */
    private final Context mContext = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // setUp has to run first: it clears the session that login then fills.
        TestSupport.setUp();
        TestSupport.login("ana@example.com", "secret123");
    }

    /**
     * Sets config, order and payment before initConfig, in the same order the hand-built checkout
     * test uses. For example, checkout("28001", 3000) gives a delivery order to 28001 with a 3000
     * payment.
     */
    private CartCheckoutPresenter checkout(String zip, long subtotal) {
        CartCheckoutPresenter presenter = TestSupport.create(CartCheckoutPresenter.class);
        presenter.attachView(mView.as(CartCheckoutView.class));
        presenter.setOrderConfig(config("cm-sol"));
        presenter.setOrder(newOrder("DELIVERY", zip));
        presenter.setPayment(payment(subtotal, null));
        presenter.initConfig();
        return presenter;
    }

    /**
     * Fails with a NullPointerException rather than an assertion error when the method was never
     * called, because Recorder.last returns null then.
     */
    private Object last(String name) {
        return mView.last(name)[0];
    }

    /**
     * Returns whatever discount the latest addDiscount call carried, so it relies on
     * verifyDiscountCode reporting the code through addDiscount.
     */
    private OrderDiscountDTO verify(CartCheckoutPresenter presenter, String code) {
        presenter.verifyDiscountCode(code);
        return (OrderDiscountDTO) last("addDiscount");
    }

    @Test
    public void cartShowsGroupedProductsAndStopsDeliveryBelowTheAreaMinimum() {
        CartDetailsPresenter presenter = TestSupport.create(CartDetailsPresenter.class);
        presenter.attachView(mView.as(CartDetailsView.class));
        presenter.onCreate();
        try {
            presenter.setConfig(config("cm-sol"));
            OrderDTO order = newOrder("DELIVERY", "28002");
            presenter.setCart(order);
            // 1300 is the subtotal of the seeded order before anything is added.
            assertEquals(1300L, last("updateSubtotal"));
            presenter.endOrder();
            // 28002's minimum is 1500 EUR and 1300 is below it, so endOrder stops with the dialog.
            assertArrayEquals(new Object[]{1500, "EUR"}, mView.last("showMinimumPriceDialog"));

            // Adding a copy of the first product is expected to group it into one entry with
            // amount 2, so the list keeps 2 entries and the subtotal goes from 1300 to 2350, which
            // prices that product at 1050.
            order.getProducts().add(order.getProducts().get(0));
            presenter.setCart(order);
            assertEquals(2, ((List<?>) last("showChoosenProducts")).size());
            assertEquals(2, ((CartProductDTO) ((List<?>) last("showChoosenProducts")).get(0)).getAmount());
            assertEquals(2350L, last("updateSubtotal"));
            presenter.endOrder();
            // At 2350 the minimum is met, and the pickup dialog gets the order type as its second
            // argument.
            assertEquals("DELIVERY", mView.last("showPickupDialog")[1]);
            presenter.setPickupTime(new Date());
            // Once a pickup time is set, the payment offered carries the whole 2350 subtotal.
            assertEquals(2350L, ((PaymentDTO) mView.last("showPaymentOptions")[1]).getAmount());
        } finally {
            EventBus.getDefault().unregister(presenter);
        }
    }

    @Test
    public void cartRequestsThatFailHideTheProgressAndShowTheError() {
        CartDetailsPresenter presenter = TestSupport.create(CartDetailsPresenter.class);
        presenter.attachView(mView.as(CartDetailsView.class));
        presenter.onCreate();
        try {
            OrderDTO order = newOrder("TAKE_AWAY", null);
            // Points the order at a commerce for which the mock data makes the request fail.
            order.setCommerceId("cm-closed");
            presenter.recreateOrder(order);
            assertEquals(R.string.error_default, last("showErrorDialog"));
            assertTrue(mView.called("hideProgress"));

            presenter.setConfig(config("cm-sol"));
            presenter.setCart(order);
            // Clears only the names, so the comparison below covers just the calls endOrder makes.
            mView.names.clear();
            presenter.endOrder();
            // The progress has to be hidden before the error dialog appears, and nothing else may
            // be called in between.
            assertEquals("[showProgress, hideProgress, showErrorDialog]", mView.names.toString());
        } finally {
            EventBus.getDefault().unregister(presenter);
        }
    }

    @Test
    public void checkoutRequestsThatFailShowTheErrorAndNoPaymentMethodOffersNoTip() {
        CartCheckoutPresenter presenter = TestSupport.create(CartCheckoutPresenter.class);
        presenter.attachView(mView.as(CartCheckoutView.class));
        // cm-norte allows no payment method on site, and cm-sol's payments accept tips.
        presenter.setOrderConfig(config("cm-norte"));
        presenter.setOrder(newOrder("ON_SITE", null));
        presenter.setPayment(payment(2000, null));
        presenter.initConfig();
        // With no payment method allowed, the tip layout is hidden and the first initConfig
        // reports no error.
        assertTrue(mView.called("hideTipLayout"));
        assertFalse(mView.called("showErrorDialog"));

        // A second payment for the failing commerce makes the same presenter's next initConfig end
        // in the default error.
        PaymentDTO payment = payment(2000, null);
        payment.setCommerceId("cm-closed");
        presenter.setPayment(payment);
        presenter.initConfig();
        assertEquals(R.string.error_default, last("showErrorDialog"));
    }

    @Test
    public void discountCodesAreVerifiedAndOneDiscountCountsAtATime() {
        CartCheckoutPresenter presenter = checkout("28001", 3000);
        assertTrue(mView.called("enableDiscountCodes"));
        // The discount added before any code is entered is expected to be disabled.
        assertFalse(((OrderDiscountDTO) last("addDiscount")).isEnabled());
        assertEquals(3000f, last("showFreeDelivery"));
        assertEquals(3000f, last("updateTotal"));

        // Free delivery is judged on the discounted subtotal (3000 for 28001).
        presenter.selectDiscount(verify(presenter, "WELCOME10"));
        // WELCOME10 takes 10% off 3000, giving 2700. That is below 28001's free-delivery mark, so
        // the 250 delivery fee comes back.
        assertEquals(2700f + 250, last("updateTotal"));
        presenter.selectDiscount(verify(presenter, "FIVEOFF"));
        // FIVEOFF replaces WELCOME10 rather than stacking: 3000 - 500 = 2500 plus the 250 fee, not
        // 2200.
        assertEquals(2500f + 250, last("updateTotal"));
    }

    @Test
    public void tipIsOfferedForAppPaymentsAndLeftOutOfTheOrderAmount() {
        CartCheckoutPresenter presenter = checkout("28001", 2000);
        assertTrue(mView.called("showTipLayout"));
        NumberPicker picker = new NumberPicker(mContext);
        presenter.setTipPicker(picker);
        // Drives the picker's listener by hand; the tip of 30 shown must come from this change.
        picker.getOnValueChangedListener().onValueChanged(3, 2);
        assertEquals(30f, last("updateTipPrice"));
        assertEquals(2280f, last("updateTotal"));
        // Total 2280 = 2000 + 250 delivery + 30 tip, while the order amount stays 2250, since the
        // tip is not part of it.
        assertEquals(2250, presenter.getOrder().getAmount());
    }

    @Test
    public void deliveryBelowTheAreaMinimumAfterTheDiscountIsStopped() {
        CartCheckoutPresenter presenter = checkout("28002", 1600);
        // 10% off 1600 gives 1440, below 28002's 1500 minimum, so continuing is refused and the
        // promotions screen never opens.
        OrderDiscountDTO welcome = verify(presenter, "WELCOME10");
        presenter.selectDiscount(welcome);
        presenter.continueOrderFlow("");
        assertArrayEquals(new Object[]{1500, "EUR"}, mView.last("showMinimumPriceDialog"));
        assertFalse(mView.called("showPromotionsScreen"));

        presenter.unSelectDiscount(welcome);
        // Without the discount, 1600 meets the minimum and the flow goes on, carrying the
        // observations text into the order.
        presenter.continueOrderFlow("Ring twice");
        Object[] screen = mView.last("showPromotionsScreen");
        assertEquals("Ring twice", ((OrderDTO) screen[0]).getObservations());
        assertEquals(1600L, screen[9]);
        // 1900 is 300 above the 1600 subtotal.
        assertEquals(1900L, screen[10]);
        assertEquals("APP", screen[14]);
    }

    @Test
    public void kliksLowerTheTotalUpToTheBalanceLeftByRewardsAndTheTotal() {
        CartPromotionsPresenter presenter = TestSupport.create(CartPromotionsPresenter.class);
        presenter.attachView(mView.as(CartPromotionsView.class));
        OrderDTO order = newOrder("TAKE_AWAY", null);
        PaymentDTO payment = payment(0, null);
        presenter.setOrder(order);
        presenter.setPayment(payment);
        presenter.setOrderConfig(config("cm-sol"));
        presenter.setPointsConfig(first(data().pointsRepository().getPointsConfig("cm-sol")));
        presenter.setBalance(first(data().pointsRepository().getBalance("cm-sol", "cu-ana")));
        presenter.setTotal(2000);
        presenter.setPaymentMethod("APP");
        SeekBar seekBar = new SeekBar(mContext);
        presenter.configurePoints(seekBar);
        // With a 2000 total, the bar's maximum is the customer's balance of 120 kliks.
        assertEquals(120, seekBar.getMax());

        seekBar.setProgress(100);
        // Each klik takes one unit off: 100 kliks turn 2000 into 1900 and leave 120 - 100 = 20
        // kliks.
        assertEquals(1900f, last("updateTotal"));
        assertEquals(20L, last("showRemainingKliks"));
        presenter.addSelectedRewardPromotion(first(data().promotionsRepository().getPromotion("r-drink-sol")));
        // The reward takes 50 kliks from the balance, so the maximum drops to 70. Progress is held
        // at 70, giving 2000 - 70 = 1930 and no kliks left.
        assertEquals(70, seekBar.getMax());
        assertEquals(1930f, last("updateTotal"));
        assertEquals(0L, last("showRemainingKliks"));

        presenter.endOrder();
        assertEquals(1930, payment.getAmount());
        assertEquals(70, payment.getKliks());
        // Ending an APP payment stores the amount and kliks on the payment and expects a payment
        // page URL. The seeded order then waits as PENDING_PAYMENT.
        assertNotNull(((PaymentDTO) last("showPaymentScreen")).getHppUrl());
        assertEquals("PENDING_PAYMENT", seededOrder(order.getId()).getStatus());

        presenter.setTotal(60);
        presenter.configurePoints(seekBar);
        // The maximum is the lower of the 70 kliks left after the reward and the new total of 60.
        assertEquals(60, seekBar.getMax());
        // 120 - 50 for the reward; the unpaid card payment neither spends nor earns kliks
        assertEquals(70, first(data().pointsRepository().getBalance("cm-sol", "cu-ana")).getPoints());
    }
}
