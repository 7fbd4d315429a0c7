/*
 * Read-only promotion record tied to a commerce. It holds type and subtype labels, title and
 * description, an active flag, several reward amounts and a list of photos. getFirstPhoto picks
 * one image for display without any null checks by the caller.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

public class PromotionDTO {

    private String id;
    private String commerceId;
    private String type;
    private String subtype;
    private String title;
    private String description;
    private boolean active;
    private int points;
    private int kliks;
    private int cashback;
    private int orderFirstDiscount;
    /**
     * This amount is held as a long, unlike the int reward fields above it.
     */
    private long minOrderGiftAmount;
    private List<ImagesDTO> photos;

    public String getId() {
        return id;
    }

    public String getCommerceId() {
        return commerceId;
    }

    public String getType() {
        return type;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isActive() {
        return active;
    }

    public int getPoints() {
        return points;
    }

    public int getKliks() {
        return kliks;
    }

    public int getCashback() {
        return cashback;
    }

    public int getOrderFirstDiscount() {
        return orderFirstDiscount;
    }

    public long getMinOrderGiftAmount() {
        return minOrderGiftAmount;
    }

    public List<ImagesDTO> getPhotos() {
        return photos;
    }

    /**
     * Yields null when photos is null or empty, and otherwise the element at index 0. For example,
     * a list of three images gives the first one, and an empty list gives null.
     */
    public ImagesDTO getFirstPhoto() {
        return photos != null && !photos.isEmpty() ? photos.get(0) : null;
    }
}
