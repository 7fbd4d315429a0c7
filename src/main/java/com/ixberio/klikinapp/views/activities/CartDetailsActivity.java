/*
 * Shows the cart and leaves most decisions to CartDetailsPresenter. initPresenter reads the order,
 * the config and the promotion lists from Gson JSON extras, passes them to the presenter, and then
 * either rebuilds a repeated order or loads a new cart. The presenter calls back through the
 * CartDetailsView methods to fill in the order type, delivery rows, products and subtotal, and to
 * open the order-type screen, the pickup-time dialog or the checkout. Results from those child
 * screens come back through onActivityResult; a successful checkout also closes this screen with
 * RESULT_OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.CartProductDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.CartDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.CartDetailsView;
import com.ixberio.klikinapp.utils.SlotsUtils;
import com.ixberio.klikinapp.views.adapters.ProductsCartAdapter;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * The cart: products and amounts, order type, delivery and subtotal. Continuing asks for a pickup
 * time when the order type needs one and then opens the checkout.
 */
public class CartDetailsActivity extends BaseActivity implements CartDetailsView {

    /**
     * Request codes that let onActivityResult tell which child screen answered, so they must stay
     * distinct.
     */
    private static final int REQUEST_CHECKOUT = 1;
    private static final int REQUEST_ORDER_TYPE = 2;

    @Inject
    CartDetailsPresenter mPresenter;

    /**
     * Starts as the config from the extras and is replaced when the presenter calls
     * setOrderConfig. It supplies the currency for the products and subtotal and the timezone for
     * the pickup slots.
     */
    private OrderConfigDTO mConfig;
    private TextView mOrderTypeTextView;
    private TextView mDeliveryDurationTextView;
    private TextView mDeliveryPriceTextView;
    private TextView mSubtotalTextView;
    private RecyclerView mProductsRecyclerView;

