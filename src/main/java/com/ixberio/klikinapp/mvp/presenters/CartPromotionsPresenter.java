package com.ixberio.klikinapp.mvp.presenters;

import android.net.Uri;
import android.widget.SeekBar;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.views.CartPromotionsView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Last step of the cart: kliks, rewards, promotions and gifts, then payment. Amounts are in cents
 * and one klik is worth one cent, so kliks are taken straight off the total.
 */
public class CartPromotionsPresenter extends BasePresenter {

    private final CreateOrderUsecase mCreateOrderUsecase;
    private final CreatePaymentUsecase mCreatePaymentUsecase;

    private CartPromotionsView mView;
    private Subscription mOrderSubscription;
    private Subscription mPaymentSubscription;

    private OrderDTO mOrder;
    private PaymentDTO mPayment;
    private OrderConfigDTO mOrderConfig;
    private PaymentConfigDTO mPaymentConfig;
    private PointsConfigDTO mPointsConfig;
    private BalanceDTO mBalance;
    private long mSubtotal;
    private long mTotal;
    private long mTip;
    private long mFinalDiscount;
    private long mDiscountAmount;
    private String mPaymentMethod;

    private SeekBar mSeekBar;
    private long mKliksUsed;
    private List<PromotionDTO> mSelectedRewards = new ArrayList<>();
    private PromotionDTO mSelectedRegularPromotion;
    private PromotionDTO mSelectedGiftPromotion;

    @Inject
    public CartPromotionsPresenter(CreateOrderUsecase createOrderUsecase, CreatePaymentUsecase createPaymentUsecase) {
        mCreateOrderUsecase = createOrderUsecase;
        mCreatePaymentUsecase = createPaymentUsecase;
    }

    // LIFE CYCLE

