/*
 * Drives the checkout screen of a cart. It receives the order, its config, promotions and payment
 * from the caller, computes discounts, delivery fee, tip and total, and pushes each result to a
 * CartCheckoutView. Calls must come in order: attachView, setOrderConfig, setOrder, then
 * setPayment, and only then initConfig, because later steps dereference the view, config, order
 * and payment set earlier. setPayment does nothing while no order is set. initConfig starts four
 * background requests whose replies fill shared fields, and the payment-config reply also decides
 * whether tipping is offered. Discount selection, payment-method changes and tip changes each
 * rewrite the shared amount fields and end in updateTotal, and continueOrderFlow hands the final
 * state on to the promotions screen.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;
import com.ixberio.klikinapp.domain.promotions.CheckDiscountCodesAvailabilityUsecase;
import com.ixberio.klikinapp.domain.promotions.VerifyDiscountCodeUsecase;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.CodeDiscountDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderDiscountDTO;
import com.ixberio.klikinapp.model.entities.OrderMinAmountDiscountDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.error.ErrorDTO;
import com.ixberio.klikinapp.mvp.views.CartCheckoutView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.OrderCalculations;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.Subscription;

public class CartCheckoutPresenter extends BasePresenter {

    /**
     * Set only by attachView; most methods call it without a null check, so attachView must run
     * first.
     */
    private CartCheckoutView mView;

    /**
     * The order being checked out; delivery price, amount, payment method, comments and chosen
     * discounts are written back into it as the user edits the screen.
     */
    private OrderDTO mOrder;

    private OrderConfigDTO mOrderConfig;

    private PaymentConfigDTO mPaymentConfig;

    private PointsConfigDTO mPointsConfig;

    private BalanceDTO mBalance;

    /**
     * When set, it replaces the daily and minimum-amount discounts in setDiscounts.
     */
    private PromotionDTO mFirstOrderPromotion;

    private List<PromotionDTO> mGiftPromotions;

    private List<PromotionDTO> mRewardPromotions;

    private List<PromotionDTO> mRegularPromotions;

    /**
     * Code discounts verified so far, created lazily on the first successful verification and used
     * to refuse entering the same code twice. Entries are never removed, even when the discount is
     * unselected.
     */
    private List<CodeDiscountDTO> mCodeDiscounts;

    /**
     * Set by setPayment; its commerce id keys every request started by initConfig.
     */
    private PaymentDTO mPayment;

    private String mSelectedPaymentMethod;

    /**
     * Percentage of the currently selected discount, or 0; only one discount is selected at a time
     * because selectDiscount resets it.
     */
    private long mSelectedPercentageDiscount;

    /**
     * Fixed amount of a selected code discount, capped at the subtotal; 0 when the selection is a
     * percentage.
     */
    private long mSelectedAmountDiscount;

    /**
     * Sum of the percentage part and the fixed part, subtracted from the subtotal in updateTotal
     * and checkMinimumPrice.
     */
    private long mDiscountAmount;

    private Context mContext;

    private final GetPaymentConfigUsecase mGetPaymentConfigUsecase;
    private final GetPointsConfigUsecase mGetPointsConfigUsecase;
    private final GetBalanceUseCase mGetBalanceUsecase;
    private final CheckDiscountCodesAvailabilityUsecase mCheckDiscountCodesAvailabilityUsecase;
    private final VerifyDiscountCodeUsecase mVerifyDiscountCodeUsecase;

    /**
     * Kept so onPause can cancel requests still in flight; each is null until its request is first
     * started.
     */
    private Subscription mGetPaymentConfigSubscription;
    private Subscription mGetPointsConfigSubscription;
    private Subscription mGetBalanceSubscription;
    private Subscription mCheckDiscountCodesAvailabilitySubscription;
    private Subscription mVerifyDiscountCodeSubscription;

    /**
     * Amounts are in hundredths of the currency unit, as the divisions by 100 for display show.
     * mTotal includes the tip; the order's own amount does not.
     */
    private long mSubtotal;
    private long mTip;
    private long mTotal;

    @Inject
    public CartCheckoutPresenter(Context context,
                                 GetPaymentConfigUsecase getPaymentConfigUsecase,
                                 GetPointsConfigUsecase getPointsConfigUsecase,
                                 GetBalanceUseCase getBalanceUsecase,
                                 CheckDiscountCodesAvailabilityUsecase disCodesAvailabilityUsecase,
                                 VerifyDiscountCodeUsecase verifyDiscountCodeUsecase) {
        mContext = context;
        mGetPaymentConfigUsecase = getPaymentConfigUsecase;
        mGetPointsConfigUsecase = getPointsConfigUsecase;
        mGetBalanceUsecase = getBalanceUsecase;
        mCheckDiscountCodesAvailabilityUsecase = disCodesAvailabilityUsecase;
        mVerifyDiscountCodeUsecase = verifyDiscountCodeUsecase;
    }

    /**
     * Cancels all five pending requests so their callbacks do not reach a paused view; onResume
     * does not restart them.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mGetPaymentConfigSubscription != null) {
            mGetPaymentConfigSubscription.unsubscribe();
        }
        if (mGetPointsConfigSubscription != null) {
            mGetPointsConfigSubscription.unsubscribe();
        }
        if (mGetBalanceSubscription != null) {
            mGetBalanceSubscription.unsubscribe();
        }
        if (mVerifyDiscountCodeSubscription != null) {
            mVerifyDiscountCodeSubscription.unsubscribe();
        }
        if (mCheckDiscountCodesAvailabilitySubscription != null) {
            mCheckDiscountCodesAvailabilitySubscription.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any progress indicator left from before the pause, since cancelled requests never
        // reach their callbacks.
        mView.hideProgress();
    }

    @Override
    public void attachView(View view) {
        mView = (CartCheckoutView) view;
    }

    /**
     * Needs setPayment to have run, as each request reads the commerce id from mPayment. The four
     * requests run independently and their replies may arrive in any order.
     */
    public void initConfig() {
        getPaymentsConfig();
        getPointsConfig();
        getBalance();
        getDiscountCodesConfig();
    }

    private void getPaymentsConfig() {
        mGetPaymentConfigSubscription = mGetPaymentConfigUsecase.execute(mPayment.getCommerceId())
                .subscribe(paymentConfig -> {
                    mPaymentConfig = paymentConfig;
                    // Tipping is decided only once this config is known; until then checkTips
                    // hides the tip layout.
                    checkTips();
                }, this::showError);
    }

    private void getPointsConfig() {
        mGetPointsConfigSubscription = mGetPointsConfigUsecase.execute(mPayment.getCommerceId())
                .subscribe(pointsConfig -> {
                    mPointsConfig = pointsConfig;
                }, this::showError);
    }

    private void getBalance() {
        // Needs a logged-in customer in IxberioSession.
        mGetBalanceSubscription = mGetBalanceUsecase
                .executeByCommerce(mPayment.getCommerceId(), IxberioSession.getInstance().getCustomer().getId())
                .subscribe(balance -> {
                    mBalance = balance;
                }, this::showError);
    }

    private void getDiscountCodesConfig() {
        mCheckDiscountCodesAvailabilitySubscription = mCheckDiscountCodesAvailabilityUsecase
                .execute(mPayment.getCommerceId())
                .subscribe(availability -> {
                    // Guards against a reply that arrives while no view is attached.
                    if (mView != null) {
                        if (availability) {
                            mView.enableDiscountCodes();
                        } else {
                            mView.disableDiscountCodes();
                        }
                    }
                }, this::showError);
    }

    /**
     * The throwable is ignored; every failure shows the same generic dialog and stops any progress
     * indicator.
     */
    private void showError(Throwable error) {
        mView.hideProgress();
        mView.showErrorDialog(R.string.error_default);
    }

    public void setOrderConfig(OrderConfigDTO orderConfig) {
        mOrderConfig = orderConfig;
    }

    public void setGiftPromotions(List<PromotionDTO> promotions) {
        mGiftPromotions = promotions;
    }

    public void setRewardPromotions(List<PromotionDTO> promotions) {
        mRewardPromotions = promotions;
    }

    public void setRegularPromotions(List<PromotionDTO> promotions) {
        mRegularPromotions = promotions;
    }

    public void setFirstOrderPromotion(PromotionDTO promotion) {
        mFirstOrderPromotion = promotion;
    }

    /**
     * Builds the automatic discounts offered for the current subtotal. A first-order promotion is
     * offered alone; otherwise the daily discount for the pickup day and the minimum-amount
     * discount are offered, in that order. Only the view's list is filled here: mDiscountAmount is
     * unchanged until selectDiscount runs.
     */
    private void setDiscounts() {
        List<OrderDiscountDTO> discounts = new ArrayList<>();
        if (mFirstOrderPromotion != null) {
            OrderDiscountDTO firstOrderDiscount = getFirstOrderDiscount(mFirstOrderPromotion);
            if (firstOrderDiscount != null) {
                discounts.add(firstOrderDiscount);
            }
        } else {
            OrderDiscountDTO dailyDiscount = getDailyDiscount();
            if (dailyDiscount != null) {
                discounts.add(dailyDiscount);
            }
            OrderDiscountDTO minAmountDiscount = getMinAmountDiscount(mOrderConfig);
            if (minAmountDiscount != null) {
                discounts.add(minAmountDiscount);
            }
        }
        if (!discounts.isEmpty()) {
            // The first entry is pre-checked only when it is a first-order or daily discount, so a
            // lone minimum-amount discount starts unchecked.
            discounts.get(0).setChecked(OrderDiscountDTO.Type.FIRST_ORDER_DISCOUNT.equals(discounts.get(0).getType()) ||
                    OrderDiscountDTO.Type.DAILY_DISCOUNT.equals(discounts.get(0).getType()));
            Stream.of(discounts).forEach(discount -> mView.addDiscount(discount));
        }
    }

    private OrderDiscountDTO getFirstOrderDiscount(PromotionDTO promotion) {
        OrderDiscountDTO result = null;
        int discountPercentage = promotion.getOrderFirstDiscount();
        // Percentages outside 1 to 100 yield no discount, so a promotion without a first-order
        // rate is ignored.
        if (discountPercentage > 0 && discountPercentage <= 100) {
            String currency = new Currency(mOrderConfig.getCurrency()).getLocaleValue(mContext);
            long discountAmount = OrderCalculations.calculateDiscount(mSubtotal, discountPercentage);
            result = new OrderDiscountDTO(OrderDiscountDTO.Type.FIRST_ORDER_DISCOUNT, discountPercentage,
                    discountAmount, 0, null,
                    mContext.getString(R.string.cart_first_order_discount, discountPercentage), currency,
                    promotion.getId(), null, false, true);
        }
        return result;
    }

    private OrderDiscountDTO getDailyDiscount() {
        OrderDiscountDTO result = null;
        // Uses the pickup day when the order has one, else today. DAY_OF_WEEK runs from 1 for
        // Sunday to 7 for Saturday, so an order picked up on a Monday looks up day 2.
        Calendar calendar = Calendar.getInstance();
        if (mOrder.getPickupTime() != null) {
            calendar.setTime(mOrder.getPickupTime());
        }
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int discountPercentage = mOrderConfig.getDailyDiscounts().getDiscountByDay(dayOfWeek);
        if (discountPercentage > 0 && discountPercentage <= 100) {
            String currency = new Currency(mOrderConfig.getCurrency()).getLocaleValue(mContext);
            long discountAmount = OrderCalculations.calculateDiscount(mSubtotal, discountPercentage);
            result = new OrderDiscountDTO(OrderDiscountDTO.Type.DAILY_DISCOUNT, discountPercentage,
                    discountAmount, 0, null,
                    mContext.getString(R.string.cart_daily_discount, discountPercentage), currency,
                    null, null, false, true);
        }
        return result;
    }

    private OrderDiscountDTO getMinAmountDiscount(OrderConfigDTO orderConfig) {
        OrderDiscountDTO result = null;
        if (orderConfig != null && orderConfig.getMinAmountDiscount() != null) {
            OrderMinAmountDiscountDTO minAmountDiscount = orderConfig.getMinAmountDiscount();
            int minAmount = minAmountDiscount.getAmount();
            int discountPercentage = minAmountDiscount.getDiscountRate();
            // Offered even below the threshold; the last constructor argument is true only once
            // the subtotal reaches minAmount, e.g. false for a subtotal of 1200 against a
            // minAmount of 1500. The minimum is passed to the message divided by 100, so 1500
            // becomes 15.0.
            if (minAmount > 0 && discountPercentage > 0 && discountPercentage <= 100) {
                String currency = new Currency(mOrderConfig.getCurrency()).getLocaleValue(mContext);
                long discountAmount = OrderCalculations.calculateDiscount(mSubtotal, minAmountDiscount.getDiscountRate());
                result = new OrderDiscountDTO(OrderDiscountDTO.Type.MIN_AMOUNT_DISCOUNT, discountPercentage,
                        discountAmount, minAmount, null,
                        mContext.getString(R.string.cart_min_amount_percentage_discount, discountPercentage, minAmount / 100., currency),
                        currency, null, null, false, mSubtotal >= minAmount);
            }
        }
        return result;
    }

    /**
     * Ignored until setOrder has stored an order. Takes the payment amount as the subtotal, then
     * rebuilds the offered discounts and the total, which is why the order, its config and the
     * view must already be in place.
     */
    public void setPayment(PaymentDTO payment) {
        if (mOrder != null) {
            mPayment = payment;
            mSubtotal = payment.getAmount();
            mView.updateSubtotal(mSubtotal, mOrderConfig.getCurrency());
            setDiscounts();
            updateTotal();
        }
    }

    public void setOrder(OrderDTO order) {
        mOrder = order;
        // A missing delivery type skips the rest, leaving mHasDelivery false and no payment method
        // chosen.
        if (mOrder != null && mOrder.getDelivery() != null) {
            // Only the exact value DELIVERY counts as delivery; any other type hides the delivery
            // fee row.
            if (order.getDelivery().equals("DELIVERY")) {
                mHasDelivery = true;
            } else {
                mHasDelivery = false;
                mView.hideDeliveryFees();
            }
            mView.setOrderComments(order.getObservations());
            setPaymentMethod();
        }
    }

    public OrderDTO getOrder() {
        return mOrder;
    }

    /**
     * Picks the initial payment method: a single allowed method is taken and the selector hidden;
     * else APP when the config allows in-app payment; else the first allowed method. When no
     * branch matches, the previous selection, null at first, is written to the order.
     */
    private void setPaymentMethod() {
        List<String> allowedPaymentMethods = mOrderConfig.getAllowedPaymentMethods(mOrder.getDelivery());
        if (allowedPaymentMethods != null && allowedPaymentMethods.size() == 1) {
            // If there is only one format available.
            mSelectedPaymentMethod = allowedPaymentMethods.get(0);
            // Hide payment selector.
            mView.showPaymentMethod(false);
        } else if (mOrderConfig.isAppPaymentAvailable(mOrder.getDelivery())) {
            mSelectedPaymentMethod = "APP";
            mView.showPaymentMethod(true);
            mView.setPaymentMethod("APP");
        } else if (allowedPaymentMethods != null && allowedPaymentMethods.size() > 0) {
            mSelectedPaymentMethod = allowedPaymentMethods.get(0);
            mView.showPaymentMethod(true);
            mView.setPaymentMethod(mSelectedPaymentMethod);
        }
        mOrder.setPaymentMethod(mSelectedPaymentMethod);
    }

    /**
     * Requires setPayment to have run, since the method is also written to mPayment. Leaving APP
     * resets the tip to 0 through checkTips before the total is recomputed.
     */
    public void updatePaymentMethod(String method) {
        mSelectedPaymentMethod = method;
        mPayment.setMethod(method);
        mOrder.setPaymentMethod(mSelectedPaymentMethod);
        mView.setPaymentMethod(method);
        checkTips();
        updateTotal();
    }

    /**
     * Tips are offered only for in-app payment and only when the loaded payment config accepts
     * them; in every other case the tip is cleared and shown as 0.
     */
    private void checkTips() {
        if (mPaymentConfig != null && mPaymentConfig.isAcceptTip() && "APP".equals(mSelectedPaymentMethod)) {
            mView.showTipLayout();
        } else {
            mView.hideTipLayout();
            mTip = 0;
            mView.updateTipPrice(mTip, mOrderConfig.getCurrency());
        }
    }

    /**
     * Starts the tip at 0 without recomputing the total; later picker changes update both the tip
     * and the total.
     */
    public void setTipPicker(NumberPicker picker) {
        picker.setOnlyButtonsMode(true);
        mTip = 0;
        mView.updateTipPrice(mTip, mOrderConfig.getCurrency());
        picker.setOnValueChangedListener((newValue, lastValue) -> {
            // Each picker step is 10 hundredths, so a picker value of 3 gives a tip of 30.
            mTip = newValue * 10;
            mView.updateTipPrice(mTip, mOrderConfig.getCurrency());
            updateTotal();
        });
    }

    /**
     * Set by setOrder from the order's delivery type and read only by updateTotal.
     */
    private boolean mHasDelivery;

    /**
     * Recomputes delivery fee, total and the order's stored amount from the subtotal, selected
     * discount and tip. The delivery fee and the free-delivery check both use the discounted
     * subtotal.
     */
    private void updateTotal() {
        long deliveryPrice = 0;

        if (mHasDelivery) {
            deliveryPrice = mOrderConfig.getDeliveryPrice(mOrder.getDeliveryArea(),
                    mSubtotal - mDiscountAmount);
        }

        if (mHasDelivery) {
            if (mOrderConfig.hasFreeDelivery(mOrder.getDeliveryArea(), mSubtotal - mDiscountAmount)) {
                mView.hideDeliveryFees();
                mView.showFreeDelivery(mOrderConfig.getFreeDeliveryMinAmount(mOrder.getDeliveryArea()).intValue(), mOrderConfig.getCurrency());
                mOrder.setDeliveryPrice(0);
            } else {
                mView.setDeliveryFees(deliveryPrice, mOrderConfig.getCurrency());
                mOrder.setDeliveryPrice(deliveryPrice);
            }
        } else {
            mOrder.setDeliveryPrice(0);
        }

        // Example: subtotal 2000, delivery 250, tip 50 and discount 200 give a total of 2100, and
        // the order amount becomes 2050.
        mTotal = mSubtotal + deliveryPrice + mTip - mDiscountAmount;
        // The order amount excludes the tip.
        mOrder.setAmount(mTotal - mTip);

        mView.updateTotal(mTotal, mOrderConfig.getCurrency());
    }

    /**
     * Opens the chooser only when there is a real choice; with one or no allowed method nothing
     * happens.
     */
    public void getPaymentMethodOptions() {
        List<String> allowedPaymentMethods = mOrderConfig.getAllowedPaymentMethods(mOrder.getDelivery());
        if (allowedPaymentMethods != null && allowedPaymentMethods.size() > 1) {
            mView.showPaymentMethodOptions(allowedPaymentMethods.toArray(new String[0]), mSelectedPaymentMethod);
        }
    }

    /**
     * Stores the comments first so they are kept even if the minimum-price check fails. The
     * selected fixed code amount is not passed separately, but it is already part of
     * mDiscountAmount.
     */
    public void continueOrderFlow(String comments) {
        mOrder.setObservations(comments);
        if (!checkMinimumPrice()) {
            mView.showMinimumPriceDialog(mOrderConfig.getMinAmountDelivery(mOrder.getDeliveryArea()),
                    mOrderConfig.getCurrency());
        } else {
            mView.showPromotionsScreen(mOrder, mPayment, mOrderConfig, mPaymentConfig, mPointsConfig, mBalance,
                    mGiftPromotions, mRewardPromotions, mRegularPromotions, mSubtotal, mTotal, mTip,
                    mSelectedPercentageDiscount, mDiscountAmount, mSelectedPaymentMethod);
        }
    }

    /**
     * Only delivery orders have a minimum, checked against the discounted subtotal: subtotal 2000
     * with discount 300 against a minimum of 1800 leaves 1700 and fails.
     */
    private boolean checkMinimumPrice() {
        boolean result = true;
        if (mOrder.getDelivery().equals("DELIVERY")) {
            int minAmountDelivery = mOrderConfig.getMinAmountDelivery(mOrder.getDeliveryArea());
            if (mSubtotal - mDiscountAmount < minAmountDelivery) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Replaces any earlier selection, since both selected values are reset first, then records the
     * chosen discount on the order and recomputes the total. Only the chosen type's record on the
     * order is written here; a null discount just clears the amounts.
     */
    public void selectDiscount(OrderDiscountDTO discount) {
        mSelectedPercentageDiscount = 0;
        mSelectedAmountDiscount = 0;
        if (discount != null) {
            switch (discount.getType()) {
                case FIRST_ORDER_DISCOUNT:
                    mSelectedPercentageDiscount = discount.getDiscountPercentage();
                    mOrder.addPromotionId(discount.getPromotionId());
                    break;
                case DAILY_DISCOUNT:
                    mSelectedPercentageDiscount = discount.getDiscountPercentage();
                    mOrder.setDailyDiscount(mSelectedPercentageDiscount);
                    break;
                case MIN_AMOUNT_DISCOUNT:
                    mSelectedPercentageDiscount = discount.getDiscountPercentage();
                    mOrder.setMinAmountDiscount(mSelectedPercentageDiscount);
                    break;
                case CODE_DISCOUNT:
                    // A code discount with a positive amount counts as a fixed amount capped at
                    // the subtotal: 800 off a 500 subtotal becomes 500. Otherwise its percentage
                    // is used.
                    if (discount.getDiscountAmount() > 0) {
                        mSelectedAmountDiscount = (int) Math.min(mSubtotal, discount.getDiscountAmount());
                    } else {
                        mSelectedPercentageDiscount = discount.getDiscountPercentage();
                    }
                    mOrder.setDiscountCodeId(discount.getDiscountId());
                    break;
            }
        }
        // The percentage part is computed on the subtotal and the fixed part added; at most one of
        // the two is non-zero.
        mDiscountAmount = OrderCalculations.calculateDiscount(mSubtotal, mSelectedPercentageDiscount) +
                mSelectedAmountDiscount;
        updateTotal();
    }

    /**
     * Clears every selected amount regardless of which discount is passed, and removes only that
     * discount's record from the order.
     */
    public void unSelectDiscount(OrderDiscountDTO discount) {
        mSelectedPercentageDiscount = 0;
        mSelectedAmountDiscount = 0;
        mDiscountAmount = 0;
        if (discount != null) {
            switch (discount.getType()) {
                case FIRST_ORDER_DISCOUNT:
                    mOrder.removePromotionId(discount.getPromotionId());
                    break;
                case DAILY_DISCOUNT:
                    mOrder.setDailyDiscount(0);
                    break;
                case MIN_AMOUNT_DISCOUNT:
                    mOrder.setMinAmountDiscount(0);
                    break;
                case CODE_DISCOUNT:
                    mOrder.setDiscountCodeId(null);
                    break;
            }
        }
        updateTotal();
    }

    /**
     * A code already in mCodeDiscounts is rejected locally without a request. Otherwise the code
     * is checked against the order config's commerce; a success stores it, clears the input and
     * offers it as a discount, and a failure shows a message picked from the server error.
     */
    public void verifyDiscountCode(String code) {
        mView.showDiscountCodeVerificationProgress();
        if (mCodeDiscounts != null &&
                Stream.of(mCodeDiscounts).anyMatch(value -> value != null && code.equals(value.getCode()))) {
            mView.hideDiscountCodeVerificationProgress();
            mView.showDiscountCodeVerificationError(mContext.getString(R.string.discount_code_already_added_message));
        } else {
            mVerifyDiscountCodeSubscription = mVerifyDiscountCodeUsecase
                    .execute(mOrderConfig.getCommerceId(), code)
                    .subscribe(
                            codeDiscount -> {
                                if (mCodeDiscounts == null) {
                                    mCodeDiscounts = new ArrayList<>();
                                }
                                mCodeDiscounts.add(codeDiscount);
                                mView.hideDiscountCodeVerificationProgress();
                                mView.clearDiscountCode();
                                addDiscount(codeDiscount);
                            },
                            errorResponse -> {
                                mView.hideDiscountCodeVerificationProgress();
                                String errorMessage = mContext.getString(R.string.discount_code_default_error_message);
                                // Only HTTP errors carry a body with an error code; other failures
                                // keep the default message, as do unknown codes and a body that
                                // cannot be read.
                                if (errorResponse instanceof HttpException) {
                                    try {
                                        String response = ((HttpException) errorResponse).response().errorBody().string();
                                        ErrorDTO error = new Gson().fromJson(response, ErrorDTO.class);
                                        if (error != null && error.getCode() != null) {
                                            switch (error.getCode()) {
                                                case "DISCOUNT_CODE_NOT_FOUND":
                                                    errorMessage = mContext.getString(R.string.discount_code_not_found_error_message);
                                                    break;
                                                case "DISCOUNT_CODE_START_OUT_OF_RANGE":
                                                    errorMessage = mContext.getString(R.string.discount_code_not_started_error_message);
                                                    break;
                                                case "DISCOUNT_CODE_END_OUT_OF_RANGE":
                                                    errorMessage = mContext.getString(R.string.discount_code_expired_error_message);
                                                    break;
                                            }
                                        }
                                    } catch (IOException ignored) {
                                    }
                                }
                                mView.showDiscountCodeVerificationError(errorMessage);
                            });
        }
    }

    /**
     * Turns a verified code into an offered discount. A fixed amount takes precedence over a
     * percentage, and a positive minAmount selects the message variants that state the threshold.
     * With neither amount nor percentage positive, the discount carries 0 and no message.
     */
    private void addDiscount(CodeDiscountDTO codeDiscount) {
        String currency = new Currency(mOrderConfig.getCurrency()).getLocaleValue(mContext);
        String message = null;
        long discountAmount = 0;
        if (codeDiscount.getMinAmount() > 0) {
            if (codeDiscount.getDiscountAmount() > 0) {
                discountAmount = codeDiscount.getDiscountAmount();
                message = mContext.getString(R.string.cart_min_amount_amount_discount,
                        codeDiscount.getDiscountAmount() / 100.,
                        currency,
                        codeDiscount.getMinAmount() / 100.,
                        currency);
            } else if (codeDiscount.getDiscountPercentage() > 0) {
                discountAmount = OrderCalculations.calculateDiscount(mSubtotal, codeDiscount.getDiscountPercentage());
                message = mContext.getString(R.string.cart_min_amount_percentage_discount,
                        codeDiscount.getDiscountPercentage(),
                        codeDiscount.getMinAmount() / 100.,
                        currency);
            }
        } else {
            if (codeDiscount.getDiscountAmount() > 0) {
                discountAmount = codeDiscount.getDiscountAmount();
                message = mContext.getString(R.string.cart_amount_discount,
                        codeDiscount.getDiscountAmount() / 100.,
                        currency);
            } else if (codeDiscount.getDiscountPercentage() > 0) {
                discountAmount = OrderCalculations.calculateDiscount(mSubtotal, codeDiscount.getDiscountPercentage());
                message = mContext.getString(R.string.cart_percentage_discount, codeDiscount.getDiscountPercentage());
            }
        }
        // The last argument is true only when the subtotal already reaches the code's minimum; a
        // code with a minimum of 0 qualifies for any non-negative subtotal.
        OrderDiscountDTO orderDiscountDTO = new OrderDiscountDTO(OrderDiscountDTO.Type.CODE_DISCOUNT, codeDiscount.getDiscountPercentage(), discountAmount,
                codeDiscount.getMinAmount(), codeDiscount.getTitle(), message, currency, null, codeDiscount.getId(),
                false, (mSubtotal >= codeDiscount.getMinAmount()));

        mView.addDiscount(orderDiscountDTO);
    }
}
