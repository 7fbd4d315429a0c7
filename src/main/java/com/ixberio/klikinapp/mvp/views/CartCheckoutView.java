/*
 * Operations a checkout screen offers its presenter. Tip, delivery fees, subtotal and total are
 * each shown as a float with a currency string. It toggles the tip, payment method and discount
 * code controls, and reports progress and errors of a discount code check. It can also open a
 * promotions screen with the whole order state. Generic progress and error dialogs are inherited
 * from View.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderDiscountDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface CartCheckoutView extends View {

    void updateTipPrice(float value, String currency);

    void setDeliveryFees(float deliveryFees, String currency);

    void hideDeliveryFees();

    /**
     * A third delivery state besides setDeliveryFees and hideDeliveryFees; it receives a price and
     * currency too.
     */
    void showFreeDelivery(float price, String currency);

    void updateTotal(float total, String currency);

    void updateSubtotal(float subtotal, String currency);

    void showTipLayout();

    void hideTipLayout();

    void setPaymentMethod(String paymentMethod);

    /**
     * Visibility comes as a flag here, whereas the tip layout uses a show and hide pair.
     */
    void showPaymentMethod(boolean shouldShow);

    void enableDiscountCodes();

    void disableDiscountCodes();

    /**
     * Receives every option label plus the currently chosen one.
     */
    void showPaymentMethodOptions(String[] options, String current);

    void addDiscount(OrderDiscountDTO discount);

    void hideDiscount();

    /**
     * The minimum price arrives as an int, unlike the float amounts of the update methods.
     */
    void showMinimumPriceDialog(int minimumPrice, String currency);

    /**
     * Hands over the complete checkout state at once: the order, payment, order, payment and
     * points configs, the balance, and three promotion lists. Subtotal, total, tip, final discount
     * and discount are passed as long values alongside the chosen payment method.
     */
    void showPromotionsScreen(OrderDTO order, PaymentDTO payment, OrderConfigDTO config, PaymentConfigDTO paymentConfig,
                              PointsConfigDTO pointsConfig, BalanceDTO balance, List<PromotionDTO> giftPromotions,
                              List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions, long subtotal,
                              long total, long tip, long finalDiscount, long discount, String paymentMethod);

    /**
     * This progress pair and the error method below concern only the discount code check, separate
     * from the View progress methods.
     */
    void showDiscountCodeVerificationProgress();

    void hideDiscountCodeVerificationProgress();

    void showDiscountCodeVerificationError(String errorMessage);

    /**
     * Clears the entered code.
     */
    void clearDiscountCode();

    void setOrderComments(String comments);
}
