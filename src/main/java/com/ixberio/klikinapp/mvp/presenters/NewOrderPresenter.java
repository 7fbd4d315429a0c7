/*
 * Keeps the product list of an order under construction in step with cart events. Once registered
 * on the default EventBus in onCreate, it appends or removes ProductRequestDTOs, pushes the new
 * cart size to the view, and records delivery type changes on the order. setOrder must run before
 * any event arrives, since every handler uses the stored order.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.events.OrderTypeChangedEvent;
import com.ixberio.klikinapp.model.events.ProductAddedToCartEvent;
import com.ixberio.klikinapp.model.events.ProductRemovedFromCartEvent;
import com.ixberio.klikinapp.mvp.views.NewOrderView;
import com.ixberio.klikinapp.mvp.views.View;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Holds the cart of the order being built: the cart events add and remove its products.
 */
public class NewOrderPresenter extends BasePresenter {

    private NewOrderView mView;
    private OrderDTO mOrder;
    private OrderConfigDTO mConfig;

    @Inject
    public NewOrderPresenter() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Paired with the unregister in onDestroy. A presenter left registered would keep
        // receiving cart events after its screen is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void attachView(View view) {
        mView = (NewOrderView) view;
    }

    public void setOrder(OrderDTO order, OrderConfigDTO config) {
        mOrder = order;
        mConfig = config;
        // A null product list is replaced, so the handlers and getAlreadyChoosenIds can use it
        // directly.
        if (mOrder.getProducts() == null) {
            mOrder.setProducts(new ArrayList<>());
        }
        mView.updateCartCount(mOrder.getProducts().size());
    }

    public OrderDTO getOrder() {
        return mOrder;
    }

    public String getCurrency() {
        return mConfig.getCurrency();
    }

    public List<String> getAlreadyChoosenIds() {
        List<String> result = new ArrayList<>();
        // Duplicates are kept: a product added twice yields its id twice.
        for (ProductRequestDTO product : mOrder.getProducts()) {
            result.add(product.getId());
        }
        return result;
    }

    @Subscribe
    public void onEvent(ProductAddedToCartEvent event) {
        mOrder.getProducts().add(event.getProductRequestDTO());
        mView.updateCartCount(mOrder.getProducts().size());
    }

    @Subscribe
    public void onEvent(ProductRemovedFromCartEvent event) {
        // List.remove drops the first element equal to the event's product, so matching relies on
        // ProductRequestDTO's equals. If nothing matches, the list is unchanged and the same count
        // is sent again.
        mOrder.getProducts().remove(event.getProductRequestDTO());
        mView.updateCartCount(mOrder.getProducts().size());
    }

    @Subscribe
    public void onEvent(OrderTypeChangedEvent event) {
        // Only the order's delivery type changes here; the cart count is not touched.
        mOrder.setDelivery(event.getType());
    }
}
