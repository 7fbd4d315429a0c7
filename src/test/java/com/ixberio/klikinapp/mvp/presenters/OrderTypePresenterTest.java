/*
 * Exercises the presenter behind the order type choice with a recording view and seeded data. Each
 * test opens a commerce with its config through the open helper, then calls the start…Flow,
 * checkZip and continueFlow methods and reads back the view calls by name. The tests cover the
 * first-order discount and the zip check for delivery, the buttons a commerce's options allow, the
 * change mode that returns a result instead of starting the order flow, and the error shown when
 * slot requests fail.
 */
package com.ixberio.klikinapp.mvp.presenters;

import static com.ixberio.klikinapp.mvp.presenters.OrderTestData.*;
import static org.junit.Assert.*;

import android.content.Context;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestSupport;
import com.ixberio.klikinapp.model.entities.*;
import com.ixberio.klikinapp.mvp.views.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderTypePresenterTest {

    private final TestSupport.Recorder mView = new TestSupport.Recorder();
    /**
     * The Robolectric application, which checkZip receives and which resolves the expected error
     * strings.
     */
    private final Context mContext = RuntimeEnvironment.getApplication();
    private OrderTypePresenter mPresenter;

    @Before
    public void setUp() {
        TestSupport.setUp();
        mPresenter = TestSupport.create(OrderTypePresenter.class);
        mPresenter.attachView(mView.as(OrderTypeView.class));
    }

    /**
     * With changeMode true, the second test shows that no discount is offered and that the flow
     * ends in returnResult rather than startOrderFlow.
     */
    private void open(String commerceId, boolean changeMode) {
        mPresenter.setCurrentCommerceAndConfig(commerce(commerceId), config(commerceId), changeMode);
    }

    @Test
    public void deliveryGoesOnOnlyForAZipOfTheArea() {
        // Luis has never ordered at cm-sol, so its first-order promotion applies.
        TestSupport.login("luis@example.com", "luis2024");
        open("cm-sol", false);
        // The discount call carries the value 15 and the label resource for a first order.
        assertArrayEquals(new Object[]{15, R.string.new_order_first_order_discount}, mView.last("showDiscount"));

        // 28013 is refused with the unavailable-zip dialog and starts no order flow, while 28002
        // below is accepted.
        mPresenter.checkZip(mContext, "28013");
        assertEquals(mContext.getString(R.string.zip_unavailable), mView.last("showErrorDialog")[0]);
        assertFalse(mView.called("startOrderFlow"));

        mPresenter.checkZip(mContext, "28002");
        Object[] flow = mView.last("startOrderFlow");
        OrderDTO order = (OrderDTO) flow[0];
        assertEquals("DELIVERY", order.getDelivery());
        assertEquals("28002", order.getSelectedZip());
        // The chosen delivery area is the config entry whose code equals the selected zip.
        assertEquals("28002", order.getDeliveryArea().getCode());
        // The startOrderFlow arguments at positions 2, 3 and 4 are lists of 1, 2 and 2 seeded
        // entries. Argument 5 is the first-order promotion whose discount was shown.
        assertEquals(1, ((List<?>) flow[2]).size());
        assertEquals(2, ((List<?>) flow[3]).size());
        assertEquals(2, ((List<?>) flow[4]).size());
        assertEquals("p-first-sol", ((PromotionDTO) flow[5]).getId());
    }

    @Test
    public void flowsFollowTheCommerceOptionsAndSlots() {
        TestSupport.login("ana@example.com", "secret123");
        open("cm-norte", false);
        // The recorder keeps call names in order, and the first three are the button visibility
        // calls: cm-norte offers take-away only.
        assertEquals(mView.names.subList(0, 3), Arrays.asList("hideDeliveryButton", "showTakeAwayButton", "hideOnSiteButton"));
        mPresenter.startOnSiteFlow();
        // On-site is not offered at cm-norte, so starting that flow shows an error instead of the
        // table dialog.
        assertTrue(mView.called("showErrorDialog"));
        assertFalse(mView.called("showTableDialog"));

        open("cm-sol", true);
        assertFalse(mView.called("showDiscount"));
        mPresenter.startDeliveryFlow();
        assertTrue(mView.called("showZipDialog"));
        mPresenter.startTakeAwayFlow();
        assertTrue(mView.called("showNameDialog"));
        // The result carries the type, the name and the empty third argument, and the phone does
        // not appear in it.
        mPresenter.continueFlow("Ana", "600111222", "");
        assertArrayEquals(new Object[]{"TAKE_AWAY", "Ana", ""}, mView.last("returnResult"));
        assertFalse(mView.called("startOrderFlow"));
    }

    @Test
    public void slotRequestsThatFailShowTheError() {
        TestSupport.login("ana@example.com", "secret123");
        CommerceDTO closed = new CommerceDTO();
        closed.setId("cm-closed");
        // A bare commerce that holds only an id, paired with the cm-sol config. Each of the three
        // flow starts below requests slots for it.
        mPresenter.setCurrentCommerceAndConfig(new CommerceRequestDTO(closed), config("cm-sol"), false);
        mPresenter.startDeliveryFlow();
        mPresenter.startOnSiteFlow();
        mPresenter.startTakeAwayFlow();
        // Each of the three starts shows its own error dialog, and the last one uses the default
        // error message.
        assertEquals(3, java.util.Collections.frequency(mView.names, "showErrorDialog"));
        assertEquals(R.string.error_default, mView.last("showErrorDialog")[0]);
    }
}
