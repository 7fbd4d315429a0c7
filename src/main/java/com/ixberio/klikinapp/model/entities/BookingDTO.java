/*
 * Mutable holder for one booking request. It carries commerce and customer ids, date and time,
 * party size, contact details and comments, plus a kliks value that can be read but not set here.
 */
package com.ixberio.klikinapp.model.entities;

public class BookingDTO {

    private String id;
    private String commerceId;
    private String customerId;
    /**
     * Date and time are kept as free-form strings; nothing here checks or parses their format.
     */
    private String date;
    private String time;
    /**
     * Party size defaults to 0, and setPax accepts any int, including zero or negative values.
     */
    private int pax;
    private String name;
    private String phone;
    private String email;
    private String comments;
    /**
     * kliks has no setter, so it stays 0 unless filled in by other means.
     */
    private int kliks;

    public String getCommerceId() {
        return commerceId;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getPax() {
        return pax;
    }

    public void setPax(int pax) {
        this.pax = pax;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public int getKliks() {
        return kliks;
    }
}
