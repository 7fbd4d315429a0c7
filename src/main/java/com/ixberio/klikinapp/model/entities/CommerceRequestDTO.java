/*
 * Slim copy of a commerce's id, name and address, built from a CommerceDTO; OrderDTO and
 * PaymentDTO hold it as their commerce summary.
 */
package com.ixberio.klikinapp.model.entities;

public class CommerceRequestDTO {

    private String id;
    private String name;
    private AddressDTO address;

    /**
     * The argument must not be null. The address reference is shared with the commerce rather than
     * copied.
     */
    public CommerceRequestDTO(CommerceDTO commerce) {
        id = commerce.getId();
        name = commerce.getName();
        address = commerce.getAddress();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public AddressDTO getAddress() {
        return address;
    }
}
