/*
 * An order as built and exchanged by the app. It holds the commerce and customer both as ids and
 * as summaries, plus the delivery type and area, chosen zip or table number, products, payment
 * method, pickup time, amounts and applied discounts. Most fields have a getter and a setter.
 * Promotion ids are managed through add and remove, and the three discount fields can only be
 * written.
 */
package com.ixberio.klikinapp.model.entities;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderDTO {

    private String id;
    private String reference;
    private String status;
    private Date created;
    /**
     * The id and the CommerceRequestDTO summary are separate fields; setting one does not update
     * the other. The same holds for customerId and customer.
     */
    private String commerceId;
    private CommerceRequestDTO commerce;
    private String customerId;
    private CustomerRequestDTO customer;
    private String delivery;
    private DeliveryAreaDTO deliveryArea;
    private String selectedZip;
    private String tableNumber;
    private List<ProductRequestDTO> products;
    private String observations;
    private String paymentMethod;
    private Date pickupTime;
    private String currency;
    private long amount;
    private long deliveryPrice;
    /**
     * Has a getter but no setter, so this class never assigns it and it stays 0 unless filled from
     * outside.
     */
    private int deliveryTime;
    private DurationDTO deliveryDuration;
    private List<String> promotionIds;
    private long dailyDiscount;
    private long minAmountDiscount;
    private String discountCodeId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReference() {
        return reference;
    }

    public String getStatus() {
        return status;
    }

    public Date getCreated() {
        return created;
    }

    /**
     * Formats with the pattern dd/MM/yyyy HH:mm in the default locale and time zone, building a
     * new formatter on each call. Returns null when created is unset.
     */
    public String getCreatedString() {
        return created != null ? new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(created) : null;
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

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public CustomerRequestDTO getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerRequestDTO customer) {
        this.customer = customer;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public DeliveryAreaDTO getDeliveryArea() {
        return deliveryArea;
    }

    public void setDeliveryArea(DeliveryAreaDTO deliveryArea) {
        this.deliveryArea = deliveryArea;
    }

    public String getSelectedZip() {
        return selectedZip;
    }

    public void setSelectedZip(String selectedZip) {
        this.selectedZip = selectedZip;
    }

    public String getTableNumber() {
        return tableNumber;
    }

    public void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }

    public List<ProductRequestDTO> getProducts() {
        return products;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in the order.
     */
    public void setProducts(List<ProductRequestDTO> products) {
        this.products = products;
    }

    public String getObservations() {
        return observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public Date getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(Date pickupTime) {
        this.pickupTime = pickupTime;
    }

    /**
     * Same pattern and null rule as getCreatedString.
     */
    public String getPickupTimeString() {
        return pickupTime != null ? new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(pickupTime) : null;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(long deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public int getDeliveryTime() {
        return deliveryTime;
    }

    public DurationDTO getDeliveryDuration() {
        return deliveryDuration;
    }

    public void setDeliveryDuration(DurationDTO deliveryDuration) {
        this.deliveryDuration = deliveryDuration;
    }

    public List<String> getPromotionIds() {
        // When no ids were ever added, this returns a new empty list that is not stored, so
        // additions to it are lost; use addPromotionId instead. Otherwise it returns the stored
        // list itself.
        return promotionIds != null ? promotionIds : new ArrayList<>();
    }

    /**
     * Creates the list on the first add. Duplicates are kept, so adding the same id twice stores
     * it twice.
     */
    public void addPromotionId(String promotionId) {
        if (promotionIds == null) {
            promotionIds = new ArrayList<>();
        }
        promotionIds.add(promotionId);
    }

    public void removePromotionId(String promotionId) {
        if (promotionIds != null) {
            // Removes only the first occurrence, and does nothing when the id is absent or no list
            // exists yet.
            promotionIds.remove(promotionId);
        }
    }

    /**
     * This field, minAmountDiscount and discountCodeId have setters but no getters.
     */
    public void setDailyDiscount(long dailyDiscount) {
        this.dailyDiscount = dailyDiscount;
    }

    public void setMinAmountDiscount(long minAmountDiscount) {
        this.minAmountDiscount = minAmountDiscount;
    }

    public void setDiscountCodeId(String discountCodeId) {
        this.discountCodeId = discountCodeId;
    }
}
