/*
 * Holds a contract id, read through its only getter.
 */
package com.ixberio.klikinapp.model.entities;

public class LopdInfoDTO {

    private String contractId;

    public String getContractId() {
        return contractId;
    }
}
