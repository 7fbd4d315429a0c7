/*
 * Operations of the order list screen. It shows or hides the list and refreshes it with orders, or
 * shows an empty-list message in its place. It can also restart ordering from an existing order.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface MyOrdersListView extends View {

    void showList();

    void hideList();

    void updateList(List<OrderDTO> orders);

    /**
     * The flag is passed on with the empty-list message; hideNoItemsMessage is its counterpart.
     */
    void showNoItemsMessage(boolean pending);

    void hideNoItemsMessage();

    /**
     * Receives the same order, config, three-list and first-order bundle as the other order flows.
     */
    void startRepeatOrderFlow(OrderDTO order, OrderConfigDTO orderConfig, List<PromotionDTO> giftPromotions,
                              List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions,
                              PromotionDTO firstOrderPromotion);
}
