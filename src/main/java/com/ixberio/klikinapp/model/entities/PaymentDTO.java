/*
 * A payment tied to an order and a commerce. It carries the customer, amount, tip, kliks,
 * currency, method, QR code, ticket reference, date and three URLs. Order id, customer id,
 * customer, QR code, ticket reference and date have setters but no getters.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.Date;

public class PaymentDTO {

    private String id;
    private String orderId;
    private String commerceId;
    /**
     * The commerce is held both as an id and as a CommerceRequestDTO summary, and setting one does
     * not update the other; the customer fields work the same way.
     */
    private CommerceRequestDTO commerce;
    private String customerId;
    private CustomerRequestDTO customer;
    /**
     * Amount and tip are kept as separate longs, and nothing in this class adds them together.
     */
    private long amount;
    private long tip;
    private int kliks;
    private String currency;
    private String method;
    private String qrCode;
    private String ticketReference;
    private Date date;
    /**
     * Three URL strings, each read and set on its own; this class does not check them.
     */
    private String hppUrl;
    private String okUrl;
    private String koUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCommerceId() {
        return commerceId;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public CommerceRequestDTO getCommerce() {
        return commerce;
    }

    public void setCommerce(CommerceRequestDTO commerce) {
        this.commerce = commerce;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomer(CustomerRequestDTO customer) {
        this.customer = customer;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getTip() {
        return tip;
    }

    public void setTip(long tip) {
        this.tip = tip;
    }

    public int getKliks() {
        return kliks;
    }

    public void setKliks(int kliks) {
        this.kliks = kliks;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setTicketReference(String ticketReference) {
        this.ticketReference = ticketReference;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getHppUrl() {
        return hppUrl;
    }

    public void setHppUrl(String hppUrl) {
        this.hppUrl = hppUrl;
    }

    public String getOkUrl() {
        return okUrl;
    }

    public void setOkUrl(String okUrl) {
        this.okUrl = okUrl;
    }

    public String getKoUrl() {
        return koUrl;
    }

    public void setKoUrl(String koUrl) {
        this.koUrl = koUrl;
    }
}
