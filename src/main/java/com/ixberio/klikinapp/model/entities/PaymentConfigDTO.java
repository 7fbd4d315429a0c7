/*
 * Payment settings of a commerce: whether payments are active, whether tips are accepted, and the
 * currency.
 */
package com.ixberio.klikinapp.model.entities;

public class PaymentConfigDTO {

    private boolean active;
    private boolean acceptTip;
    private String currency;

    public boolean isActive() {
        return active;
    }

    public boolean isAcceptTip() {
        return acceptTip;
    }

    public String getCurrency() {
        return currency;
    }
}
