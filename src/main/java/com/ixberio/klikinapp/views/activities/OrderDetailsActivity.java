/*
 * Shows one order read-only. The order arrives as a JSON extra, is decoded in initPresenter and
 * given to OrderDetailsPresenter, which fills the screen through the setter methods. Most setters
 * go through setLine, which writes a TextView and shows or hides it. Refresh asks the presenter to
 * reload the order, and Repeat leads the presenter to call startRepeatOrderFlow, which opens
 * NewOrderActivity. Amounts come in as cents and are turned into display text by price.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.constants.OrderStatus;
import com.ixberio.klikinapp.model.constants.PaymentMethod;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.OrderDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.mvp.views.OrderDetailsView;

import java.util.List;

import javax.inject.Inject;

public class OrderDetailsActivity extends BaseActivity implements OrderDetailsView {

    private static final String EXTRA_ORDER = "extras.order";

    @Inject
    OrderDetailsPresenter mPresenter;

    public static Intent newIntent(Context context, OrderDTO order) {
        return new Intent(context, OrderDetailsActivity.class).putExtra(EXTRA_ORDER, new Gson().toJson(order));
    }

    /**
     * Converts cents to units before formatting, so 1250 becomes about 12.5 and is formatted with
     * the currency's localized value from Currency.
     */
    static String price(Context context, double cents, String currency) {
        return context.getString(R.string.set_price, cents * 0.01f, new Currency(currency).getLocaleValue(context));
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();

        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_order_details);
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(R.string.customer_order_details);
        // The activity itself is passed as the context the presenter needs for the refresh.
        findViewById(R.id.order_refresh_button).setOnClickListener(v -> mPresenter.refreshOrder(this));
        findViewById(R.id.order_repeat_button).setOnClickListener(v -> mPresenter.startRepeatOrderFlow());
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        // The presenter gets a context and the order decoded from the extra.
        mPresenter.setCurrentOrder(this, new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class));
    }

    @Override
    Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * The text is written even when the line is hidden, so the view always holds the last value
     * given.
     */
    private void setLine(int id, boolean visible, String text) {
        TextView view = findViewById(id);
        view.setText(text);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCommerceTitle(String title) {
        setLine(R.id.order_commerce_text, true, title);
    }

    @Override
    public void setOrderType(String orderType) {
        // Matches the raw type string: "DELIVERY" and "ON_SITE" have their own labels, and
        // anything else, null included, shows take-away.
        int type = "DELIVERY".equals(orderType) ? R.string.customer_delivery
                : "ON_SITE".equals(orderType) ? R.string.customer_on_site : R.string.customer_take_away;
        setLine(R.id.order_type_text, true, getString(type));
    }

    @Override
    public void setOrderDate(String date) {
        setLine(R.id.order_date_text, true, getString(R.string.customer_order_date, date));
    }

    @Override
    public void setPickupTime(String pickupTime) {
        // A null pickup time hides the line.
        setLine(R.id.order_pickup_text, pickupTime != null, getString(R.string.customer_pickup_time, pickupTime));
    }

    @Override
    public void setDeliveryTime(int quantity, int unit, boolean isDelivery) {
        // For non-delivery orders the text is null and the line is hidden.
        setLine(R.id.order_delivery_time_text, isDelivery,
                isDelivery ? getString(R.string.customer_delivery_time, quantity, getString(unit)) : null);
    }

    @Override
    public void setDeliveryPrice(long deliveryPrice, String currency, boolean isDelivery) {
        // The price string is built in every case but shown only for delivery orders.
        setLine(R.id.order_delivery_price_text, isDelivery,
                getString(R.string.customer_delivery_price, price(this, deliveryPrice, currency)));
    }

    @Override
    public void setReference(String reference) {
        setLine(R.id.order_reference_text, true, getString(R.string.customer_reference, reference));
    }

    @Override
    public void setPrice(long price, String currency) {
        setLine(R.id.order_price_text, true, getString(R.string.customer_total, price(this, price, currency)));
    }

    @Override
    public void setPaymentMethod(String paymentMethod) {
        setLine(R.id.order_payment_method_text, true,
                getString(R.string.payment_method, new PaymentMethod(paymentMethod).getLocaleValue(this)));
    }

    @Override
    public void setBillList(List<ProductRequestDTO> products, String currency) {
        LinearLayout bill = findViewById(R.id.order_bill_list);
        // Old rows are removed first, so a second call replaces the bill instead of appending to
        // it.
        bill.removeAllViews();
        for (ProductRequestDTO product : products) {
            // A row's price is base plus options plus extras in cents: 800 + 150 + 50 = 1000,
            // shown as about 10.
            CustomerListActivity.addRow(bill, product.getName(), price(this,
                    product.getPrice() + product.getOptionsPrices() + product.getExtrasPrices(), currency));
        }
    }

    @Override
    public void setStatus(OrderStatus status) {
        setLine(R.id.order_status_text, true, getString(R.string.customer_status, status.getLocaleValue(this)));
    }

    @Override
    public void showPaymentDetails() {
        // The payment block is shown or hidden as one view; its lines are filled separately by
        // setTip and setTotalPaid.
        findViewById(R.id.order_payment_layout).setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePaymentDetails() {
        findViewById(R.id.order_payment_layout).setVisibility(View.GONE);
    }

    @Override
    public void setTip(long tip, String currency) {
        setLine(R.id.order_tip_text, true, getString(R.string.customer_tip, price(this, tip, currency)));
    }

    @Override
    public void setTotalPaid(long amount, String currency) {
        setLine(R.id.order_paid_text, true, getString(R.string.customer_paid, price(this, amount, currency)));
    }

    @Override
    public void setKliks(int kliks) {
        setLine(R.id.order_kliks_text, true, getString(R.string.details_kliks, kliks));
    }

    @Override
    public void startRepeatOrderFlow(OrderDTO order, OrderConfigDTO orderConfig, List<PromotionDTO> giftPromotions,
                                     List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions,
                                     PromotionDTO firstOrderPromotion) {
        // Started with startActivity, not for a result, so this screen stays underneath the new
        // order.
        startActivity(NewOrderActivity.createIntent(this, order, orderConfig, giftPromotions, rewardPromotions,
                regularPromotions, firstOrderPromotion));
    }
}