    @Override
    public void onResume() {
        super.onResume();
        // Requests stopped in onPause will not report back, so the screen is made usable again.
        mView.hideProgress();
        if (mPaymentMethod != null) {
            mView.enablePayButton();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mOrderSubscription != null) {
            mOrderSubscription.unsubscribe();
        }
        if (mPaymentSubscription != null) {
            mPaymentSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        mView = (CartPromotionsView) view;
    }

    // INIT

    public void setOrder(OrderDTO order) {
        mOrder = order;
    }

    public void setPayment(PaymentDTO payment) {
        mPayment = payment;
    }

    public void setOrderConfig(OrderConfigDTO orderConfig) {
        mOrderConfig = orderConfig;
    }

    public void setPaymentConfig(PaymentConfigDTO paymentConfig) {
        mPaymentConfig = paymentConfig;
    }

    public void setPointsConfig(PointsConfigDTO pointsConfig) {
        mPointsConfig = pointsConfig;
    }

    public void setBalance(BalanceDTO balance) {
        mBalance = balance;
    }

    /**
     * Needs the order, whose amount enables or disables each gift.
     */
    public void setGiftPromotions(List<PromotionDTO> giftPromotions) {
        mView.showGifts(giftPromotions, mOrder);
    }

    /**
     * Needs the balance, which tells the view which rewards can be afforded.
     */
    public void setRewardPromotions(List<PromotionDTO> rewardPromotions) {
        mView.showRewards(rewardPromotions);
    }

    public void setRegularPromotions(List<PromotionDTO> regularPromotions) {
        mView.showPromotions(regularPromotions);
    }

    public void setSubtotal(long subtotal) {
        mSubtotal = subtotal;
    }

    /**
     * The checkout total: subtotal plus delivery and tip, minus the discount.
     */
    public void setTotal(long total) {
        mTotal = total;
    }

    public void setTip(long tip) {
        mTip = tip;
    }

    public void setFinalDiscount(long finalDiscount) {
        mFinalDiscount = finalDiscount;
    }

    public void setDiscountAmount(long discountAmount) {
        mDiscountAmount = discountAmount;
    }

    public void setPaymentMethod(String paymentMethod) {
        mPaymentMethod = paymentMethod;
        mView.enablePaymentMethod(paymentMethod);
        if (paymentMethod != null) {
            mView.enablePayButton();
        } else {
            mView.disablePayButton();
        }
    }

    /**
     * Runs after every setter. The seek bar is offered when the commerce has a points config, the
     * customer has kliks, there is something to pay and the method creates a payment (APP,
     * MASTERPASS), which is what carries the kliks; its progress is the kliks used.
     */
    public void configurePoints(SeekBar seekBar) {
        mView.showKliks(getBalancePoints());
        if (mPointsConfig != null && getBalancePoints() > 0 && mTotal > 0
                && isHostedPaymentMethod()) {
            mSeekBar = seekBar;
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    setKliksUsed(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            seekBar.setProgress(0);
            seekBar.setMax((int) getMaxKliks());
            mView.showChangeKliksLayout();
        } else {
            mSeekBar = null;
            mView.hideChangeKliksLayout();
        }
        setKliksUsed(0);
    }

    /**
     * APP and MASTERPASS are paid through the gateway, with a payment that carries the kliks.
     */
    private boolean isHostedPaymentMethod() {
        return "APP".equals(mPaymentMethod) || "MASTERPASS".equals(mPaymentMethod);
    }

    // KLIKS

    /**
     * The balance minus the kliks on the seek bar and the cost of the checked rewards.
     */
    public long getRemainingKliks() {
        return getBalancePoints() - mKliksUsed - getRewardsKliks();
    }

    private long getBalancePoints() {
        return mBalance != null ? mBalance.getPoints() : 0;
    }

    private long getRewardsKliks() {
        long result = 0;
        for (PromotionDTO reward : mSelectedRewards) {
            result += reward.getKliks();
        }
        return result;
    }

    /**
     * The seek bar can take what the checked rewards leave, up to the total.
     */
    private long getMaxKliks() {
        return Math.max(0, Math.min(getBalancePoints() - getRewardsKliks(), mTotal));
    }

    private void setKliksUsed(long kliks) {
        mKliksUsed = kliks;
        mView.updateKliksUsed(mKliksUsed);
        mView.updateKliksPrice(mKliksUsed, mOrderConfig.getCurrency());
        mView.showRemainingKliks(getRemainingKliks());
        updateTotal();
    }

    private void updateKliksLimit() {
        long maxKliks = getMaxKliks();
        if (mSeekBar != null) {
            mSeekBar.setMax((int) maxKliks);
        }
        setKliksUsed(Math.min(mKliksUsed, maxKliks));
    }

    private void updateTotal() {
        mView.updateTotal(mTotal - mKliksUsed, mOrderConfig.getCurrency());
    }

    // PROMOTIONS

    public void addSelectedRewardPromotion(PromotionDTO reward) {
        mSelectedRewards.add(reward);
        mOrder.addPromotionId(reward.getId());
        updateKliksLimit();
    }

    public void removeSelectedRewardPromotion(PromotionDTO reward) {
        mSelectedRewards.remove(reward);
        mOrder.removePromotionId(reward.getId());
        updateKliksLimit();
    }

    /**
     * At most one regular promotion; null clears it.
     */
    public void setSelectedRegularPromotion(PromotionDTO promotion) {
        if (mSelectedRegularPromotion != null) {
            mOrder.removePromotionId(mSelectedRegularPromotion.getId());
        }
        mSelectedRegularPromotion = promotion;
        if (promotion != null) {
            mOrder.addPromotionId(promotion.getId());
        }
    }

    /**
     * At most one gift; null clears it.
     */
    public void setSelectedGiftPromotion(PromotionDTO gift) {
        if (mSelectedGiftPromotion != null) {
            mOrder.removePromotionId(mSelectedGiftPromotion.getId());
        }
        mSelectedGiftPromotion = gift;
        if (gift != null) {
            mOrder.addPromotionId(gift.getId());
        }
    }

    // PAYMENT

    /**
     * The payment carries what is left to pay (tip included), the tip and the kliks used. Delivery
     * orders go on to the contact screen, which creates the order and the payment; the others are
     * created here.
     */
    public void endOrder() {
        if (!checkMinimumPrice()) {
            mView.showMinimumPriceDialog(mOrderConfig.getMinAmountDelivery(mOrder.getDeliveryArea()),
                    mOrderConfig.getCurrency());
        } else {
            mOrder.setPaymentMethod(mPaymentMethod);
            mPayment.setMethod(mPaymentMethod);
            mPayment.setAmount(mTotal - mKliksUsed);
            mPayment.setTip(mTip);
            mPayment.setKliks((int) mKliksUsed);
            mPayment.setCustomerId(mOrder.getCustomerId());
            if ("DELIVERY".equals(mOrder.getDelivery())) {
                mView.showPaymentContactScreen(mOrder, mPayment, mOrderConfig);
            } else {
                createOrder();
            }
        }
    }

    /**
     * Delivery orders need a minimum, counted on the subtotal less the discount and the kliks used.
     */
    private boolean checkMinimumPrice() {
        return !"DELIVERY".equals(mOrder.getDelivery()) ||
                mSubtotal - mDiscountAmount - mKliksUsed >= mOrderConfig.getMinAmountDelivery(mOrder.getDeliveryArea());
    }

    private void createOrder() {
        mView.disablePayButton();
        mView.showProgress();
        mOrderSubscription = mCreateOrderUsecase.execute(mOrder).subscribe(this::onOrderCreated, this::onOrderError);
    }

    void onOrderCreated(OrderDTO orderResponse) {
        mOrder.setId(orderResponse.getId());
        mPayment.setOrderId(orderResponse.getId());
        createPayment();
    }

    void onOrderError(Throwable t) {
        mView.hideProgress();
        mView.enablePayButton();
        mView.showErrorDialog(R.string.error_default);
    }

    private void createPayment() {
        // Cash and restaurant tickets are paid at the commerce, so no payment is created.
        if ("CASH".equals(mPaymentMethod) || "TICKET_RESTAURANT".equals(mPaymentMethod)) {
            mView.hideProgress();
            mView.showPaymentConfirmation("", mOrder);
        } else {
            mPaymentSubscription = mCreatePaymentUsecase.execute(mPayment)
                    .subscribe(this::onPaymentCreated, this::onPaymentError);
        }
    }

    void onPaymentCreated(PaymentDTO paymentResponse) {
        mView.hideProgress();
        // The payment screen opens only for a positive amount with APP or MASTERPASS; anything
        // else, such as an order paid in full with kliks, goes straight to confirmation.
        if (mPayment.getAmount() > 0 && isHostedPaymentMethod()) {
            mPayment.setHppUrl(paymentResponse.getHppUrl());
            mPayment.setOkUrl(paymentResponse.getOkUrl());
            mPayment.setKoUrl(paymentResponse.getKoUrl());
            mPayment.setId(paymentResponse.getId());
            mView.showPaymentScreen(mPayment, mOrder);
        } else {
            mView.showPaymentConfirmation(paymentResponse.getId(), mOrder);
        }
    }

    void onPaymentError(Throwable t) {
        mView.hideProgress();
        mView.enablePayButton();
        mView.showErrorDialog(R.string.error_default);
    }

    /**
     * Masterpass comes back to ".../masterpass/ok..." when the payment went through; any other
     * path under /masterpass means it was cancelled.
     */
    public void showMasterpassEndPayment(Uri data) {
        List<String> segments = data.getPathSegments();
        if (segments.size() > 1 && "ok".equals(segments.get(1))) {
            mView.showMasterpassPaymentConfirmed();
        } else {
            mView.showMasterpassPaymentCancelled();
        }
    }
}
