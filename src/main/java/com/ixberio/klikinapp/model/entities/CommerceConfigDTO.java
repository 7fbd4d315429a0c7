/*
 * Holds a commerce's currency code, read through one getter.
 */
package com.ixberio.klikinapp.model.entities;

public class CommerceConfigDTO {

    private String currency;

    public String getCurrency() {
        return currency;
    }
}
