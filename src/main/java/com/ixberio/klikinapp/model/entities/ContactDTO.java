/*
 * Read-only contact details: website, email and phone, as held by CommerceDTO.
 */
package com.ixberio.klikinapp.model.entities;

public class ContactDTO {

    private String web;
    private String email;
    private String phone;

    public String getWeb() {
        return web;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
