/*
 * Loads the signed-in customer's orders, splits them into an active list and a past list, and
 * drives a MyOrdersListView to show them. It also gathers order config and promotions before
 * handing a chosen order to the view's repeat-order flow. searchOrders shows progress and picks
 * getActiveOrders or getOldOrders, which each fetch all orders, keep the ones inside their time
 * window, then show either the list or the empty message. startRepeatOrderFlow combines three
 * use-case streams into RepeatOrderFlowParams, sorts the promotions into buckets by type and
 * subtype, and passes them on. attachView must run first, since every flow calls mView without a
 * null check.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.annimon.stream.Stream;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrdersUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.views.MyOrdersListView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class MyOrdersListPresenter extends BasePresenter {
    MyOrdersListView mView;

    private final GetOrdersUsecase mGetOrdersUsecase;
    private final GetOrderConfigUsecase mGetOrderConfigUsecase;
    private final GetOrderPromotionsUsecase mGetOrderPromotionsUsecase;
    private final GetPromotionsUsecase mGetPromotionsUsecase;

    /**
     * Kept apart from the inherited mSubscription so a repeat-order request does not replace a
     * running list load; it is cancelled in onDestroy.
     */
    private Subscription mRepeatOrderSubscription;

    @Inject
    public MyOrdersListPresenter(GetOrdersUsecase getOrdersUsecase,
                                 GetOrderConfigUsecase getOrderConfigUsecase,
                                 GetOrderPromotionsUsecase getOrderPromotionsUsecase,
                                 GetPromotionsUsecase getPromotionsUsecase) {

        mGetOrdersUsecase = getOrdersUsecase;
        mGetOrderConfigUsecase = getOrderConfigUsecase;
        mGetOrderPromotionsUsecase = getOrderPromotionsUsecase;
        mGetPromotionsUsecase = getPromotionsUsecase;
    }

    @Override
    public void attachView(View view) {
        // Throws ClassCastException if the view is not a MyOrdersListView.
        this.mView = (MyOrdersListView) view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null until startRepeatOrderFlow has run once.
        if (mRepeatOrderSubscription != null) {
            mRepeatOrderSubscription.unsubscribe();
        }
    }

    /**
     * pending true lists active orders and false lists past ones; progress is hidden by whichever
     * callback ends the load.
     */
    public void searchOrders(boolean pending){
        mView.showProgress();

        if (pending){
            getActiveOrders();
        }
        else{
            getOldOrders();
        }
    }

    private void getActiveOrders(){
        // The result replaces mSubscription; a null list from the use case becomes an empty
        // stream, so toList still emits an empty list and the no-items branch runs.
        mSubscription = mGetOrdersUsecase.executeByCustomer(IxberioSession.getInstance().getCustomer().getId())
                .flatMap(orderDTOs -> orderDTOs != null ? Observable.from(orderDTOs) : Observable.from(new ArrayList<>()))
                .filter(order ->{
                    // Only CONFIRMED or PAID orders can be active; getStatus and getDelivery are
                    // called with no null check.
                    if(!order.getStatus().equals("CONFIRMED") &&
                        !order.getStatus().equals("PAID")){
                        return false;
                    }

                    // A take-away order with a pickup time stays active until that time, and a
                    // delivery order stays active for deliveryTime minutes after creation. Any
                    // other order is active only while its created time is not in the past.
                    // Example: created at 12:00 with deliveryTime 45, it is active at 12:30
                    // (cutoff 11:45) but old at 12:50 (cutoff 12:05). The L suffixes keep the
                    // product in long arithmetic.
                    if(order.getPickupTime() != null && order.getDelivery().equals("TAKE_AWAY"))
                        return order.getPickupTime().getTime() >= Calendar.getInstance().getTimeInMillis();
                    else if(order.getDelivery().equals("DELIVERY"))
                        return order.getCreated().getTime() >= Calendar.getInstance().getTimeInMillis() - order.getDeliveryTime() * 60L * 1000L;    //DeliveryTime in minutes
                    else
                        return order.getCreated().getTime() >= Calendar.getInstance().getTimeInMillis();
                }).toList()
                .subscribe(orders -> {
                            mView.hideProgress();

                            // toList emits one list even when nothing passed the filter, so an
                            // empty result lands in the else branch.
                            if(orders != null && orders.size() > 0){
                                showList(orders);
                            }
                            else{
                                // The flag tells the view which empty message to show: true for
                                // active, false for past.
                                mView.showNoItemsMessage(true);
                                mView.hideList();
                            }
                        },
                        error -> showError());
    }

    private void getOldOrders(){
        // Same fetch as getActiveOrders, but the time tests are negated.
        mSubscription = mGetOrdersUsecase.executeByCustomer(IxberioSession.getInstance().getCustomer().getId())
                .flatMap(orderDTOs -> orderDTOs != null ? Observable.from(orderDTOs) : Observable.from(new ArrayList<>()))
                .filter(order -> {
                    // PENDING_PAYMENT orders appear in neither list, and any status other than
                    // CONFIRMED or PAID counts as past at once, whatever its times.
                    if(order.getStatus().equals("PENDING_PAYMENT"))
                        return false;
                    else if(!order.getStatus().equals("CONFIRMED") &&
                            !order.getStatus().equals("PAID")){
                        return true;
                    }

                    // Mirrors the active test with strict less-than, so a confirmed or paid
                    // take-away order moves here once its pickup time has passed.
                    if(order.getPickupTime() != null && order.getDelivery().equals("TAKE_AWAY"))
                        return order.getPickupTime().getTime() < Calendar.getInstance().getTimeInMillis();
                    else if(order.getDelivery().equals("DELIVERY"))
                        return order.getCreated().getTime() < Calendar.getInstance().getTimeInMillis() - order.getDeliveryTime() * 60L * 1000L; //DeliveryTime in minutes
                    else
                        return order.getCreated().getTime() < Calendar.getInstance().getTimeInMillis();
                }).toList()
                .subscribe(orders -> {
                            mView.hideProgress();

                            if(orders != null && orders.size() > 0){
                                showList(orders);
                            }
                            else{
                                mView.showNoItemsMessage(false);
                                mView.hideList();
                            }
                        },
                        error -> showError());
    }

    private void showList(List<OrderDTO> orders){
        mView.showList();
        mView.updateList(orders);
        mView.hideNoItemsMessage();
    }

    /**
     * Used by both list loads on failure; the dialog gets an empty message string.
     */
    private void showError(){
        mView.hideProgress();
        mView.showErrorDialog("");
    }

    /**
     * Fetches three things for the order's commerce: its order config, this customer's order
     * promotions and the commerce's own promotions. It then opens the repeat flow on the view with
     * the promotions split by kind.
     */
    public void startRepeatOrderFlow(OrderDTO order){
        mView.showProgress();

        String customerId = IxberioSession.getInstance().getCustomer().getId();

        // DATOS DE ACUMULADORES
        List<PromotionDTO> giftPromotions = new ArrayList<>();
        List<PromotionDTO> regularPromotions = new ArrayList<>();
        List<PromotionDTO> rewardPromotions = new ArrayList<>();

        // A one-slot array lets the subscriber lambda assign the welcome promotion, since captured
        // locals must be effectively final; the slot stays null when none is found.
        PromotionDTO[] firstOrderPromotion = new PromotionDTO[1];

        // combineLatest emits only after each of the three sources has emitted, so a source that
        // completes without emitting ends the flow without calling the view.
        mRepeatOrderSubscription = Observable.combineLatest(mGetOrderConfigUsecase.execute(order.getCommerceId()),
                mGetOrderPromotionsUsecase.executeByCommerceAndCustomer(order.getCommerceId(), customerId),
                        mGetPromotionsUsecase.executeByCommerce(order.getCommerceId()), (orderConfig, orderPromotions, commercePromotions) -> {
            // Order promotions come first, then commerce promotions; a null list from either
            // source is skipped.
            List<PromotionDTO> promotions = new ArrayList<>();

            if (orderPromotions != null) {
                promotions.addAll(orderPromotions);
            }

            if (commercePromotions != null) {
                promotions.addAll(commercePromotions);
            }

            return new RepeatOrderFlowParams(promotions, orderConfig);
        }).subscribe(params -> {

            List<PromotionDTO> promotions = params.getPromotions();
            OrderConfigDTO orderConfig = params.getOderConfig();

            /* DEFINIMOS CUALES SON LAS PROMOCIONES DE REGALO Y CUAL ES EL REGALITO DE BIENVENIDA */
            if (promotions != null && !promotions.isEmpty()) {
                // Types other than PROMOTION and REWARD, and PROMOTION subtypes not listed below,
                // are dropped. If several PROMOTION_ORDER_FIRST entries arrive, the last one wins.
                Stream.of(promotions).forEach(promotion -> {

                    switch (promotion.getType()) {
                        case "PROMOTION":
                            switch (promotion.getSubtype()) {
                                case "PROMOTION_ORDER_FIRST":
                                    firstOrderPromotion[0] = promotion;
                                    break;
                                case "PROMOTION_ORDER_GIFT":
                                    giftPromotions.add(promotion);
                                    break;
                                case "PROMOTION_REGULAR":
                                case "PROMOTION_SNACK":
                                    regularPromotions.add(promotion);
                                    break;
                            }
                            break;
                        case "REWARD":
                            rewardPromotions.add(promotion);
                            break;
                    }
                });
            }

            // The view gets orderConfig exactly as emitted, and firstOrderPromotion[0] is null
            // when no welcome promotion exists.
            mView.hideProgress();
            mView.startRepeatOrderFlow(order, orderConfig, giftPromotions, rewardPromotions, regularPromotions, firstOrderPromotion[0]);

        }, error -> {
            mView.hideProgress();
            mView.showErrorDialog("");
        });
    }

    /**
     * Carries the merged promotion list and the order config from the combineLatest combiner to
     * the subscriber.
     */
    class RepeatOrderFlowParams {

        private List<PromotionDTO> mPromotions;
        private OrderConfigDTO mOderConfig;

        public RepeatOrderFlowParams(List<PromotionDTO> promotions, OrderConfigDTO orderConfig) {
            mPromotions = promotions;
            mOderConfig = orderConfig;
        }

        public List<PromotionDTO> getPromotions() {
            return mPromotions;
        }

        public void setPromotions(List<PromotionDTO> mPromotions) {
            this.mPromotions = mPromotions;
        }

        public OrderConfigDTO getOderConfig() {
            return mOderConfig;
        }

        public void setOderConfig(OrderConfigDTO mOderConfig) {
            this.mOderConfig = mOderConfig;
        }
    }
}
