package com.ixberio.klikinapp.mvp.presenters;

import static com.ixberio.klikinapp.mvp.presenters.OrderTestData.*;
import static org.junit.Assert.*;

import com.ixberio.klikinapp.TestSupport;
import com.ixberio.klikinapp.model.constants.OrderStatus;
import com.ixberio.klikinapp.model.entities.*;
import com.ixberio.klikinapp.mvp.views.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrdersListPresentersTest {

    private final TestSupport.Recorder mView = new TestSupport.Recorder();

    @Before
    public void setUp() {
        TestSupport.setUp();
        TestSupport.login("ana@example.com", "secret123");
    }

    private List<String> listedIds() {
        List<String> ids = new ArrayList<>();
        for (Object order : (List<?>) mView.last("updateList")[0]) {
            ids.add(((OrderDTO) order).getId());
        }
        return ids;
    }

    private OrderDTO place(String delivery, String method) {
        OrderDTO order = newOrder(delivery, "28001");
        order.setPaymentMethod(method);
        return first(data().ordersRepository().createOrder(order));
    }

    private void assertRepeatFlow() {
        Object[] flow = mView.last("startRepeatOrderFlow");
        assertEquals("cm-sol", ((OrderConfigDTO) flow[1]).getCommerceId());
        assertEquals(1, ((List<?>) flow[2]).size());
        assertEquals(2, ((List<?>) flow[3]).size());
        assertEquals(2, ((List<?>) flow[4]).size());
        assertNull(flow[5]);
    }

    @Test
    public void ordersSplitIntoActiveAndPastAndRepeat() {
        MyOrdersListPresenter presenter = TestSupport.create(MyOrdersListPresenter.class);
        presenter.attachView(mView.as(MyOrdersListView.class));
        presenter.searchOrders(true);
        assertEquals(true, mView.last("showNoItemsMessage")[0]);
        assertTrue(mView.called("hideList"));
        presenter.searchOrders(false);
        assertEquals(Arrays.asList("o-1002", "o-1001"), listedIds());

        // A delivery on its way is active; an order waiting for its app payment is in no list.
        OrderDTO delivery = place("DELIVERY", "CASH");
        place("DELIVERY", "APP");
        presenter.searchOrders(true);
        assertEquals(Arrays.asList(delivery.getId()), listedIds());
        presenter.searchOrders(false);
        assertEquals(Arrays.asList("o-1002", "o-1001"), listedIds());

        presenter.startRepeatOrderFlow(seededOrder("o-1002"));
        assertRepeatFlow();
    }

    @Test
    public void detailsShowTheOrderWithItsPaymentIfAnyAndRepeat() {
        OrderDetailsPresenter presenter = TestSupport.create(OrderDetailsPresenter.class);
        presenter.attachView(mView.as(OrderDetailsView.class));
        presenter.setCurrentOrder(RuntimeEnvironment.getApplication(), seededOrder("o-1001"));
        assertEquals("Urban Club Sol", mView.last("setCommerceTitle")[0]);
        assertArrayEquals(new Object[]{0, 0, false}, mView.last("setDeliveryTime"));
        assertEquals("PAID", ((OrderStatus) mView.last("setStatus")[0]).getValue());
        assertArrayEquals(new Object[]{100L, "EUR"}, mView.last("setTip"));
        assertArrayEquals(new Object[]{1300L, "EUR"}, mView.last("setTotalPaid"));
        assertEquals(13, mView.last("setKliks")[0]);

        presenter.setCurrentOrder(RuntimeEnvironment.getApplication(), seededOrder("o-1002"));
        assertEquals("hideProgress", mView.names.get(mView.names.size() - 1));
        assertTrue(mView.called("hidePaymentDetails"));
        assertArrayEquals(new Object[]{250L, "EUR", true}, mView.last("setDeliveryPrice"));
        assertEquals(45, mView.last("setDeliveryTime")[0]);

        presenter.startRepeatOrderFlow();
        assertRepeatFlow();
    }
}
