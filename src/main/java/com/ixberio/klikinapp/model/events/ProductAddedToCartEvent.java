/*
 * Immutable event that marks a cart addition. It holds the ProductRequestDTO reference itself, so
 * later changes to that entry show through the event.
 */
package com.ixberio.klikinapp.model.events;

import com.ixberio.klikinapp.model.entities.ProductRequestDTO;

public class ProductAddedToCartEvent {

    private final ProductRequestDTO mProductRequestDTO;

    public ProductAddedToCartEvent(ProductRequestDTO productRequestDTO) {
        mProductRequestDTO = productRequestDTO;
    }

    public ProductRequestDTO getProductRequestDTO() {
        return mProductRequestDTO;
    }
}
