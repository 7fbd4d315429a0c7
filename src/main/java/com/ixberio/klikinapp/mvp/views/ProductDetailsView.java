/*
 * Product details view: shows a product with its currency, updates a long price, and ends the
 * screen.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.ProductDTO;

public interface ProductDetailsView extends View {

    void showProduct(ProductDTO product, String currency);

    void updatePrice(long price, String currency);

    void end();
}
