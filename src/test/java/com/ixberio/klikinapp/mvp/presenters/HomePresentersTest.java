/*
 * Exercises the home presenters: buttons and grid size, the age gate, order slots, unread counts,
 * version checks and a search that is dropped when the query is cleared. Some tests change the
 * seeded data through Seed before logging in, so the presenter loads the changed version. The
 * recorder is created in each test rather than per instance. When two presenters attach to one
 * recorder, their calls share one history, and counts such as the number of error dialogs cover
 * both. setUp resets the schedulers and session, but not changes made to the seeded data.
 */
package com.ixberio.klikinapp.mvp.presenters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestSupport;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.CommercesListView;
import com.ixberio.klikinapp.mvp.views.HomeView;
import com.ixberio.klikinapp.mvp.views.SingleHomeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class HomePresentersTest {

    /**
     * Not final: each test, or each home() call, gives it a new recorder.
     */
    private TestSupport.Recorder mView;

    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    /**
     * Logs in before creating the presenter, and sets the commerce before onResume.
     */
    private SingleHomePresenter home(String email, String password, String commerceId) {
        mView = new TestSupport.Recorder();
        TestSupport.login(email, password);
        SingleHomePresenter presenter = TestSupport.create(SingleHomePresenter.class);
        presenter.attachView(mView.as(SingleHomeView.class));
        presenter.setCommerceId(commerceId);
        presenter.onResume();
        return presenter;
    }

    @Test
    public void threeActiveItemsUseTheSmallGrid() throws Exception {
        // Turning off cm-spa's booking config leaves three active items on the home screen.
        Seed.set(((CommerceDTO) Seed.item("commerces", "cm-spa")).getBookingConfig(), "active", false);
        home("ana@example.com", "secret123", "cm-spa");
        assertTrue(mView.called("hideBookingButton"));
        assertArrayEquals(new Object[]{R.string.more_info_and_catalogue}, mView.last("showInfoButton"));
        assertTrue(mView.called("setSmallGrid"));
    }

    @Test
    public void underageCustomerMeetsTheAgeGate() {
        // luis is the underage customer in the seed; his home screen already hides the promotions
        // button.
        SingleHomePresenter norte = home("luis@example.com", "luis2024", "cm-norte");
        assertTrue(mView.called("hidePromotionsButton"));
        norte.startOrderFlow();
        norte.startPaymentFlow();
        norte.viewRewards();
        // Each of the three entry points shows the dialog once and opens no screen.
        assertEquals(3, Collections.frequency(mView.names, "showAgeRestrictionDialog"));
        assertFalse(mView.called("startOrderFlow") || mView.called("showPayScreen") || mView.called("showRewardsScreen"));
    }

    @Test
    public void orderFlowOutsideTheSlotsIsUnavailable() {
        SingleHomePresenter norte = home("ana@example.com", "secret123", "cm-norte");
        // Keeps cm-norte's slots of the other days only, so none can be open now.
        int today = Calendar.getInstance(TimeZone.getTimeZone("Europe/Madrid")).get(Calendar.DAY_OF_WEEK);
        // Changes the commerce object held in the session, so it has to come after home() has
        // loaded it.
        IxberioSession.getInstance().getCommerce().getOrdersConfig().getSlots().removeIf(slot -> slot.getDay() == today);
        norte.startOrderFlow();
        assertTrue(mView.called("showUnavailableDialog"));
        assertFalse(mView.called("startOrderFlow"));
    }

    @Test
    public void homeCountsUnreadMessagesAndCoupons() {
        mView = new TestSupport.Recorder();
        TestSupport.login("ana@example.com", "secret123");
        HomePresenter presenter = TestSupport.create(HomePresenter.class);
        presenter.attachView(mView.as(HomeView.class));
        presenter.onResume();
        // The seeded customer has 2 unread messages and 2 current coupons.
        assertArrayEquals(new Object[]{2}, mView.last("updateUnreadMessages"));
        assertArrayEquals(new Object[]{2}, mView.last("updateCurrentCoupons"));
    }

    @Test
    public void failedVersionChecksShowTheDefaultError() throws Exception {
        SingleHomePresenter single = home("ana@example.com", "secret123", "cm-sol");
        HomePresenter presenter = TestSupport.create(HomePresenter.class);
        // The second presenter records into the same recorder as the first.
        presenter.attachView(mView.as(HomeView.class));
        // Renames the seeded franchise so both version checks fail to find it.
        Seed.set(Seed.item("franchises", "59bafc91f35b1c00016fc82a"), "id", "gone");
        presenter.checkAppVersion();
        single.checkAppVersion();
        // One error from each presenter, both the default message.
        assertEquals(2, Collections.frequency(mView.names, "showErrorDialog"));
        assertArrayEquals(new Object[]{R.string.error_default}, mView.last("showErrorDialog"));
    }

    @Test
    public void commerceWithoutCategoryLoadsAndBooks() throws Exception {
        // A commerce with no category must still load its home and open bookings.
        Seed.set(Seed.item("commerces", "cm-spa"), "category", null);
        home("ana@example.com", "secret123", "cm-spa").showBookings();
        assertArrayEquals(new Object[]{R.string.more_info_and_catalogue}, mView.last("showInfoButton"));
        assertTrue(mView.called("showBookingScreen"));
    }

    @Test
    public void clearingTheQueryDropsTheSearchStillRunning() {
        mView = new TestSupport.Recorder();
        TestSupport.login("ana@example.com", "secret123");
        CommercesListPresenter presenter = TestSupport.create(CommercesListPresenter.class);
        presenter.attachView(mView.as(CommercesListView.class));
        TestScheduler io = new TestScheduler();
        // The TestScheduler holds the "sol" search until triggerActions.
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        presenter.onQueryTextSubmit("sol");
        // Restored before the query is cleared, so the full reload runs at once.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        presenter.onQueryTextChange("");
        io.triggerActions();
        // After the held search finishes, the last list shown is still the full three, so the
        // "sol" result was dropped.
        assertEquals(3, ((List<?>) mView.last("setCommerces")[0]).size());
    }
}
