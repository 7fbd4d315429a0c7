/*
 * Operations of a scanner screen. The presenter pauses and resumes scanning, then leads to one
 * outcome among several. It can open a payment, commerce, reward or promotion screen, show points,
 * options, registration promotion, name or age dialogs, or start an order flow.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface GenericScannerView extends View {

    void resumeScanner();

    void pauseScanner();

    void showPaymentScreen(PaymentDTO orderPayment);

    void showPointsConfirmationDialog(int earnedKliks);

    /**
     * There are two commerce screens with the same argument; which one opens is up to the caller.
     */
    void showCommerceDetailsScreen(CommerceDTO commerce);

    void showSingleCommerceDetailsScreen(CommerceDTO commerce);

    void showRewardDetailsScreen(CommerceDTO commerce, BalanceDTO balance, PromotionDTO promotion);

    void showPromotionDetailsScreen(CommerceDTO commerce, PromotionDTO promotion);

    /**
     * Both dialogs take the commerce name and the order total with its currency; the registration
     * variant adds experience points.
     */
    void showOptionsDialog(String commerceName, float orderTotal, String currencyValue);

    void showRegistrationPromotionDialog(String commerceName, float orderTotal, String currencyValue, int experiencePoints);

    void showNameDialog();

    /**
     * Takes the same bundle as the order flows of OrderTypeView, MyOrdersListView and
     * OrderDetailsView: an order, its config, three promotion lists and a first-order promotion.
     */
    void startOrderFlow(OrderDTO order, OrderConfigDTO orderConfiguration, List<PromotionDTO> giftCardPromotions,
                        List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions,
                        PromotionDTO firstOrderPromotion);

    void showAgeErrorDialog();
}
