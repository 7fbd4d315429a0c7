/*
 * Customer profile: identifiers, email, first and last name, phone, code, age, a profile-completed
 * flag and a list of addresses. Only id, user id, email and the address list can be set; the other
 * fields are only read, and user id has no getter. Setting the address list stores the caller's
 * list itself.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

public class CustomerDTO {

    private String id;
    private String userId;
    private String email;
    private String name;
    private String lastName;
    private String phone;
    private String code;
    private int age;
    private boolean profileCompleted;
    /**
     * Holds a list of addresses, unlike the single address in CustomerRequestDTO.
     */
    private List<AddressDTO> address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }

    public int getAge() {
        return age;
    }

    public boolean isProfileCompleted() {
        return profileCompleted;
    }

    public List<AddressDTO> getAddress() {
        return address;
    }

    public void setAddress(List<AddressDTO> address) {
        this.address = address;
    }
}
