/*
 * Describes a commerce: its identity, location, contact details, media, ordering, booking and
 * payment settings, promotions and rewards. Only id and distance have setters. Distance can
 * therefore be filled in for each listing and then used by the static sortByDistance, which orders
 * a copy of a list from nearest to farthest.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommerceDTO {

    private String id;
    private String name;
    private String category;
    private String description;
    private String openingHours;
    private List<String> features;
    private List<String> whiteLabelGroupId;
    private double latitude;
    private double longitude;
    /**
     * Boxed so that a commerce with no known distance holds null rather than zero; sortByDistance
     * relies on this to move such entries to the end.
     */
    private Integer distance;
    private int points;
    private int minLegalAge;
    private AddressDTO address;
    private ContactDTO contact;
    private SocialDTO social;
    private CommerceConfigDTO config;
    private ImagesDTO logo;
    private List<ImagesDTO> photos;
    private OrderConfigDTO ordersConfig;
    private BookingConfigDTO bookingConfig;
    private PaymentConfigDTO paymentsConfig;
    private List<PromotionDTO> promotions;
    private List<PromotionDTO> rewards;

    /**
     * Returns a new list and leaves the argument unchanged; a null argument gives an empty list.
     * Null entries and commerces without a distance sort after all those with one, so distances
     * 300, null, 120 come out as 120, 300, null.
     */
    public static List<CommerceDTO> sortByDistance(List<CommerceDTO> commerces) {
        List<CommerceDTO> result = new ArrayList<>();
        if (commerces != null) {
            result.addAll(commerces);
            // Collections.sort is stable, so entries that compare equal, such as two without a
            // distance, keep their input order.
            Collections.sort(result, (first, second) -> {
                Integer firstDistance = first != null ? first.getDistance() : null;
                Integer secondDistance = second != null ? second.getDistance() : null;
                // A missing distance counts as larger than any present one, and two missing ones
                // compare equal.
                if (firstDistance == null) {
                    return secondDistance == null ? 0 : 1;
                } else if (secondDistance == null) {
                    return -1;
                }
                return firstDistance.compareTo(secondDistance);
            });
        }
        return result;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public List<String> getFeatures() {
        return features;
    }

    public List<String> getWhiteLabelGroupId() {
        return whiteLabelGroupId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public int getPoints() {
        return points;
    }

    public int getMinLegalAge() {
        return minLegalAge;
    }

    public AddressDTO getAddress() {
        return address;
    }

    public ContactDTO getContact() {
        return contact;
    }

    public SocialDTO getSocial() {
        return social;
    }

    public CommerceConfigDTO getConfig() {
        return config;
    }

    public ImagesDTO getLogo() {
        return logo;
    }

    public List<ImagesDTO> getPhotos() {
        return photos;
    }

    public OrderConfigDTO getOrdersConfig() {
        return ordersConfig;
    }

    public BookingConfigDTO getBookingConfig() {
        return bookingConfig;
    }

    public PaymentConfigDTO getPaymentsConfig() {
        return paymentsConfig;
    }

    public List<PromotionDTO> getPromotions() {
        return promotions;
    }

    public List<PromotionDTO> getRewards() {
        return rewards;
    }
}
