/*
 * Group of extras with minimum and maximum selection bounds. It implements ProductItemGroup, like
 * OptionGroupDTO, so both kinds of group expose their entries as ProductItems.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.ArrayList;
import java.util.List;

public class ExtraDTO implements ProductItemGroup {

    private String id;
    private String name;
    private int min;
    private int max;
    private List<IngredientDTO> extras;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getMin() {
        return min;
    }

    @Override
    public int getMax() {
        return max;
    }

    public List<IngredientDTO> getExtras() {
        return extras;
    }

    @Override
    public List<ProductItem> getItems() {
        // Builds a new list on every call, or an empty one when extras is null. Callers can change
        // that list without affecting the stored one, though the ingredient objects themselves are
        // shared.
        return extras != null ? new ArrayList<ProductItem>(extras) : new ArrayList<>();
    }
}
