/*
 * Operations of the cart promotions screen. It shows and updates kliks, their price, the amount
 * used and what remains. It shows or hides rewards, promotions and gifts, updates the total and
 * toggles the pay button. It can navigate to payment, contact, confirmation or payment-outcome
 * screens, or end.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface CartPromotionsView extends View {

    void showChangeKliksLayout();

    void hideChangeKliksLayout();

    void showKliks(long kliks);

    void updateKliksPrice(long totalKliks, String currency);

    /**
     * Receives a seek bar progress value as a long.
     */
    void updateKliksUsed(long seekBarProgress);

    void showRemainingKliks(long remainingKliks);

    void showRewards(List<PromotionDTO> rewards);

    void hideRewards();

    void showPromotions(List<PromotionDTO> promotions);

    void hidePromotions();

    /**
     * Gifts are shown together with the order they apply to.
     */
    void showGifts(List<PromotionDTO> gifts, OrderDTO order);

    void hideGifts();

    void updateTotal(float total, String currency);

    void enablePayButton();

    void disablePayButton();

    void showMinimumPriceDialog(int minimumPrice, String currency);

    void enablePaymentMethod(String paymentMethod);

    void showPaymentScreen(PaymentDTO payment, OrderDTO order);

    void showPaymentContactScreen(OrderDTO order, PaymentDTO payment, OrderConfigDTO config);

    /**
     * The confirmation is identified by a transaction id string plus the order.
     */
    void showPaymentConfirmation(String transactionId, OrderDTO order);

    void showMasterpassPaymentConfirmed();

    void showMasterpassPaymentCancelled();

    /**
     * Closes this screen.
     */
    void end();
}
