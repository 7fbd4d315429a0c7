/*
 * Read-only booking settings for a commerce: whether bookings are active, a kliks count and the
 * services offered.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

public class BookingConfigDTO {

    private String commerceId;
    private boolean active;
    private int kliks;
    private List<ServiceDTO> services;

    public String getCommerceId() {
        return commerceId;
    }

    public boolean isActive() {
        return active;
    }

    public int getKliks() {
        return kliks;
    }

    /**
     * Returns the stored list itself, not a copy, so caller changes affect this object; it is null
     * if never filled.
     */
    public List<ServiceDTO> getServices() {
        return services;
    }
}
