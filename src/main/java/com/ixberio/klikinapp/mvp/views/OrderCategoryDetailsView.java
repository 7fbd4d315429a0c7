/*
 * Operations of a category details screen. It sets the title, shows or hides subcategories and
 * products, opens a nested category and opens a product's details.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;

import java.util.List;

public interface OrderCategoryDetailsView extends View {

    void setTitle(String title);

    void showSubcategories(List<ProductCategoryDTO> subcategories);

    void hideSubcategories();

    void showProducts(List<ProductDTO> products);

    void hideProducts();

    /**
     * Same signature as in OrderCategoriesView, so a nested category opens the same way as a
     * top-level one.
     */
    void showCategoryProducts(String id, String name, String orderType, List<ProductCategoryDTO> subcategories);

    void viewProductDetails(ProductDTO product);
}
