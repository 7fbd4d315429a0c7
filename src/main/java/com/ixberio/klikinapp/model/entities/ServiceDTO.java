/*
 * Read-only service entry with a name, an integer price, a currency string kept apart from the
 * price, and a duration object.
 */
package com.ixberio.klikinapp.model.entities;

public class ServiceDTO {

    private String name;
    private int price;
    private String currency;
    private DurationDTO duration;

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public DurationDTO getDuration() {
        return duration;
    }
}
