/*
 * Read-only product record. It holds ids linking the product to its commerce and category, display
 * name and description, a whole-number price, a photo, and lists of option groups and extras to
 * choose from.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

public class ProductDTO {

    private String id;
    private String commerceId;
    private String categoryId;
    private String name;
    private String description;
    /**
     * The price is an int here, unlike the float option and extra totals kept in
     * ProductRequestDTO.
     */
    private int price;
    private ImagesDTO photo;
    private List<OptionGroupDTO> optionGroups;
    private List<ExtraDTO> extras;

    public String getId() {
        return id;
    }

    public String getCommerceId() {
        return commerceId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getPrice() {
        return price;
    }

    public ImagesDTO getPhoto() {
        return photo;
    }

    public List<OptionGroupDTO> getOptionGroups() {
        return optionGroups;
    }

    public List<ExtraDTO> getExtras() {
        return extras;
    }
}
