/*
 * Operations of the order type screen. It shows or hides the delivery, take-away and on-site
 * buttons and shows a discount. It opens the zip, delivery areas, table and name dialogs, and can
 * either return a result or start the order flow.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface OrderTypeView extends View {

    void showDeliveryButton();

    void hideDeliveryButton();

    void showTakeAwayButton();

    void hideTakeAwayButton();

    void showOnSiteButton();

    void hideOnSiteButton();

    /**
     * Receives a discount and a message resource id to show it with.
     */
    void showDiscount(int discount, int messageId);

    void showZipDialog();

    void showDeliveryAreasDialog();

    /**
     * Receives a flag telling whether a table number is available.
     */
    void showTableDialog(boolean tableNumberAvailable);

    void showNameDialog();

    /**
     * Returns the chosen order type with a name and a table number string.
     */
    void returnResult(String orderType, String name, String tableNumber);

    /**
     * Receives the same order, config, three-list and first-order bundle as the other order flows.
     */
    void startOrderFlow(OrderDTO order, OrderConfigDTO orderConfig, List<PromotionDTO> giftPromotions,
                        List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions,
                        PromotionDTO firstOrderPromotion);
}
