/*
 * Operations a cart details screen offers its presenter. It receives the order config, gift and
 * first-order promotions and the order, then shows the order type, delivery duration and price,
 * the chosen products and a subtotal. It can navigate to a pickup dialog, a type selection screen
 * or the payment options, and warn about a minimum price.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CartProductDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface CartDetailsView extends View {

    void setOrderConfig(OrderConfigDTO orderConfig);

    void setGiftPromotions(List<PromotionDTO> giftPromotions);

    void setFirstOrderPromotion(PromotionDTO firstOrderPromotion);

    void setOrder(OrderDTO order);

    void showOrderType(String orderType);

    /**
     * Duration arrives as a quantity and a unit code, both plain ints.
     */
    void showDeliveryDuration(int quantity, int unit);

    void showDeliveryPrice(int deliveryPrice, String currency);

    void showChoosenProducts(List<CartProductDTO> products);

    /**
     * The subtotal is a long with no currency, unlike showDeliveryPrice.
     */
    void updateSubtotal(long subtotal);

    /**
     * The order type is passed along with the available slots.
     */
    void showPickupDialog(OrderSlotsDTO orderSlots, String orderType);

    void showTypeSelectionScreen(CommerceRequestDTO commerce, OrderConfigDTO orderConfig);

    /**
     * Forwards the order, payment, order config, the three promotion lists and the first-order
     * promotion to the payment step.
     */
    void showPaymentOptions(OrderDTO order, PaymentDTO payment, OrderConfigDTO orderConfig,
                            List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions,
                            List<PromotionDTO> regularPromotions, PromotionDTO firstOrderPromotion);

    void showMinimumPriceDialog(int minimumPrice, String currency);
}
