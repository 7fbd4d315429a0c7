/*
 * Drives the screen that lists a commerce's product categories for an order. setCommerceId starts
 * loading the categories into the view's grid, and setConfig shows the delivery minimums. A
 * category tap opens that category's products with the current order type. The view must be
 * attached before any setter. setOrder must come before setConfig for the order's delivery area to
 * be used; otherwise a null area is passed.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.mvp.views.OrderCategoriesView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.ProductCategoriesListAdapter;

import javax.inject.Inject;

/**
 * Presenter for the top-level ordering screen: the commerce's product categories and, for
 * delivery, the minimum order and the amount for free delivery.
 */
public class OrderCategoriesPresenter extends BasePresenter implements ProductCategoriesListAdapter.Callbacks {

    private final GetProductCategoriesUsecase mGetProductCategoriesUsecase;
    private OrderCategoriesView mView;
    private OrderDTO mOrder;
    private OrderConfigDTO mConfig;
    /**
     * The order type string is compared with DELIVERY to decide whether minimums apply, and it is
     * passed on when a category is opened.
     */
    private String mOrderType;
    private String mCommerceId;

    @Inject
    public OrderCategoriesPresenter(GetProductCategoriesUsecase getProductCategoriesUsecase) {
        mGetProductCategoriesUsecase = getProductCategoriesUsecase;
    }

    // LIFE CYCLE

    @Override
    public void attachView(View view) {
        mView = (OrderCategoriesView) view;
    }

    // INIT

    public void setOrder(OrderDTO order) {
        mOrder = order;
    }

    public void setConfig(OrderConfigDTO config, String orderType) {
        mConfig = config;
        mOrderType = orderType;
        // Minimums are computed only here, so a later setOrder does not refresh them.
        showDeliveryMinimums();
    }

    public void setCommerceId(String commerceId) {
        // Setting the commerce id starts the request at once, so each call fetches the categories
        // again.
        mCommerceId = commerceId;
        getProductCategories();
    }

    // DATA

    private void getProductCategories() {
        mView.showProgress();
        mSubscription = mGetProductCategoriesUsecase.executeByCommerce(mCommerceId)
                .subscribe(
                        productCategories -> {
                            mView.hideProgress();
                            mView.updateGrid(productCategories);
                        },
                        t -> {
                            mView.hideProgress();
                            mView.showErrorDialog(R.string.error_default);
                        });
    }

    /**
     * Only delivery orders have minimums, taken from the order's delivery area when it has its
     * own. A minimum of 0 or none is not shown.
     */
    private void showDeliveryMinimums() {
        // Putting the constant first means a null order type simply skips the block instead of
        // throwing.
        if ("DELIVERY".equals(mOrderType) && mConfig != null) {
            int minAmountDelivery = mConfig.getMinAmountDelivery(mOrder != null ? mOrder.getDeliveryArea() : null);
            if (minAmountDelivery > 0) {
                mView.showMinimumPriceForDelivery(minAmountDelivery, mConfig.getCurrency());
            }
            Integer freeDeliveryMinAmount = mConfig.getFreeDeliveryMinAmount(mOrder != null ? mOrder.getDeliveryArea() : null);
            // Unlike the delivery minimum, this value is an Integer, so the null check must come
            // before unboxing in the comparison.
            if (freeDeliveryMinAmount != null && freeDeliveryMinAmount > 0) {
                mView.showMinimumAmountForFreeDelivery(freeDeliveryMinAmount, mConfig.getCurrency());
            }
        }
    }

    // LISTENERS

    @Override
    public void onCategorySelected(ProductCategoryDTO category) {
        // Passes the order type chosen in setConfig along; it is null if setConfig was never
        // called.
        mView.showCategoryProducts(category.getId(), category.getName(), mOrderType, category.getSubcategories());
    }
}
