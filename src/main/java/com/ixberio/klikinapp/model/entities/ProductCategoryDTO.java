/*
 * Read-only category record with an id, a name and a list of child categories of the same type.
 * Categories therefore nest into a tree of any depth.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

public class ProductCategoryDTO {

    private String id;
    private String name;
    private List<ProductCategoryDTO> subcategories;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ProductCategoryDTO> getSubcategories() {
        return subcategories;
    }
}
