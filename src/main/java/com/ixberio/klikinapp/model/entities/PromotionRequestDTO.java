/*
 * Write-only request that identifies a commerce, a customer and a promotion. The class offers
 * setters but no getters.
 */
package com.ixberio.klikinapp.model.entities;

public class PromotionRequestDTO {

    private String commerceId;
    private String customerId;
    private String promotionId;

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }
}
