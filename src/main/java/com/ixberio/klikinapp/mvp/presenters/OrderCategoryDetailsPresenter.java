/*
 * Drives a screen that lists the products of one category and its subcategories. The view must be
 * attached first, because setSubcategories, getProducts and the listeners all call it directly.
 * getProducts loads products through the use case and keeps the last list. The two EventBus
 * handlers redraw that list whenever a cart event arrives. Bus registration starts in onCreate and
 * ends in onDestroy, and tapping a product either posts an add-to-cart event or opens its details.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.events.ProductAddedToCartEvent;
import com.ixberio.klikinapp.model.events.ProductRemovedFromCartEvent;
import com.ixberio.klikinapp.mvp.views.OrderCategoryDetailsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.ProductCategoriesListAdapter;
import com.ixberio.klikinapp.views.adapters.ProductsByCategoryListAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

import javax.inject.Inject;

public class OrderCategoryDetailsPresenter extends BasePresenter implements ProductCategoriesListAdapter.Callbacks, ProductsByCategoryListAdapter.Callbacks {

    private final GetProductsByCategoryUsecase mGetProductsByCategoryUsecase;
    /**
     * Passed on unchanged to nested category screens in onCategorySelected and only ever set
     * through setOrderType.
     */
    private String mOrderType;
    private List<ProductCategoryDTO> mSubcategories;
    private OrderCategoryDetailsView mView;
    /**
     * Last product list received from the use case; it is null until the first load succeeds and
     * is left as it was when a later load fails.
     */
    private List<ProductDTO> mProducts;

    @Inject
    public OrderCategoryDetailsPresenter(GetProductsByCategoryUsecase getProductsByCategoryUsecase) {
        mGetProductsByCategoryUsecase = getProductsByCategoryUsecase;
    }

    // LIFE CYCLE

    @Override
    public void attachView(View view) {
        mView = (OrderCategoryDetailsView) view;
    }

    // INIT

    public void setSubcategories(List<ProductCategoryDTO> subcategories) {
        mSubcategories = subcategories;
        // A null list and an empty list both hide the subcategory section.
        if (mSubcategories != null && !mSubcategories.isEmpty()) {
            mView.showSubcategories(mSubcategories);
        } else {
            mView.hideSubcategories();
        }
    }

    public void setOrderType(String orderType) {
        mOrderType = orderType;
    }

    // DATA

    public void getProducts(String categoryId, String categoryName, String deliveryType) {
        mView.setTitle(categoryName);
        mView.showProgress();
        // On success the list is stored for the cart-event handlers and then shown; on failure
        // only progress and the product area are hidden, so mProducts keeps any earlier value.
        mSubscription = mGetProductsByCategoryUsecase.execute(categoryId, deliveryType)
                .subscribe(
                        products -> {
                            mProducts = products;
                            mView.showProducts(products);
                            mView.hideProgress();
                        },
                        t -> {
                            mView.hideProgress();
                            mView.hideProducts();
                        }
                );
    }

    @Override
    public void onCreate() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    // LISTENERS

    @Override
    public void onCategorySelected(ProductCategoryDTO category) {
        // Opens a nested screen for the chosen subcategory, passing its own subcategories and the
        // stored order type so the next screen can repeat this flow.
        mView.showCategoryProducts(category.getId(), category.getName(), mOrderType, category.getSubcategories());
    }

    @Override
    public void onProductSelected(ProductDTO product) {
        // A product goes straight to the cart only when it has no extras and no option groups,
        // with null and empty counting the same. For example, a product with one option group goes
        // to viewProductDetails instead.
        boolean addToCart = (product.getExtras() == null || product.getExtras().isEmpty()) &&
                (product.getOptionGroups() == null || product.getOptionGroups().isEmpty());
        if (addToCart) {
            addToCart(product);
        } else {
            mView.viewProductDetails(product);
        }
    }

    // EVENTS

    private void addToCart(ProductDTO product) {
        // Only the fields the cart needs are copied. The event goes to the default bus, which this
        // presenter also listens on, so while registered its own onEvent handler runs and redraws
        // the list.
        ProductRequestDTO productRequest = new ProductRequestDTO();
        productRequest.setCommerceId(product.getCommerceId());
        productRequest.setId(product.getId());
        productRequest.setCategoryId(product.getCategoryId());
        productRequest.setName(product.getName());
        productRequest.setPrice(product.getPrice());
        productRequest.setDescription(product.getDescription());
        EventBus.getDefault().post(new ProductAddedToCartEvent(productRequest));
    }

    // Listening to "product added to cart" event
    @Subscribe
    public void onEvent(ProductAddedToCartEvent event) {
        mView.showProducts(mProducts);
    }

    // Listening to "product removed from cart" event
    @Subscribe
    public void onEvent(ProductRemovedFromCartEvent event) {
        mView.showProducts(mProducts);
    }
}
