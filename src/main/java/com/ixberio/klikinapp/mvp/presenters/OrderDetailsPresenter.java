/*
 * Drives an order-details screen. setCurrentOrder pushes an order's fields to the attached view
 * and then loads that order's payment asynchronously, showing or hiding the payment details.
 * refreshOrder fetches the order again by id and passes the result back through setCurrentOrder,
 * so a refresh redraws everything and reloads the payment. startRepeatOrderFlow combines the
 * commerce's order config with customer and commerce promotions, sorts the promotions into groups
 * and hands them to the view with the order. attachView must come first because every path writes
 * to mView, and setCurrentOrder must run before the other public methods because they read mOrder.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.annimon.stream.Stream;
import com.ixberio.klikinapp.domain.orders.GetOrderByIdUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.model.constants.OrderStatus;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.views.OrderDetailsView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class OrderDetailsPresenter extends BasePresenter {

    private final GetOrderByIdUsecase mGetOrderByIdUsecase;
    private final GetPaymentUsecase mGetPaymentUsecase;
    private final GetOrderConfigUsecase mGetOrderConfigUsecase;
    private final GetOrderPromotionsUsecase mGetOrderPromotionsUsecase;
    private final GetPromotionsUsecase mGetPromotionsUsecase;

    /**
     * Set only by attachView; it stays null until then.
     */
    private OrderDetailsView mView;
    /**
     * Set by setCurrentOrder and read later by the payment, refresh and repeat-order paths.
     */
    private OrderDTO mOrder;
    private OrderConfigDTO mOrderConfig;
    /**
     * These three lists and mFirstOrderPromotion are filled only by startRepeatOrderFlow, and the
     * same list instances are passed to the view each time.
     */
    private List<PromotionDTO> mGiftPromotions = new ArrayList<>();
    private List<PromotionDTO> mRewardPromotions = new ArrayList<>();
    private List<PromotionDTO> mRegularPromotions = new ArrayList<>();
    private PromotionDTO mFirstOrderPromotion;

    /**
     * Replaced on each getPayment call after the previous subscription is unsubscribed, and
     * cancelled in onPause.
     */
    private Subscription mPaymentSubscription;
    private Subscription mRepeatOrderSubscription;

    @Inject
    public OrderDetailsPresenter(GetOrderByIdUsecase getOrderByIdUsecase,
                                 GetPaymentUsecase getPaymentUsecase,
                                 GetOrderConfigUsecase getOrderConfigUsecase,
                                 GetOrderPromotionsUsecase getOrderPromotionsUsecase,
                                 GetPromotionsUsecase getPromotionsUsecase) {
        mGetOrderByIdUsecase = getOrderByIdUsecase;
        mGetPaymentUsecase = getPaymentUsecase;
        mGetOrderConfigUsecase = getOrderConfigUsecase;
        mGetOrderPromotionsUsecase = getOrderPromotionsUsecase;
        mGetPromotionsUsecase = getPromotionsUsecase;
    }

    @Override
    public void attachView(View view) {
        // Throws ClassCastException if the view does not implement OrderDetailsView.
        mView = (OrderDetailsView) view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPaymentSubscription != null) {
            mPaymentSubscription.unsubscribe();
        }
    }

    /**
     * The repeat-order flow runs on while the screen is paused and stops with the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRepeatOrderSubscription != null) {
            mRepeatOrderSubscription.unsubscribe();
        }
    }

    public void setCurrentOrder(Context context, final OrderDTO order) {
        mOrder = order;
        mView.setCommerceTitle(order.getCommerce().getName());
        mView.setOrderType(order.getDelivery());
        mView.setOrderDate(order.getCreatedString());
        mView.setPickupTime(order.getPickupTimeString());
        setDeliveryTime(order);
        // The flag is true only when the delivery type equals "DELIVERY" exactly, and
        // getDelivery() must not be null because equals is called on it.
        mView.setDeliveryPrice(order.getDeliveryPrice(), order.getCurrency(), order.getDelivery().equals("DELIVERY"));
        mView.setReference(order.getReference());
        mView.setPrice(order.getAmount(), order.getCurrency());
        mView.setPaymentMethod(order.getPaymentMethod());
        mView.setBillList(mOrder.getProducts(), order.getCurrency());

        OrderStatus orderStatus = new OrderStatus();
        orderStatus.setValue(mOrder.getStatus());
        mView.setStatus(orderStatus);

        // The payment is requested last, so the order fields are already on the view while the
        // progress indicator shows.
        getPayment();
    }

    private void setDeliveryTime(OrderDTO order) {
        if (order.getDeliveryDuration() != null) {
            mView.setDeliveryTime(order.getDeliveryDuration().getQty(),
                    order.getDeliveryDuration().getLocaleUnit(),
                    order.getDelivery().equals("DELIVERY"));
        } else {
            // Without a delivery duration the view gets quantity 0, unit 0 and flag false,
            // whatever the order type.
            mView.setDeliveryTime(0, 0, false);
        }
    }

    private void getPayment() {
        mView.showProgress();
        // Cancelling the earlier request means a slow payment from an earlier setCurrentOrder call
        // cannot overwrite the payment of the current order.
        if (mPaymentSubscription != null) {
            mPaymentSubscription.unsubscribe();
        }
        mPaymentSubscription = mGetPaymentUsecase.executeByOrderId(mOrder.getId())
                .subscribe(this::setPayment, this::onGetPaymentError);
    }

    /**
     * On failure the payment section is hidden and progress is cleared, and no error message is
     * shown.
     */
    void onGetPaymentError(Throwable error) {
        mView.hidePaymentDetails();
        mView.hideProgress();
    }

    /**
     * Progress is hidden here as in the error handler, so the indicator is cleared whichever way
     * the request ends.
     */
    void setPayment(PaymentDTO payment) {
        mView.hideProgress();
        mView.showPaymentDetails();

        mView.setTip(payment.getTip(), payment.getCurrency());
        mView.setTotalPaid(payment.getAmount(), payment.getCurrency());
        mView.setKliks(payment.getKliks());
    }

    public void refreshOrder(Context context) {
        // A successful result flows through onOrderRefreshed into setCurrentOrder, which redraws
        // all fields and starts a new payment request.
        mSubscription = mGetOrderByIdUsecase.execute(mOrder.getId()).subscribe(order -> {
            onOrderRefreshed(context, order);
        }, OrderDetailsPresenter::onRefreshOrderError);
    }

    void onOrderRefreshed(Context context, OrderDTO order) {
        setCurrentOrder(context, order);
    }

    static void onRefreshOrderError(Throwable throwable) {
        // ignore error
    }

    public void startRepeatOrderFlow() {
        mView.showProgress();
        String customerId = IxberioSession.getInstance().getCustomer().getId();
        // Emptying the groups first keeps a repeated call from adding to the results of an earlier
        // run.
        mGiftPromotions.clear();
        mRewardPromotions.clear();
        mRegularPromotions.clear();
        mFirstOrderPromotion = null;
        // combineLatest waits until each of the three sources has emitted, then merges their
        // latest values. An error from any source goes to the error handler at the end.
        mRepeatOrderSubscription = Observable.combineLatest(
                mGetOrderConfigUsecase.execute(mOrder.getCommerceId()),
                mGetOrderPromotionsUsecase.executeByCommerceAndCustomer(mOrder.getCommerceId(), customerId),
                mGetPromotionsUsecase.executeByCommerce(mOrder.getCommerceId()),
                (orderConfig, orderPromotions, commercePromotions) -> {
                    // Order promotions come first and commerce promotions second, and a null list
                    // is skipped; for example, 2 order promotions and 3 commerce promotions give 5
                    // entries.
                    List<PromotionDTO> promotions = new ArrayList<>();
                    // The config is kept in a field so the subscriber below can pass it to the
                    // view.
                    mOrderConfig = orderConfig;
                    if (orderPromotions != null) {
                        promotions.addAll(orderPromotions);
                    }
                    if (commercePromotions != null) {
                        promotions.addAll(commercePromotions);
                    }
                    return promotions;
                })
                .subscribe(promotions -> {
                    if (promotions != null && !promotions.isEmpty()) {
                        Stream.of(promotions).forEach(promotion -> {
                            // Types and subtypes that match no case are dropped. For example, type
                            // "PROMOTION" with subtype "PROMOTION_SNACK" goes to the regular list,
                            // and type "REWARD" goes to the reward list whatever its subtype. A
                            // null type or subtype would throw in the string switch.
                            switch (promotion.getType()) {
                                case "PROMOTION":
                                    switch (promotion.getSubtype()) {
                                        case "PROMOTION_REGULAR":
                                        case "PROMOTION_SNACK":
                                            mRegularPromotions.add(promotion);
                                            break;
                                        case "PROMOTION_ORDER_FIRST":
                                            // Only one first-order promotion is kept, so a later
                                            // match replaces an earlier one.
                                            mFirstOrderPromotion = promotion;
                                            break;
                                        case "PROMOTION_ORDER_GIFT":
                                            mGiftPromotions.add(promotion);
                                            break;
                                    }
                                    break;
                                case "REWARD":
                                    mRewardPromotions.add(promotion);
                                    break;
                            }
                        });
                    }

                    // This runs even with no promotions, so the flow then starts with empty lists
                    // and no first-order promotion.
                    mView.hideProgress();
                    mView.startRepeatOrderFlow(
                            mOrder,
                            mOrderConfig,
                            mGiftPromotions,
                            mRewardPromotions,
                            mRegularPromotions,
                            mFirstOrderPromotion);
                }, throwable -> {
                    // Progress is cleared before the error dialog so the indicator does not stay
                    // under it.
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }

}
