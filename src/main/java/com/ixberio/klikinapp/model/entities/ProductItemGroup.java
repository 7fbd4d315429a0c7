/*
 * Contract for a named group of ProductItem entries that carries min and max values.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

public interface ProductItemGroup {

    String getId();

    String getName();

    int getMin();

    int getMax();

    List<ProductItem> getItems();
}
