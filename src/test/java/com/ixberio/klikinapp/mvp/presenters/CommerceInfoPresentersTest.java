package com.ixberio.klikinapp.mvp.presenters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestSupport;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CatalogueCategoryDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.views.CheckBookingView;
import com.ixberio.klikinapp.mvp.views.CommerceMoreInfoView;
import com.ixberio.klikinapp.mvp.views.CommercesListView;
import com.ixberio.klikinapp.mvp.views.FavoriteCommercesListView;
import com.ixberio.klikinapp.mvp.views.SimpleCommerceDetailsView;
import com.ixberio.klikinapp.mvp.views.TutorialView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommerceInfoPresentersTest {

    private final TestSupport.Recorder mView = new TestSupport.Recorder();

    @Before
    public void setUp() {
        TestSupport.setUp();
        TestSupport.login("ana@example.com", "secret123");
    }

    private List<String> shownIds() {
        List<String> ids = new ArrayList<>();
        for (Object commerce : (List<?>) mView.last("setCommerces")[0]) {
            ids.add(((CommerceDTO) commerce).getId());
        }
        return ids;
    }

    private static CommerceDTO commerce(String id) {
        return TestSupport.component().commercesRepository().getCommerce(id).toBlocking().first();
    }

    @Test
    public void commerceSearchShowsMatchesAndEmptyQueryReloadsAll() {
        CommercesListPresenter presenter = TestSupport.create(CommercesListPresenter.class);
        presenter.attachView(mView.as(CommercesListView.class));
        presenter.onQueryTextSubmit("tapas");
        assertEquals(Arrays.asList("cm-norte"), shownIds());
        presenter.onQueryTextSubmit("pizza");
        assertEquals(new ArrayList<String>(), shownIds());
        presenter.onQueryTextSubmit("");
        assertEquals(3, shownIds().size());
        assertFalse(mView.called("showErrorDialog"));
    }

    @Test
    public void favouriteSearchShowsMatches() {
        FavoriteCommercesListPresenter presenter = TestSupport.create(FavoriteCommercesListPresenter.class);
        presenter.attachView(mView.as(FavoriteCommercesListView.class));
        presenter.onQueryTextSubmit("spa");
        assertEquals(Arrays.asList("cm-spa"), shownIds());
    }

    private static BookingDTO booking(String phone) {
        BookingDTO booking = new BookingDTO();
        booking.setDate("2030-05-10");
        booking.setTime("18:30");
        booking.setPax(2);
        booking.setName("Ana García");
        booking.setPhone(phone);
        booking.setEmail("ana@example.com");
        return booking;
    }

    @Test
    public void bookingIsCreatedOnlyWithEveryRequiredField() {
        CheckBookingPresenter presenter = TestSupport.create(CheckBookingPresenter.class);
        presenter.attachView(mView.as(CheckBookingView.class));
        presenter.setConfig(commerce("cm-spa").getBookingConfig());
        presenter.setBooking(booking("600111222"));
        presenter.createBooking();
        Object[] success = mView.last("showSuccessScreen");
        assertEquals(20, success[0]);
        assertEquals("cm-spa", ((BookingDTO) success[1]).getCommerceId());

        presenter.setBooking(booking(""));
        presenter.createBooking();
        assertArrayEquals(new Object[]{R.string.booking_not_valid}, mView.last("showErrorDialog"));
    }

    @Test
    public void commerceDetailsLoadACommerceKnownOnlyByItsId() {
        SimpleCommerceDetailsPresenter presenter = TestSupport.create(SimpleCommerceDetailsPresenter.class);
        presenter.attachView(mView.as(SimpleCommerceDetailsView.class));
        CommerceDTO norte = new CommerceDTO();
        norte.setId("cm-norte");
        presenter.setCurrentCommerce(norte);
        assertArrayEquals(new Object[]{"Urban Club Norte", "Paseo de la Castellana 150 - Madrid"}, mView.last("setToolbar"));
        assertTrue(mView.called("showFacebook") && mView.called("hideTwitter") && mView.called("showInstagram"));
        assertArrayEquals(new Object[]{R.string.details_see_menu}, mView.last("showCatalogueButton"));
    }

    @Test
    public void moreInfoShowsOnlyTheLinksTheCommerceHas() {
        CommerceMoreInfoPresenter presenter = TestSupport.create(CommerceMoreInfoPresenter.class);
        presenter.attachView(mView.as(CommerceMoreInfoView.class));
        presenter.setCurrentCommerce(commerce("cm-spa"));
        assertArrayEquals(new Object[]{"Urban Club Spa", "Calle de Fuencarral 120 - Madrid"}, mView.last("setToolbar"));
        assertTrue(mView.called("showWeb") && mView.called("hideTwitter") && mView.called("hideFacebook"));
    }

    @Test
    public void catalogueKeepsCategoriesAndSubcategories() {
        List<CatalogueCategoryDTO> catalogue = TestSupport.create(CommerceCataloguePresenter.class)
                .getCatalogue("cm-sol", "TAKE_AWAY").toBlocking().first();
        assertEquals(3, catalogue.size());
        assertEquals("Burgers", catalogue.get(0).getName());
        assertEquals("Veggie burgers", catalogue.get(0).extractSubcategories().get(0).getName());
    }

    @Test
    public void onlyTheLastTutorialPageShowsTheButton() {
        TutorialPresenter presenter = TestSupport.create(TutorialPresenter.class);
        presenter.attachView(mView.as(TutorialView.class));
        presenter.setPage(0);
        assertFalse(mView.called("showButton"));
        presenter.setPage(TutorialPresenter.PAGE_COUNT - 1);
        assertTrue(mView.called("showButton"));
    }
}
