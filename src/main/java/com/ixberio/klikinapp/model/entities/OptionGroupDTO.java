/*
 * Group of options with minimum and maximum selection bounds. It implements ProductItemGroup, like
 * ExtraDTO, so the options can be handled as generic ProductItems.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.ArrayList;
import java.util.List;

public class OptionGroupDTO implements ProductItemGroup {

    private String id;
    private String name;
    private int min;
    private int max;
    private List<OptionDTO> options;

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

    public List<OptionDTO> getOptions() {
        return options;
    }

    @Override
    public List<ProductItem> getItems() {
        // Builds a new list on every call, or an empty one when options is null. Changing the
        // returned list does not touch the stored one.
        return options != null ? new ArrayList<ProductItem>(options) : new ArrayList<>();
    }
}
