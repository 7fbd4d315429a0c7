/*
 * Carries one customer id, set once in the constructor and with no getter.
 */
package com.ixberio.klikinapp.model.entities;

public class WhitelabelCustomerDTO {

    private String customerId;

    public WhitelabelCustomerDTO(String customerId) {
        this.customerId = customerId;
    }
}
