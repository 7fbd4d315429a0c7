/*
 * Checks the logged-in customer's own screens under Robolectric: messages, coupons, the order
 * lists with their details and repeat buttons, cancelling a repeat that is still loading, and the
 * account form reached from the navigation header. Most tests open activities from the intents
 * that other screens start, and read rows from LinearLayout lists in which every row holds the
 * same child ids. setUp logs in a seeded customer before each test, and the account test logs in
 * another one.
 */
package com.ixberio.klikinapp.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestSupport;
import com.ixberio.klikinapp.model.entities.*;
import com.ixberio.klikinapp.mvp.presenters.OrderDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.OrderDetailsView;
import com.ixberio.klikinapp.views.activities.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class CustomerScreensTest {

    @Before
    public void setUp() {
        TestSupport.setUp();
        TestSupport.login("ana@example.com", "secret123");
    }

    private static Activity open(Intent intent) throws Exception {
        // Builds and resumes the activity class named in the intent. asSubclass fails at once if
        // that class is not an Activity.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The line {@code id} of each row of a list, each followed by "|". */
    private static String rows(Activity activity, int listId, int id) {
        // These lists are plain LinearLayouts, so every row is a direct child and no adapter or
        // layout pass is needed.
        LinearLayout list = activity.findViewById(listId);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(text(list.getChildAt(i).findViewById(id))).append('|');
        }
        return rows.toString();
    }

    @Test
    public void messagesAndCouponsAreTheCustomers() throws Exception {
        Activity messages = open(MessagesActivity.newIntent(RuntimeEnvironment.getApplication()));
        assertEquals("Welcome to Urban Club|New summer menu at Urban Club Sol|Happy hour is back at Urban Club Norte|",
                rows(messages, R.id.customer_list, R.id.row_title));
        Activity coupons = open(MyCouponsActivity.newIntent(RuntimeEnvironment.getApplication()));
        assertEquals("Free coffee|2x1 vermouth|", rows(coupons, R.id.customer_list, R.id.row_title));
        assertEquals("Code: COFFEE-ANA|Code: VERMUT-ANA|", rows(coupons, R.id.customer_list, R.id.row_text));
    }

    @Test
    public void placedOrdersAreListedByStatusWithTheirDetails() throws Exception {
        // Two orders are created from this one DTO, both with amount 1550, which shows as 15.50 €.
        // The first is paid in cash and the second by app.
        OrderDTO order = new OrderDTO();
        order.setCommerce(new CommerceRequestDTO(TestSupport.component().commercesRepository().getCommerce("cm-sol").toBlocking().first()));
        order.setCommerceId("cm-sol");
        order.setCustomerId("cu-ana");
        order.setCustomer(new CustomerRequestDTO());
        order.setDelivery("DELIVERY");
        order.setSelectedZip("28001");
        order.setPaymentMethod("CASH");
        order.setAmount(1550);
        order.setProducts(TestSupport.component().ordersRepository().getOrder("o-1001").toBlocking().first().getProducts());
        TestSupport.component().ordersRepository().createOrder(order).toBlocking().first();
        // The object is reused after createOrder, so the second order differs from the first only
        // in its payment method.
        order.setPaymentMethod("APP");
        TestSupport.component().ordersRepository().createOrder(order).toBlocking().first();

        Activity activity = open(MyActivityActivity.newIntent(RuntimeEnvironment.getApplication(), "FOOD"));
        LinearLayout list = activity.findViewById(R.id.customer_list);
        String row = rows(activity, R.id.customer_list, R.id.row_text);
        // Exactly one current row matches: the cash order at 15.50 € marked Confirmed.
        assertTrue("the order waiting for its card payment is in no list: " + row, row.matches("[^|]* · 15.50 € · Confirmed\\|"));
        list.getChildAt(0).performClick();
        Activity details = open(shadowOf(activity).getNextStartedActivity());
        assertEquals("Classic burger|Cola|", rows(details, R.id.order_bill_list, R.id.row_title));
        assertEquals("Status: Confirmed", text(details.findViewById(R.id.order_status_text)));
        // The payment block is hidden for this confirmed order.
        assertEquals(View.GONE, details.findViewById(R.id.order_payment_layout).getVisibility());

        // The past list refills the same LinearLayout, so list still refers to the shown rows for
        // the clicks below.
        activity.findViewById(R.id.customer_past_button).performClick();
        row = rows(activity, R.id.customer_list, R.id.row_text);
        assertTrue(row, row.matches("[^|]* · Confirmed\\|[^|]* · Paid\\|"));
        list.getChildAt(1).performClick();
        Activity paid = open(shadowOf(activity).getNextStartedActivity());
        // The tip, paid and kliks texts are joined with spaces, so one assert checks all three for
        // the paid order: tip 1.00 €, paid 13.00 €, 13 kliks.
        assertEquals("Tip: 1.00 € Paid: 13.00 € 13 kliks", text(paid.findViewById(R.id.order_tip_text)) + " "
                + text(paid.findViewById(R.id.order_paid_text)) + " " + text(paid.findViewById(R.id.order_kliks_text)));
        paid.findViewById(R.id.order_repeat_button).performClick();
        Intent repeat = shadowOf(paid).getNextStartedActivity();
        // Repeating twice and comparing the extras of both started intents checks that the second
        // repeat carries the same data as the first.
        paid.findViewById(R.id.order_repeat_button).performClick();
        assertEquals("a second repeat brings the same promotions", repeat.getExtras().toString(),
                shadowOf(paid).getNextStartedActivity().getExtras().toString());
        // The row button of the first current row starts a new order.
        list.getChildAt(0).findViewById(R.id.row_button).performClick();
        assertEquals(NewOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRepeatStillLoadingWhenTheDetailsCloseStartsNoOrder() {
        TestSupport.Recorder view = new TestSupport.Recorder();
        OrderDetailsPresenter presenter = TestSupport.create(OrderDetailsPresenter.class);
        presenter.attachView(view.as(OrderDetailsView.class));
        presenter.setCurrentOrder(RuntimeEnvironment.getApplication(),
                TestSupport.component().ordersRepository().getOrder("o-1001").toBlocking().first());
        // The TestScheduler replaces the IO scheduler, so the repeat's loading is queued and runs
        // only at triggerActions, after onDestroy has already been called.
        TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        presenter.startRepeatOrderFlow();
        presenter.onDestroy();
        io.triggerActions();
        // The work that finished after onDestroy made no call on the view.
        assertFalse(view.called("startRepeatOrderFlow"));
    }

    @Test
    public void firstTimeCustomerSavesMyAccountAndTheMarkGoesOnceItIsComplete() throws Exception {
        // A customer whose account is not yet complete, which is why the header mark starts
        // visible.
        TestSupport.login("nora@example.com", "nora2024");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        View header = ((NavigationView) home.get().findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals(View.VISIBLE, header.findViewById(R.id.nav_mark).getVisibility());
        // The loop makes two passes. The first saves without a phone, so the mark stays. The
        // second adds the phone, and the mark goes. The name field is empty on the first opening
        // and shows the saved name on the second.
        for (String phone : new String[]{"", "600333444"}) {
            header.findViewById(R.id.nav_button).performClick();
            Activity account = open(shadowOf(home.get()).getNextStartedActivity());
            assertEquals(phone.isEmpty() ? "" : "Nora", text(account.findViewById(R.id.account_name_edit)));
            ((TextView) account.findViewById(R.id.account_name_edit)).setText("Nora");
            ((TextView) account.findViewById(R.id.account_last_name_edit)).setText("Ruiz");
            ((TextView) account.findViewById(R.id.account_phone_edit)).setText(phone);
            account.findViewById(R.id.account_save_button).performClick();
            assertTrue(account.isFinishing());
            // The header mark is checked after a pause and resume of the home screen.
            home.pause().resume();
            assertEquals(phone.isEmpty() ? View.VISIBLE : View.GONE, header.findViewById(R.id.nav_mark).getVisibility());
        }
        // The stored customer is looked up by the session user's id and holds the values of the
        // second save.
        CustomerDTO stored = TestSupport.component().customersRepository()
                .getCustomerByUserId(IxberioSession.getInstance().getId()).toBlocking().first();
        assertEquals("Nora Ruiz 600333444", stored.getName() + " " + stored.getLastName() + " " + stored.getPhone());
    }
}
