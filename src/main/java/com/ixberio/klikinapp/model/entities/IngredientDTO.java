/*
 * A selectable ingredient with an id, name and integer price. It implements ProductItem so that
 * ExtraDTO can list it generically.
 */
package com.ixberio.klikinapp.model.entities;

public class IngredientDTO implements ProductItem {

    private String id;
    private String name;
    private int price;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getPrice() {
        return price;
    }
}
