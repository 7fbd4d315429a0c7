/*
 * Drives the screen where a customer picks how an order is served (delivery, take-away or on site)
 * for one commerce. The view must be attached first; setCurrentCommerceAndConfig then stores the
 * commerce and order config, toggles the three option buttons, creates the shared OrderDTO and
 * loads promotions in the background, which are sorted into per-kind fields and used to show a
 * discount. Each start*Flow method checks slot availability, records the delivery type on mOrder
 * and asks the view for the next input. That input comes back through checkZip, checkDeliveryArea
 * or continueFlow, which ends the screen by returning the choice or by starting the order.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.text.Html;

import com.annimon.stream.Stream;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.DeliveryAreaDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.views.OrderTypeView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.SlotsUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class OrderTypePresenter extends BasePresenter {

    private final GetOrderPromotionsUsecase mGetOrderPromotionsUsecase;
    private final GetOrderSlotsUsecase mGetOrderSlotsUsecase;
    private final GetPromotionsUsecase mGetPromotionsUsecase;

    // Subscriptions
    private Subscription mGetPromotionsSubscription;
    /**
     * Each start*Flow call overwrites this, so onPause cancels only the most recent slot check.
     */
    private Subscription mGetSlotsSubscription;

    /**
     * When true, continueFlow returns the chosen type, name and table to the view instead of
     * starting the order flow.
     */
    private boolean mChangeMode;

    private CommerceRequestDTO mCommerce;
    private OrderConfigDTO mOrderConfig;
    /**
     * Built fresh in setCurrentCommerceAndConfig and filled in step by step by the flow methods,
     * so those methods need that call to have run first.
     */
    private OrderDTO mOrder;
    /**
     * Holds the last promotion with subtype PROMOTION_ORDER_FIRST; when set, its discount is shown
     * instead of the daily one.
     */
    private PromotionDTO mFirstOrderPromotion;
    private List<PromotionDTO> mGiftPromotions = new ArrayList<>();
    private List<PromotionDTO> mRewardPromotions = new ArrayList<>();
    private List<PromotionDTO> mRegularPromotions = new ArrayList<>();

    private OrderTypeView mView;

    @Inject
    public OrderTypePresenter(GetOrderPromotionsUsecase getOrderPromotionsUsecase,
                              GetOrderSlotsUsecase getOrderSlotsUsecase,
                              GetPromotionsUsecase getPromotionsUseCase) {
        mGetOrderPromotionsUsecase = getOrderPromotionsUsecase;
        mGetOrderSlotsUsecase = getOrderSlotsUsecase;
        mGetPromotionsUsecase = getPromotionsUseCase;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mGetPromotionsSubscription != null) {
            mGetPromotionsSubscription.unsubscribe();
        }

        if (mGetSlotsSubscription != null) {
            mGetSlotsSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        // Needs an OrderTypeView; any other View fails the cast here.
        mView = (OrderTypeView) view;
    }

    public void setCurrentCommerceAndConfig(CommerceRequestDTO commerce, OrderConfigDTO orderConfig, boolean changeMode) {
        mCommerce = commerce;
        mOrderConfig = orderConfig;
        // Uses mView, so attachView must already have been called.
        checkAvailableOptions();

        mOrder = new OrderDTO();
        mOrder.setCommerce(mCommerce);
        mOrder.setCommerceId(mCommerce.getId());

        // In change mode the selection is returned instead of starting the order flow
        mChangeMode = changeMode;

        // Initialize promotions
        initPromotions();
    }

    private void initPromotions() {
        // combineLatest waits until both the customer's order promotions and the commerce
        // promotions have emitted, then merges them with null lists skipped; on any error the
        // fallback passes null, so only the discount display runs.
        mGetPromotionsSubscription = Observable.combineLatest(mGetOrderPromotionsUsecase.executeByCommerceAndCustomer(
                mCommerce.getId(), IxberioSession.getInstance().getCustomer().getId()),
                mGetPromotionsUsecase.executeByCommerce(mCommerce.getId()),
                (List<PromotionDTO> orderPromotions, List<PromotionDTO> commercePromotions) -> {
                    List<PromotionDTO> result = new ArrayList<>();

                    if (orderPromotions != null) {
                        result.addAll(orderPromotions);
                    }

                    if (commercePromotions != null) {
                        result.addAll(commercePromotions);
                    }

                    return result;
                })
                .subscribe(promotions -> this.initPromotions(promotions),
                        throwable -> this.initPromotions(null));
    }

    /**
     * Sorts promotions by type and subtype into the fields handed to startOrderFlow; unknown types
     * and subtypes are dropped. A null or empty list still falls through to the discount display
     * below.
     */
    void initPromotions(List<PromotionDTO> promotions) {
        if (promotions != null && !promotions.isEmpty()) {
            // Divide promotion by type
            Stream.of(promotions)
                    .forEach(promotion -> {
                        switch (promotion.getType()) {
                            case "PROMOTION":
                                switch (promotion.getSubtype()) {
                                    case "PROMOTION_ORDER_FIRST":
                                        mFirstOrderPromotion = promotion;
                                        break;
                                    case "PROMOTION_ORDER_GIFT":
                                        mGiftPromotions.add(promotion);
                                        break;
                                    case "PROMOTION_REGULAR":
                                    case "PROMOTION_SNACK":
                                        mRegularPromotions.add(promotion);
                                        break;
                                    default:
                                        break;

                                }
                                break;
                            case "REWARD":
                                mRewardPromotions.add(promotion);
                                break;
                            default:
                                break;
                        }
                    });
        }

        // Display first order discount if it's usable, otherwise display daily discount if exists
        if (mFirstOrderPromotion != null) {
            setFirstOrderDiscount(mFirstOrderPromotion);
        } else {
            setDailyDiscount();
        }
    }

    private void setFirstOrderDiscount(PromotionDTO promotion) {
        // Only percentages from 1 to 100 are shown; 0 or anything outside that range shows
        // nothing.
        int discount = promotion.getOrderFirstDiscount();
        if (discount > 0 && discount <= 100) {
            this.mView.showDiscount(discount, R.string.new_order_first_order_discount);
        }
    }

    private void setDailyDiscount() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar numbers the days 1 (Sunday) to 7 (Saturday), and that number is passed as is to
        // the config's daily discounts.
        int today = calendar.get(Calendar.DAY_OF_WEEK);
        int discount = mOrderConfig.getDailyDiscounts().getDiscountByDay(today);
        if (discount > 0 && discount <= 100) {
            this.mView.showDiscount(discount, R.string.new_order_daily_discount);
        }
    }

    public void checkZip(Context context, String zip) {
        // A zip is accepted if it is listed exactly, if the list holds "*", or if it matches a
        // prefix pattern; e.g. with list ["28001"], "28001" passes and "28002" shows the error
        // dialog.
        if (!mOrderConfig.getDeliveryAreaZips().contains(zip) &&
                !mOrderConfig.getDeliveryAreaZips().contains("*") &&
                !isValidCode(mOrderConfig.getDeliveryAreaZips(), zip)) {
            mView.showErrorDialog(context.getString(R.string.zip_unavailable));
        } else {
            mOrder.setDelivery("DELIVERY");
            mOrder.setDeliveryArea(mOrderConfig.getDeliveryArea(zip));
            mOrder.setSelectedZip(zip);
            // Zip delivery needs no name, phone or table, so empty strings are passed.
            continueFlow("", "", "");
        }
    }

    public void checkDeliveryArea(Context context, DeliveryAreaDTO deliveryArea) {
        mOrder.setDelivery("DELIVERY");
        // The area is looked up again in the config by its code rather than used as given.
        mOrder.setDeliveryArea(mOrderConfig.getDeliveryArea(deliveryArea.getCode()));
        continueFlow("", "", "");
    }

    // A valid zip ending in "*" matches every zip that shares its prefix
    private boolean isValidCode(List<String> validZips, String zip) {
        boolean valid = false;

        // E.g. pattern "280*" gives index 3; zip "28013" has "280" as its first three characters
        // and matches, while "27" is shorter than 3 and is skipped. The first match stops the
        // loop.
        for (String validZip : validZips) {
            int index = validZip.indexOf("*");
            if (index != -1 && zip.length() >= index
                    && validZip.substring(0, index).equals(zip.substring(0, index))) {
                valid = true;
                break;
            }
        }
        return valid;
    }

    private void showError(Throwable error) {
        mView.hideProgress();
        mView.showErrorDialog(R.string.error_default);
    }

    public void startDeliveryFlow() {
        // On an available slot the next dialog depends on the config's area type: "ZIP" goes on
        // through checkZip, "AREA" through checkDeliveryArea; any other value shows nothing. A
        // null result is ignored.
        mGetSlotsSubscription = mGetOrderSlotsUsecase.execute(mCommerce.getId(), "DELIVERY")
                .subscribe(checkSlots -> {
                    if (checkSlots != null) {
                        if (checkSlots.isAvailable()) {
                            mOrder.setDelivery("DELIVERY");
                            switch (mOrderConfig.getDeliveryAreaType()) {
                                case "ZIP":
                                    mView.showZipDialog();
                                    break;
                                case "AREA":
                                    mView.showDeliveryAreasDialog();
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // The no_order_type text is formatted with the hours delivery is
                            // available, then run through Html.fromHtml and toString so only plain
                            // text reaches the dialog.
                            mView.showErrorDialog(Html.fromHtml(String.format(IxberioApplication.getContext().getString(R.string.no_order_type), SlotsUtils.getAvailabeHours(mOrderConfig.getSlots(), "DELIVERY"))).toString());
                        }
                    }
                }, this::showError);
    }

    public void startOnSiteFlow() {
        mGetSlotsSubscription = mGetOrderSlotsUsecase.execute(mCommerce.getId(), "ON_SITE")
                .subscribe(checkSlots -> {
                    if (checkSlots != null) {
                        if (checkSlots.isAvailable()) {
                            mOrder.setDelivery("ON_SITE");
                            // The dialog is told whether a table number can be entered; its answer
                            // is expected back through continueFlow.
                            mView.showTableDialog(mOrderConfig.isTableNumberAvailable());
                        } else {
                            mView.showErrorDialog(Html.fromHtml(String.format(IxberioApplication.getContext().getString(R.string.no_order_type), SlotsUtils.getAvailabeHours(mOrderConfig.getSlots(), "ON_SITE"))).toString());
                        }
                    }
                }, this::showError);
    }

    public void startTakeAwayFlow() {
        mGetSlotsSubscription = mGetOrderSlotsUsecase.execute(mCommerce.getId(), "TAKE_AWAY")
                .subscribe(checkSlots -> {
                    if (checkSlots != null) {
                        if (checkSlots.isAvailable()) {
                            mOrder.setDelivery("TAKE_AWAY");
                            // Take-away asks only for a name, which then comes back through
                            // continueFlow.
                            mView.showNameDialog();
                        } else {
                            mView.showErrorDialog(Html.fromHtml(String.format(IxberioApplication.getContext().getString(R.string.no_order_type), SlotsUtils.getAvailabeHours(mOrderConfig.getSlots(), "TAKE_AWAY"))).toString());
                        }
                    }
                }, this::showError);
    }

    public void continueFlow(String name, String phone, String table) {
        mOrder.setTableNumber(table);

        // Replaces any customer on the order with a new one each call.
        setNameAndPhone(name, phone);

        if (mChangeMode) {
            // In change mode only the delivery type, name and table go back; the phone and
            // promotions are not passed.
            mView.returnResult(mOrder.getDelivery(), name, table);
        } else {
            mView.startOrderFlow(mOrder, mOrderConfig, mGiftPromotions, mRewardPromotions, mRegularPromotions, mFirstOrderPromotion);
        }
    }

    private void checkAvailableOptions() {
        // Each of the three order types is shown or hidden on its own, so any mix of buttons can
        // be visible.
        if (mOrderConfig.isDeliveryEnabled()) {
            mView.showDeliveryButton();
        } else {
            mView.hideDeliveryButton();
        }

        if (mOrderConfig.isTakeAwayEnabled()) {
            mView.showTakeAwayButton();
        } else {
            mView.hideTakeAwayButton();
        }

        if (mOrderConfig.isOnSiteEnabled()) {
            mView.showOnSiteButton();
        } else {
            mView.hideOnSiteButton();
        }
    }

    private void setName(String name) {
        // Sets only the name, leaving the phone unset.
        CustomerRequestDTO customer = new CustomerRequestDTO();
        customer.setFullName(name);
        mOrder.setCustomer(customer);
    }

    private void setNameAndPhone(String name, String phone) {
        CustomerRequestDTO customer = new CustomerRequestDTO();
        customer.setFullName(name);
        customer.setPhone(phone);
        mOrder.setCustomer(customer);
    }
}
