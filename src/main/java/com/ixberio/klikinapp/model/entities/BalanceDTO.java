/*
 * Holds a points balance for one commerce and customer. The two ids can be set but not read back
 * through this class.
 */
package com.ixberio.klikinapp.model.entities;

public class BalanceDTO {

    private String commerceId;
    private String customerId;
    /**
     * Points default to 0 when never set.
     */
    private int points;

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
