package com.ixberio.klikinapp.model.entities;

public class BookingConfigDTO {

    private String commerceId;
    private boolean active;
    private int kliks;

    public String getCommerceId() {
        return commerceId;
    }

    public boolean isActive() {
        return active;
    }

    public int getKliks() {
        return kliks;
    }
}
