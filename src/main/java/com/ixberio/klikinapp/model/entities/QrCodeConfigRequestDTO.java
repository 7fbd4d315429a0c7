/*
 * Setter-only request that pairs a QR code string with a customer id. No getters are provided.
 */
package com.ixberio.klikinapp.model.entities;

public class QrCodeConfigRequestDTO {

    private String qrCode;
    private String customerId;

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
