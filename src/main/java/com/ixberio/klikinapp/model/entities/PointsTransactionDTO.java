/*
 * Holds one points transaction. Commerce id, customer id and QR code are written only through
 * setters, while the points count can only be read.
 */
package com.ixberio.klikinapp.model.entities;

public class PointsTransactionDTO {

    private String commerceId;
    private String customerId;
    private String qrCode;
    /**
     * There is no setter for this field, so as an int it starts at 0.
     */
    private int points;

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public int getPoints() {
        return points;
    }
}
