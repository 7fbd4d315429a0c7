package com.ixberio.klikinapp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.injector.components.AppComponent;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PointsTransactionDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.entities.QrCodeConfigRequestDTO;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.mock.BookingsMockDataSource;
import com.ixberio.klikinapp.model.mock.CommercesMockDataSource;
import com.ixberio.klikinapp.model.mock.CustomersMockDataSource;
import com.ixberio.klikinapp.model.mock.NotificationsMockDataSource;
import com.ixberio.klikinapp.model.mock.OrdersMockDataSource;
import com.ixberio.klikinapp.model.mock.PaymentsMockDataSource;
import com.ixberio.klikinapp.model.mock.PointsMockDataSource;
import com.ixberio.klikinapp.model.mock.PromotionsMockDataSource;
import com.ixberio.klikinapp.model.mock.QrCodesMockDataSource;
import com.ixberio.klikinapp.model.mock.SecurityMockDataSource;
import com.ixberio.klikinapp.model.mock.WhiteLabelMockDataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import retrofit2.HttpException;
import rx.Observable;
import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private AppComponent mComponent;

    @Before
    public void setUp() {
        mComponent = ((IxberioApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    @Test
    public void componentServesOneMockInstanceOfEachRepository() {
        Object[][] repositories = {
                {mComponent.securityRepository(), mComponent.securityRepository(), SecurityMockDataSource.class},
                {mComponent.customersRepository(), mComponent.customersRepository(), CustomersMockDataSource.class},
                {mComponent.commercesRepository(), mComponent.commercesRepository(), CommercesMockDataSource.class},
                {mComponent.paymentsRepository(), mComponent.paymentsRepository(), PaymentsMockDataSource.class},
                {mComponent.ordersRepository(), mComponent.ordersRepository(), OrdersMockDataSource.class},
                {mComponent.bookingsRepository(), mComponent.bookingsRepository(), BookingsMockDataSource.class},
                {mComponent.promotionsRepository(), mComponent.promotionsRepository(), PromotionsMockDataSource.class},
                {mComponent.pointsRepository(), mComponent.pointsRepository(), PointsMockDataSource.class},
                {mComponent.qrCodesRepository(), mComponent.qrCodesRepository(), QrCodesMockDataSource.class},
                {mComponent.notificationsRepository(), mComponent.notificationsRepository(), NotificationsMockDataSource.class},
                {mComponent.whiteLabelRepository(), mComponent.whiteLabelRepository(), WhiteLabelMockDataSource.class},
        };
        for (Object[] repository : repositories) {
            assertTrue(((Class<?>) repository[2]).isInstance(repository[0]));
            assertSame(repository[0], repository[1]);
        }
        assertSame(mComponent.tokenPreference(), mComponent.tokenPreference());
    }

    @Test
    public void loginChecksThePassword() {
        SecurityDTO session = first(mComponent.securityRepository().login("ana@example.com", "secret123"));
        assertEquals("u-ana", session.getId());
        assertEquals(400, httpCode(mComponent.securityRepository().login("ana@example.com", "wrong")));
    }

    @Test
    public void createdOrderIsListedForItsCustomer() {
        ProductRequestDTO product = new ProductRequestDTO();
        product.setId("prod-classic");
        product.setPrice(950);
        OrderDTO order = new OrderDTO();
        order.setCommerceId("cm-sol");
        order.setCustomerId("cu-ana");
        order.setDelivery("TAKE_AWAY");
        order.setPaymentMethod("CASH");
        order.setProducts(Collections.singletonList(product));
        order.setAmount(950);

        OrderDTO created = first(mComponent.ordersRepository().createOrder(order));
        List<OrderDTO> orders = first(mComponent.ordersRepository().getOrdersByCustomer("cu-ana"));

        assertEquals(created.getId(), orders.get(0).getId());
        assertEquals(950, orders.get(0).getAmount());
    }

    @Test
    public void pointsQrAddsToTheBalanceOnceThenIsRefused() {
        int before = first(mComponent.pointsRepository().getBalance("cm-sol", "cu-ana")).getPoints();
        PointsTransactionDTO transaction = new PointsTransactionDTO();
        transaction.setCommerceId("cm-sol");
        transaction.setCustomerId("cu-ana");
        transaction.setQrCode("UC-POINTS-25");

        first(mComponent.pointsRepository().createTransaction(transaction));

        assertEquals(before + 25, first(mComponent.pointsRepository().getBalance("cm-sol", "cu-ana")).getPoints());
        assertEquals(412, httpCode(mComponent.pointsRepository().createTransaction(transaction)));
        QrCodeConfigRequestDTO check = new QrCodeConfigRequestDTO();
        check.setQrCode("UC-POINTS-25");
        check.setCustomerId("cu-ana");
        assertEquals(412, httpCode(mComponent.qrCodesRepository().checkQr(check)));
    }

    private static <T> T first(Observable<T> observable) {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        subscriber.assertNoErrors();
        return subscriber.getOnNextEvents().get(0);
    }

    private static int httpCode(Observable<?> observable) {
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        return ((HttpException) subscriber.getOnErrorEvents().get(0)).code();
    }
}
