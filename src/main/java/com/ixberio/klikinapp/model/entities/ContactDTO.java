package com.ixberio.klikinapp.model.entities;

public class ContactDTO {

    private String web;
    private String email;

    public String getWeb() {
        return web;
    }

    public String getEmail() {
        return email;
    }
}
