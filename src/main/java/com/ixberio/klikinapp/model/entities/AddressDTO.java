/*
 * Plain holder for a postal address with four string fields, each null until set.
 */
package com.ixberio.klikinapp.model.entities;

public class AddressDTO {

    private String street;
    private String city;
    private String zip;
    private String country;

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * Country has only a getter, so no method here sets it; it stays null unless filled in by
     * other means.
     */
    public String getCountry() {
        return country;
    }
}
