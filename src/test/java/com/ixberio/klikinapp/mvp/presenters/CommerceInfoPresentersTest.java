/*
 * Runs the commerce search, favourite search and more-info presenters for the logged-in seeded
 * customer, with a Recorder as the view. The assertions read the commerce ids and toolbar text the
 * presenters pass to it. Search results are checked through the list of the latest setCommerces
 * call. An empty result or empty query still has to reach the view as a list.
 */
package com.ixberio.klikinapp.mvp.presenters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixberio.klikinapp.TestSupport;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.views.CommerceMoreInfoView;
import com.ixberio.klikinapp.mvp.views.CommercesListView;
import com.ixberio.klikinapp.mvp.views.FavoriteCommercesListView;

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
        // setUp has to come before login, because it resets the session that login fills.
        TestSupport.setUp();
        TestSupport.login("ana@example.com", "secret123");
    }

    /**
     * Reads the first argument of the latest setCommerces call; it throws if no list was ever
     * shown.
     */
    private List<String> shownIds() {
        List<String> ids = new ArrayList<>();
        for (Object commerce : (List<?>) mView.last("setCommerces")[0]) {
            ids.add(((CommerceDTO) commerce).getId());
        }
        return ids;
    }

    /**
     * Blocks on the first item of the repository call, which works because the schedulers run at
     * once.
     */
    private static CommerceDTO commerce(String id) {
        return TestSupport.component().commercesRepository().getCommerce(id).toBlocking().first();
    }

    @Test
    public void commerceSearchShowsMatchesAndEmptyQueryReloadsAll() {
        CommercesListPresenter presenter = TestSupport.create(CommercesListPresenter.class);
        presenter.attachView(mView.as(CommercesListView.class));
        presenter.onQueryTextSubmit("tapas");
        // "tapas" matches only cm-norte.
        assertEquals(Arrays.asList("cm-norte"), shownIds());
        presenter.onQueryTextSubmit("pizza");
        // A query with no match must still send an empty list, so the previous results do not stay
        // on screen.
        assertEquals(new ArrayList<String>(), shownIds());
        presenter.onQueryTextSubmit("");
        // An empty query reloads every one of the three seeded commerces rather than filtering.
        assertEquals(3, shownIds().size());
        assertFalse(mView.called("showErrorDialog"));
    }

    @Test
    public void favouriteSearchShowsMatches() {
        FavoriteCommercesListPresenter presenter = TestSupport.create(FavoriteCommercesListPresenter.class);
        presenter.attachView(mView.as(FavoriteCommercesListView.class));
        presenter.onQueryTextSubmit("spa");
        // The favourites presenter filters the same way, and "spa" leaves just cm-spa.
        assertEquals(Arrays.asList("cm-spa"), shownIds());
    }

    @Test
    public void moreInfoShowsOnlyTheLinksTheCommerceHas() {
        CommerceMoreInfoPresenter presenter = TestSupport.create(CommerceMoreInfoPresenter.class);
        presenter.attachView(mView.as(CommerceMoreInfoView.class));
        presenter.setCurrentCommerce(commerce("cm-spa"));
        // The toolbar gets the commerce name and its address as two separate arguments.
        assertArrayEquals(new Object[]{"Urban Club Spa", "Calle de Fuencarral 120 - Madrid"}, mView.last("setToolbar"));
        // cm-spa has a website but no Twitter or Facebook link, so only the web entry is shown.
        assertTrue(mView.called("showWeb") && mView.called("hideTwitter") && mView.called("hideFacebook"));
    }
}
