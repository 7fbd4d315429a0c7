/*
 * One discount offered on an order, tagged with one of four kinds. It carries a percentage, a
 * fixed amount, a minimum amount, a title and description, a currency, and the promotion or
 * discount id it comes from. Every value is fixed at construction except checked, which can be
 * toggled; enabled keeps its constructor value.
 */
package com.ixberio.klikinapp.model.entities;

public class OrderDiscountDTO {

    /**
     * The four kinds: first-order, daily, minimum-amount and discount-code discounts.
     */
    public enum Type {
        FIRST_ORDER_DISCOUNT,
        DAILY_DISCOUNT,
        MIN_AMOUNT_DISCOUNT,
        CODE_DISCOUNT
    }

    private Type type;
    private int discountPercentage;
    private long discountAmount;
    /**
     * Has no getter, so it is set through the constructor but cannot be read from outside the
     * class.
     */
    private long minAmount;
    private String title;
    private String description;
    private String currency;
    private String promotionId;
    private String discountId;
    private boolean checked;
    private boolean enabled;

    /**
     * Arguments map to the fields in order, with no checks, so a null type or a negative amount is
     * stored as given. The two longs and the two trailing booleans sit next to each other, so take
     * care with their order.
     */
    public OrderDiscountDTO(Type type, int discountPercentage, long discountAmount, long minAmount, String title,
                            String description, String currency, String promotionId, String discountId,
                            boolean checked, boolean enabled) {
        this.type = type;
        this.discountPercentage = discountPercentage;
        this.discountAmount = discountAmount;
        this.minAmount = minAmount;
        this.title = title;
        this.description = description;
        this.currency = currency;
        this.promotionId = promotionId;
        this.discountId = discountId;
        this.checked = checked;
        this.enabled = enabled;
    }

    public Type getType() {
        return type;
    }

    public int getDiscountPercentage() {
        return discountPercentage;
    }

    public long getDiscountAmount() {
        return discountAmount;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getDiscountId() {
        return discountId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
