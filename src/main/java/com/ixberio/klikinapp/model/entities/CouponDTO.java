/*
 * Read-only coupon with a display title and its code.
 */
package com.ixberio.klikinapp.model.entities;

public class CouponDTO {

    private String title;
    private String code;

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }
}
