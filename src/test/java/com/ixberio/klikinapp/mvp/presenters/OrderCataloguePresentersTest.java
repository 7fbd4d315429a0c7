/*
 * Tests the ordering screens: category grid with delivery minimums, category product lists, and
 * product details with options, extras and amount. Products that go straight to the cart are
 * caught through the ProductAddedToCartEvent, posted on the default EventBus. The test registers
 * itself on the bus in setUp, collects each posted request in mAdded and unregisters in tearDown.
 * Assertions compare that list and the recorder's view calls. Prices follow the seeded catalogue:
 * base price, plus the chosen option and extras, times the amount.
 */
package com.ixberio.klikinapp.mvp.presenters;

import static com.ixberio.klikinapp.mvp.presenters.OrderTestData.*;
import static org.junit.Assert.*;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestSupport;
import com.ixberio.klikinapp.model.entities.*;
import com.ixberio.klikinapp.model.events.ProductAddedToCartEvent;
import com.ixberio.klikinapp.mvp.views.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

@RunWith(RobolectricTestRunner.class)
public class OrderCataloguePresentersTest {

    private final TestSupport.Recorder mView = new TestSupport.Recorder();
    /**
     * Holds every product request posted while the test runs, in order; a new instance per test
     * keeps it empty at the start.
     */
    private final List<ProductRequestDTO> mAdded = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.setUp();
        TestSupport.login("ana@example.com", "secret123");
        // Must be registered before any presenter posts, or its events are missed.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps finished test instances from receiving later tests' events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ProductAddedToCartEvent event) {
        mAdded.add(event.getProductRequestDTO());
    }

    private List<ProductDTO> products(String categoryId) {
        // Fetches through the repository rather than a presenter, for products the test passes in
        // directly.
        return first(data().ordersRepository().getProductsByCategory(categoryId, "DELIVERY"));
    }

    @Test
    public void categoriesOfTheCommerceWithTheDeliveryMinimums() {
        OrderCategoriesPresenter presenter = TestSupport.create(OrderCategoriesPresenter.class);
        presenter.attachView(mView.as(OrderCategoriesView.class));
        presenter.setOrder(newOrder("DELIVERY", "28002"));
        presenter.setConfig(config("cm-sol"), "DELIVERY");
        // For 28002, delivery needs a 1500 EUR minimum and becomes free from 4000 EUR.
        assertArrayEquals(new Object[]{1500, "EUR"}, mView.last("showMinimumPriceForDelivery"));
        assertArrayEquals(new Object[]{4000, "EUR"}, mView.last("showMinimumAmountForFreeDelivery"));
        // Setting the commerce loads its three categories into the grid.
        presenter.setCommerceId("cm-sol");
        List<?> categories = (List<?>) mView.last("updateGrid")[0];
        assertEquals(3, categories.size());
        presenter.onCategorySelected((ProductCategoryDTO) categories.get(0));
        Object[] shown = mView.last("showCategoryProducts");
        // The first three arguments are the category id, name and order type; the fourth is its
        // list of subcategories.
        assertEquals(Arrays.asList("cat-burgers", "Burgers", "DELIVERY"), Arrays.asList(shown).subList(0, 3));
        assertEquals("cat-veggie", ((ProductCategoryDTO) ((List<?>) shown[3]).get(0)).getId());

        presenter.setCommerceId("cm-none");
        // An unknown commerce ends in the default error.
        assertEquals(R.string.error_default, mView.last("showErrorDialog")[0]);
    }

    @Test
    public void categoryListsItsDeliverableProductsAndAddsPlainOnesToTheCart() {
        OrderCategoryDetailsPresenter presenter = TestSupport.create(OrderCategoryDetailsPresenter.class);
        presenter.attachView(mView.as(OrderCategoryDetailsView.class));
        presenter.setSubcategories(new ArrayList<>());
        // An empty subcategory list hides that section.
        assertTrue(mView.called("hideSubcategories"));
        presenter.getProducts("cat-drinks", "Drinks", "DELIVERY");
        assertEquals("Drinks", mView.last("setTitle")[0]);
        List<?> drinks = (List<?>) mView.last("showProducts")[0];
        // Only one product in Drinks is listed for delivery.
        assertEquals(1, drinks.size());

        presenter.onProductSelected((ProductDTO) drinks.get(0));
        // A plain product goes straight to the cart through the event bus, with no details screen.
        assertEquals("prod-cola", mAdded.get(0).getId());
        ProductDTO classic = products("cat-burgers").get(0);
        presenter.onProductSelected(classic);
        assertEquals(classic, mView.last("viewProductDetails")[0]);
        // The classic burger opens its details screen instead, so no second request is posted.
        assertEquals(1, mAdded.size());
    }

    @Test
    public void optionsAndExtrasChangeThePriceAndEachUnitGoesToTheCart() {
        ProductDetailsPresenter presenter = TestSupport.create(ProductDetailsPresenter.class);
        presenter.attachView(mView.as(ProductDetailsView.class));
        ProductDTO classic = products("cat-burgers").get(0);
        List<IngredientDTO> toppings = classic.getExtras().get(0).getExtras();
        presenter.setProduct(classic, "EUR");
        presenter.addOption(classic.getOptionGroups().get(0).getOptions().get(1));
        presenter.addExtra(toppings.get(1));
        presenter.addExtra(toppings.get(0));
        presenter.setAmount(2);
        // Per unit: 950 base plus the chosen option and both toppings, 300 together, times 2
        // units, giving 2400.
        assertEquals(2 * (950 + 150 + 100L), mView.last("updatePrice")[0]);
        presenter.removeExtra(toppings.get(1));
        // Removing the second topping takes 150 off each unit, giving 2100.
        assertEquals(2 * (950 + 100L), mView.last("updatePrice")[0]);

        presenter.addToCart(false, null);
        // addToCart with false is refused with the invalid-selection error, and nothing is posted.
        assertEquals(R.string.product_details_invalid_selection, mView.last("showErrorDialog")[0]);
        assertTrue(mAdded.isEmpty());
        presenter.addToCart(true, "  no onion ");
        // One equal request is posted per unit, so an amount of 2 gives two entries.
        assertEquals(2, mAdded.size());
        assertEquals(mAdded.get(0), mAdded.get(1));
        assertEquals(Arrays.asList("opt-medium"), mAdded.get(0).getOptions());
        assertEquals(Arrays.asList("ing-cheese"), mAdded.get(0).getExtras());
        // Options and extras are passed as ids, and the comment is trimmed.
        assertEquals("no onion", mAdded.get(0).getComments());
        assertTrue(mView.called("end"));
    }
}
