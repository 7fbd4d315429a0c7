/*
 * Read-only configuration tied to a QR code. It holds the owning commerce, a float converted
 * amount, two flags for whether payments and points apply, and a nested metadata object with the
 * code's type, id and table number.
 */
package com.ixberio.klikinapp.model.entities;

public class QrCodeConfigDTO {

    private CommerceDTO commerce;
    private float amountConverted;
    private boolean payments;
    private boolean points;
    private QrCodeMetaDTO meta;

    public CommerceDTO getCommerce() {
        return commerce;
    }

    public float getAmountConverted() {
        return amountConverted;
    }

    public boolean isPayments() {
        return payments;
    }

    public boolean isPoints() {
        return points;
    }

    public QrCodeMetaDTO getMeta() {
        return meta;
    }
}
