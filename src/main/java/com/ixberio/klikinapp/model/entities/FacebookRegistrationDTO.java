/*
 * Holds an email, user id and token given at construction; there are no getters or setters.
 */
package com.ixberio.klikinapp.model.entities;

public class FacebookRegistrationDTO {

    private String email;
    private String userId;
    private String token;

    public FacebookRegistrationDTO(String email, String userId, String token) {
        this.email = email;
        this.userId = userId;
        this.token = token;
    }
}
