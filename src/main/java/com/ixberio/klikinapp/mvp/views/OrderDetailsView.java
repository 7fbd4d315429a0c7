/*
 * Operations of the order details screen. It sets the commerce title, type, date, pickup and
 * delivery data, reference, price, payment method, bill lines and status. It shows or hides
 * payment details with tip, total paid and kliks, and can restart ordering from the order.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.constants.OrderStatus;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface OrderDetailsView extends View {

    void setCommerceTitle(String title);

    void setOrderType(String orderType);

    void setOrderDate(String date);

    void setPickupTime(String pickupTime);

    /**
     * The delivery time and price setters both take an isDelivery flag alongside their values.
     */
    void setDeliveryTime(int quantity, int unit, boolean isDelivery);

    void setDeliveryPrice(long deliveryPrice, String currency, boolean isDelivery);

    void setReference(String reference);

    /**
     * Amounts on this screen are long values with a currency, unlike the float amounts of
     * CartCheckoutView.
     */
    void setPrice(long price, String currency);

    void setPaymentMethod(String paymentMethod);

    /**
     * Receives the product lines with one currency for all of them.
     */
    void setBillList(List<ProductRequestDTO> products, String currency);

    void setStatus(OrderStatus status);

    void showPaymentDetails();

    void hidePaymentDetails();

    void setTip(long tip, String currency);

    void setTotalPaid(long amount, String currency);

    void setKliks(int kliks);

    /**
     * Receives the same order, config, three-list and first-order bundle as the other order flows.
     */
    void startRepeatOrderFlow(OrderDTO order, OrderConfigDTO orderConfig, List<PromotionDTO> giftPromotions,
                              List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions,
                              PromotionDTO firstOrderPromotion);
}
