/*
 * Read-only discount code with its id, code text, title, a minimum amount, a fixed discount amount
 * and a discount percentage. The class never assigns these fields itself; they are only read
 * through getters.
 */
package com.ixberio.klikinapp.model.entities;

public class CodeDiscountDTO {

    private String id;
    private String code;
    private String title;
    private int minAmount;
    private int discountAmount;
    private int discountPercentage;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public int getDiscountPercentage() {
        return discountPercentage;
    }
}
