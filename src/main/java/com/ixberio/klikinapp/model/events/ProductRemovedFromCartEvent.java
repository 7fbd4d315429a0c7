/*
 * Immutable event that marks a cart removal and carries the removed ProductRequestDTO by
 * reference. Matching it against cart entries relies on that class's equals.
 */
package com.ixberio.klikinapp.model.events;

import com.ixberio.klikinapp.model.entities.ProductRequestDTO;

public class ProductRemovedFromCartEvent {

    private final ProductRequestDTO mProductRequestDTO;

    public ProductRemovedFromCartEvent(ProductRequestDTO productRequestDTO) {
        mProductRequestDTO = productRequestDTO;
    }

    public ProductRequestDTO getProductRequestDTO() {
        return mProductRequestDTO;
    }
}
