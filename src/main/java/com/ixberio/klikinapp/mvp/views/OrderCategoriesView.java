/*
 * Operations of the order categories screen. It fills the grid with categories, opens a category's
 * products, and shows the minimum price for delivery and the amount for free delivery, each with a
 * currency.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;

import java.util.List;

public interface OrderCategoriesView extends View {

    void updateGrid(List<ProductCategoryDTO> productCategories);

    /**
     * The category is identified by id and name, along with the order type and its subcategories.
     */
    void showCategoryProducts(String id, String name, String orderType, List<ProductCategoryDTO> subcategories);

    void showMinimumPriceForDelivery(int price, String currency);

    void showMinimumAmountForFreeDelivery(int amount, String currency);
}
