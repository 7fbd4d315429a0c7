/*
 * Ordering settings of a commerce, with helpers that work out delivery cost for an area.
 * getDeliveryArea picks the area for a code. The price, minimum and free-delivery helpers take
 * that area, or null, and use the area's own value when it sets one and otherwise the
 * commerce-wide field here.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderConfigDTO {

    private String commerceId;
    private boolean active;
    private String currency;
    private String timezone;
    private List<SlotDTO> slots;
    private boolean deliveryEnabled;
    private boolean takeAwayEnabled;
    private boolean onSiteEnabled;
    private boolean tableNumberAvailable;
    /**
     * Keyed by delivery type, the same string passed to getAllowedPaymentMethods; each value lists
     * payment method names, such as APP.
     */
    private Map<String, List<String>> allowedPaymentMethods;
    private String deliveryAreaType;
    private List<DeliveryAreaDTO> deliveryAreas;
    private float deliveryPrice;
    private int minAmountDelivery;
    private Integer freeDeliveryMinAmount;
    private DurationDTO deliveryDuration;
    private DailyDiscountsDTO dailyDiscounts;
    private OrderMinAmountDiscountDTO minAmountDiscount;

    public String getCommerceId() {
        return commerceId;
    }

    public boolean isActive() {
        return active;
    }

    public String getCurrency() {
        return currency;
    }

    public String getTimezone() {
        return timezone;
    }

    public List<SlotDTO> getSlots() {
        return slots;
    }

    public boolean isDeliveryEnabled() {
        return deliveryEnabled;
    }

    public boolean isTakeAwayEnabled() {
        return takeAwayEnabled;
    }

    public boolean isOnSiteEnabled() {
        return onSiteEnabled;
    }

    public boolean isTableNumberAvailable() {
        return tableNumberAvailable;
    }

    /**
     * Returns null when the map, the key or the entry for that key is missing.
     */
    public List<String> getAllowedPaymentMethods(String delivery) {
        return allowedPaymentMethods != null && delivery != null ? allowedPaymentMethods.get(delivery) : null;
    }

    public boolean isAppPaymentAvailable(String delivery) {
        List<String> methods = getAllowedPaymentMethods(delivery);
        // Returns false when no list exists for this delivery type.
        return methods != null && methods.contains("APP");
    }

    public String getDeliveryAreaType() {
        return deliveryAreaType;
    }

    /**
     * Returns the codes of all non-null areas in list order, skipping null codes, or an empty list
     * when no areas are set. Wildcard codes are returned unchanged.
     */
    public List<String> getDeliveryAreaZips() {
        List<String> result = new ArrayList<>();
        if (deliveryAreas != null) {
            for (DeliveryAreaDTO area : deliveryAreas) {
                if (area != null && area.getCode() != null) {
                    result.add(area.getCode());
                }
            }
        }
        return result;
    }

    /**
     * An exact code match wins; otherwise an area coded "*" or with a prefix wildcard such as
     * "280*" matches. Null when nothing matches.
     */
    public DeliveryAreaDTO getDeliveryArea(String code) {
        if (deliveryAreas == null || code == null) {
            return null;
        }
        for (DeliveryAreaDTO area : deliveryAreas) {
            if (area != null && code.equals(area.getCode())) {
                return area;
            }
        }
        // Runs only when no exact match was found, so an exact code always beats a wildcard
        // whatever the list order. Among wildcards, the first match in the list wins.
        for (DeliveryAreaDTO area : deliveryAreas) {
            if (area != null && area.getCode() != null) {
                // The text before the first asterisk is the required prefix. For code 28013 and
                // area 280*, the index is 3 and both prefixes are 280, so the area matches. An
                // area coded * has index 0 and matches any code.
                int index = area.getCode().indexOf("*");
                // The length check stops substring from throwing when the code is shorter than the
                // prefix, for example code 28 against area 280*.
                if (index != -1 && code.length() >= index
                        && area.getCode().substring(0, index).equals(code.substring(0, index))) {
                    return area;
                }
            }
        }
        return null;
    }

    /**
     * Uses the area's price when it has one, and otherwise the commerce-wide delivery price; a
     * null area also gets the commerce-wide price.
     */
    public float getDeliveryPrice(DeliveryAreaDTO area) {
        return area != null && area.getPrice() != null ? area.getPrice() : deliveryPrice;
    }

    /**
     * Zero when the subtotal reaches the free delivery amount.
     */
    public long getDeliveryPrice(DeliveryAreaDTO area, long subtotal) {
        // The float price is cast to long, which drops the fraction, so 2.5 becomes 2.
        return hasFreeDelivery(area, subtotal) ? 0 : (long) getDeliveryPrice(area);
    }

    public boolean hasFreeDelivery(DeliveryAreaDTO area, long subtotal) {
        Integer freeDeliveryMinAmount = getFreeDeliveryMinAmount(area);
        // A missing or zero threshold never gives free delivery. With a threshold of 1500, a
        // subtotal of 1500 qualifies and 1499 does not.
        return freeDeliveryMinAmount != null && freeDeliveryMinAmount > 0 && subtotal >= freeDeliveryMinAmount;
    }

    public Integer getFreeDeliveryMinAmount(DeliveryAreaDTO area) {
        // Uses the area's threshold first and otherwise the commerce-wide one, which can itself be
        // null.
        return area != null && area.getFreeDeliveryMinAmount() != null ? area.getFreeDeliveryMinAmount() : freeDeliveryMinAmount;
    }

    public int getMinAmountDelivery(DeliveryAreaDTO area) {
        // Uses the area's minimum first and otherwise the commerce-wide minimum, which is 0 when
        // never assigned.
        return area != null && area.getMinAmount() != null ? area.getMinAmount() : minAmountDelivery;
    }

    public DurationDTO getDeliveryDuration() {
        return deliveryDuration;
    }

    public DailyDiscountsDTO getDailyDiscounts() {
        return dailyDiscounts;
    }

    public OrderMinAmountDiscountDTO getMinAmountDiscount() {
        return minAmountDiscount;
    }
}
