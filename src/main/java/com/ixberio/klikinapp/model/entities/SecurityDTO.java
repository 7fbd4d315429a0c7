/*
 * Read-only record of an id, a token, a customer id and a flag that marks a new user.
 */
package com.ixberio.klikinapp.model.entities;

public class SecurityDTO {

    private String id;
    private String token;
    private String customerId;
    private boolean newUser;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getCustomerId() {
        return customerId;
    }

    public boolean isNewUser() {
        return newUser;
    }
}
