/*
 * Contract for a selectable item that exposes an id, a name and an integer price.
 */
package com.ixberio.klikinapp.model.entities;

public interface ProductItem {

    String getId();

    String getName();

    int getPrice();
}
