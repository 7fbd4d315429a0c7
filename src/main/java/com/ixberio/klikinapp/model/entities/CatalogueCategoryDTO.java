package com.ixberio.klikinapp.model.entities;

import java.util.ArrayList;
import java.util.List;

public class CatalogueCategoryDTO {

    private String name;
    private List<CatalogueCategoryDTO> subcategories;

    public String getName() {
        return name;
    }

    /**
     * Every subcategory below this one, at any depth, each followed by its own subcategories; this
     * category itself is not included.
     */
    public List<CatalogueCategoryDTO> extractSubcategories() {
        List<CatalogueCategoryDTO> result = new ArrayList<>();
        if (subcategories != null) {
            for (CatalogueCategoryDTO subcategory : subcategories) {
                if (subcategory != null) {
                    result.add(subcategory);
                    result.addAll(subcategory.extractSubcategories());
                }
            }
        }
        return result;
    }
}
