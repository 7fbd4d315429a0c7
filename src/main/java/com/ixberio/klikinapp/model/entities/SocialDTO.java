/*
 * Read-only set of four social profile strings, one per network field. None of them is validated
 * or parsed here.
 */
package com.ixberio.klikinapp.model.entities;

public class SocialDTO {

    private String facebook;
    private String twitter;
    private String tripadvisor;
    private String instagram;

    public String getFacebook() {
        return facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getTripadvisor() {
        return tripadvisor;
    }

    public String getInstagram() {
        return instagram;
    }
}
