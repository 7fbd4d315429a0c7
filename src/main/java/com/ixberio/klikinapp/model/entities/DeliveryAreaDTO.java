/*
 * One delivery area, keyed by its code, with an optional price, minimum order and free-delivery
 * threshold. Each of these is boxed, so a null makes OrderConfigDTO use its commerce-wide value
 * instead.
 */
package com.ixberio.klikinapp.model.entities;

public class DeliveryAreaDTO {

    private String code;
    private Float price;
    private Integer minAmount;
    private Integer freeDeliveryMinAmount;

    public String getCode() {
        return code;
    }

    public Float getPrice() {
        return price;
    }

    public Integer getMinAmount() {
        return minAmount;
    }

    public Integer getFreeDeliveryMinAmount() {
        return freeDeliveryMinAmount;
    }
}
