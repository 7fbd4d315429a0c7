/*
 * A threshold amount paired with a discount rate, read through two getters.
 */
package com.ixberio.klikinapp.model.entities;

public class OrderMinAmountDiscountDTO {

    private int amount;
    private int discountRate;

    public int getAmount() {
        return amount;
    }

    public int getDiscountRate() {
        return discountRate;
    }
}
