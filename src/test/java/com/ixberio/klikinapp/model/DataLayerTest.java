/*
 * Checks, under Robolectric, that the component built by the running application gives every
 * repository accessor an instance of its mock data source, and the same object on each call. The
 * token preference gets the same identity check. Each row of the table pairs two calls of one
 * accessor with the expected mock class. A repository created anew on each call, or bound to
 * another class, fails its own row.
 */
package com.ixberio.klikinapp.model;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.injector.components.AppComponent;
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

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private AppComponent mComponent;

    @Before
    public void setUp() {
        // Taken from the application rather than built here, so the test checks the wiring the app
        // itself runs with.
        mComponent = ((IxberioApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    @Test
    public void componentServesOneMockInstanceOfEachRepository() {
        // Index 0 and 1 are two separate calls of the same accessor and index 2 is the class the
        // first result must belong to; a new repository accessor needs a new row here to be
        // covered.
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
            // isInstance also accepts a subclass of the mock data source, not only the class
            // itself.
            assertTrue(((Class<?>) repository[2]).isInstance(repository[0]));
            // assertSame compares identity, so two equal but distinct objects still fail.
            assertSame(repository[0], repository[1]);
        }
        // The token preference is checked the same way, outside the table, since it has no mock
        // class to match.
        assertSame(mComponent.tokenPreference(), mComponent.tokenPreference());
    }
}