    /**
     * An order that already has an id is a repeated one: the presenter checks its products against
     * the current catalogue.
     */
    public static Intent newIntent(Context context, OrderDTO order, OrderConfigDTO config,
                                   List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions,
                                   List<PromotionDTO> regularPromotions, PromotionDTO firstOrderPromotion) {
        // Builds NewOrderActivity's intent and only retargets the class, so the extra keys read in
        // initPresenter must be the ones that builder writes.
        return NewOrderActivity.createIntent(context, order, config, giftPromotions, rewardPromotions, regularPromotions,
                firstOrderPromotion).setClass(context, CartDetailsActivity.class);
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_cart_details);
        mOrderTypeTextView = findViewById(R.id.cart_order_type_text_view);
        mDeliveryDurationTextView = findViewById(R.id.cart_delivery_duration_text_view);
        mDeliveryPriceTextView = findViewById(R.id.cart_delivery_price_text_view);
        mSubtotalTextView = findViewById(R.id.cart_subtotal_text_view);
        mProductsRecyclerView = findViewById(R.id.cart_products_recycler_view);
        mProductsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both buttons only forward to the presenter, which answers through the view callbacks.
        findViewById(R.id.cart_change_order_type_button).setOnClickListener(v -> mPresenter.showTypeSelectionScreen());
        findViewById(R.id.cart_continue_button).setOnClickListener(v -> mPresenter.endOrder());
    }

    @Override
    void initPresenter() {
        Gson gson = new Gson();
        Intent intent = getIntent();
        // The TypeToken keeps the List<PromotionDTO> element type so that Gson builds PromotionDTO
        // objects rather than generic maps.
        Type listType = new TypeToken<List<PromotionDTO>>() {
        }.getType();
        OrderDTO order = gson.fromJson(intent.getStringExtra(NewOrderActivity.EXTRA_ORDER), OrderDTO.class);
        mConfig = gson.fromJson(intent.getStringExtra(NewOrderActivity.EXTRA_CONFIG), OrderConfigDTO.class);
        // attachView and onCreate run before any data is passed in. The order is loaded last, once
        // the config and every promotion list are set.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        mPresenter.setConfig(mConfig);
        mPresenter.setGiftPromotions(gson.fromJson(intent.getStringExtra(NewOrderActivity.EXTRA_GIFT_PROMOTIONS), listType));
        mPresenter.setRewardPromotions(gson.fromJson(intent.getStringExtra(NewOrderActivity.EXTRA_REWARD_PROMOTIONS), listType));
        mPresenter.setRegularPromotions(gson.fromJson(intent.getStringExtra(NewOrderActivity.EXTRA_REGULAR_PROMOTIONS), listType));
        mPresenter.setFirstOrderPromotion(gson.fromJson(intent.getStringExtra(NewOrderActivity.EXTRA_FIRST_ORDER_PROMOTION), PromotionDTO.class));
        // Exactly one of the two load paths runs, chosen only by whether the parsed order has an
        // id.
        if (order.getId() != null) {
            mPresenter.recreateOrder(order);
        } else {
            mPresenter.setCart(order);
        }
    }

    @Override
    CartDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the presenter from the default EventBus so it gets no more events once the
        // screen is gone; super.onDestroy has already forwarded onDestroy to it.
        EventBus.getDefault().unregister(mPresenter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen changes nothing, whichever request it answered.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CHECKOUT) {
            // Passes the checkout's success on to this screen's own caller and closes the cart.
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == REQUEST_ORDER_TYPE) {
            // getStringExtra returns null for any of the three values the order-type screen did
            // not put in; the presenter receives them as they are.
            mPresenter.updateOrderData(data.getStringExtra(OrderTypeActivity.EXTRA_ORDER_TYPE),
                    data.getStringExtra(OrderTypeActivity.EXTRA_NAME), data.getStringExtra(OrderTypeActivity.EXTRA_TABLE));
        }
    }

    @Override
    public void setOrderConfig(OrderConfigDTO orderConfig) {
        // Keeps the presenter's copy current, so adapters and the subtotal built afterwards use
        // its currency.
        mConfig = orderConfig;
    }

    @Override
    public void setGiftPromotions(List<PromotionDTO> giftPromotions) {
    }

    @Override
    public void setFirstOrderPromotion(PromotionDTO firstOrderPromotion) {
    }

    @Override
    public void setOrder(OrderDTO order) {
    }

    @Override
    public void showOrderType(String orderType) {
        // Any value other than DELIVERY or ON_SITE, null included, is shown as take-away.
        mOrderTypeTextView.setText("DELIVERY".equals(orderType) ? R.string.order_type_delivery
                : "ON_SITE".equals(orderType) ? R.string.order_type_on_site : R.string.order_type_take_away);
        // Both delivery rows are hidden on every type update; they reappear only when
        // showDeliveryDuration or showDeliveryPrice is called.
        mDeliveryDurationTextView.setVisibility(View.GONE);
        mDeliveryPriceTextView.setVisibility(View.GONE);
    }

    @Override
    public void showDeliveryDuration(int quantity, int unit) {
        mDeliveryDurationTextView.setVisibility(View.VISIBLE);
        // unit is a string resource id for the time unit and is resolved here. For example,
        // quantity 30 with a minutes resource fills the format with 30 and that word.
        mDeliveryDurationTextView.setText(getString(R.string.cart_delivery_duration, quantity, getString(unit)));
    }

    @Override
    public void showDeliveryPrice(int deliveryPrice, String currency) {
        mDeliveryPriceTextView.setVisibility(View.VISIBLE);
        // Prices arrive in cents: 250 becomes 2.5f for the format string. The currency code goes
        // through Currency.getLocaleValue for display.
        mDeliveryPriceTextView.setText(getString(R.string.cart_delivery_price, deliveryPrice * 0.01f,
                new Currency(currency).getLocaleValue(this)));
    }

    @Override
    public void showChoosenProducts(List<CartProductDTO> products) {
        // A new adapter is built on every call, using the current config currency, and the
        // presenter is passed in with it.
        mProductsRecyclerView.setAdapter(new ProductsCartAdapter(this, products, mConfig.getCurrency(), mPresenter));
    }

    @Override
    public void updateSubtotal(long subtotal) {
        // Formatted by OrderDetailsActivity.price with the config currency; the subtotal is a
        // long, unlike the int prices above.
        mSubtotalTextView.setText(OrderDetailsActivity.price(this, subtotal, mConfig.getCurrency()));
    }

    /**
     * Offers "as soon as possible" and every quarter hour of the next 24 hours that falls in the
     * slots.
     */
    @Override
    public void showPickupDialog(OrderSlotsDTO orderSlots, String orderType) {
        // dates and labels grow together so that the tapped row index picks the matching Date.
        List<Date> dates = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        // "As soon as possible" is always the first choice and holds the time at which the dialog
        // was built, even when no slot is open.
        dates.add(new Date());
        labels.add(getString(R.string.cart_pickup_asap));
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Rounds up to the next quarter hour, always strictly after now: 10:07 gets 8 minutes
        // added to reach 10:15, while 10:15 gets 15 added to reach 10:30.
        calendar.add(Calendar.MINUTE, 15 - calendar.get(Calendar.MINUTE) % 15);
        // 96 steps of 15 minutes cover 24 hours. A candidate is kept only if SlotsUtils places it
        // inside a slot in the config's timezone.
        for (int i = 0; i < 96; i++, calendar.add(Calendar.MINUTE, 15)) {
            if (SlotsUtils.isInsideSlot(calendar.getTime(), orderSlots.getSlots(), mConfig.getTimezone())) {
                dates.add(calendar.getTime());
                // The label uses the device locale's short weekday and a 24-hour clock, for
                // example "Mon 10:15".
                labels.add(DateFormat.format("EEE HH:mm", calendar).toString());
            }
        }
        // Only a tapped row sets a time; dismissing the dialog leaves the pickup time unchanged.
        new AlertDialog.Builder(this)
                .setTitle("DELIVERY".equals(orderType) ? R.string.cart_delivery_time : R.string.cart_pickup_time)
                .setItems(labels.toArray(new String[0]), (dialog, which) -> mPresenter.setPickupTime(dates.get(which)))
                .show();
    }

    @Override
    public void showTypeSelectionScreen(CommerceRequestDTO commerce, OrderConfigDTO orderConfig) {
        // The order-type screen's answer returns through onActivityResult under
        // REQUEST_ORDER_TYPE.
        startActivityForResult(OrderTypeActivity.newIntent(this, commerce, orderConfig, true), REQUEST_ORDER_TYPE);
    }

    @Override
    public void showPaymentOptions(OrderDTO order, PaymentDTO payment, OrderConfigDTO orderConfig,
                                   List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions,
                                   List<PromotionDTO> regularPromotions, PromotionDTO firstOrderPromotion) {
        // A successful checkout comes back as RESULT_OK under REQUEST_CHECKOUT, which then closes
        // this screen too.
        startActivityForResult(CartCheckoutActivity.newIntent(this, order, payment, orderConfig, giftPromotions,
                rewardPromotions, regularPromotions, firstOrderPromotion), REQUEST_CHECKOUT);
    }

    @Override
    public void showMinimumPriceDialog(int minimumPrice, String currency) {
        // The text goes through Html.fromHtml so markup in the string resource is rendered. The
        // minimum is in cents: 1000 is shown as 10.0.
        new AlertDialog.Builder(this)
                .setMessage(Html.fromHtml(getString(R.string.remember_minimum_price_for_delivery,
                        minimumPrice * 0.01f, new Currency(currency).getLocaleValue(this))))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
