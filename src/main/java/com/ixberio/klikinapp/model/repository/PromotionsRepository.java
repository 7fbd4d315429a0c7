package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.CodeDiscountDTO;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.PromotionRequestDTO;

import java.util.List;

import rx.Observable;

public interface PromotionsRepository {

    /**
     * Emits true when the commerce has discount codes customers can use; fails with HTTP 404 when
     * the commerce is unknown.
     */
    Observable<Boolean> checkDiscountCodesAvailability(String commerceId);

    /**
     * Emits the commerce's check-in promotion open to the customer, or null (not an error) when
     * there is none; fails with HTTP 404 when the commerce is unknown.
     */
    Observable<PromotionDTO> getCheckinPromotion(String commerceId, String customerId);

    /**
     * Emits the customer's current coupons (empty list when none); fails with HTTP 404 when the
     * customer is unknown.
     */
    Observable<List<CouponDTO>> getCoupons(String customerId);

    /**
     * Emits the commerce's order promotions (first order, gift) open to the customer; fails with
     * HTTP 404 when the commerce is unknown.
     */
    Observable<List<PromotionDTO>> getOrderPromotions(String commerceId, String customerId);

    /**
     * Emits the promotion or reward with that id; fails with HTTP 404 when there is no such
     * promotion.
     */
    Observable<PromotionDTO> getPromotion(String id);

    /**
     * Emits the commerce's promotions and rewards; fails with HTTP 404 when the commerce is
     * unknown.
     */
    Observable<List<PromotionDTO>> getPromotionsByCommerce(String commerceId);

    /**
     * Emits the promotion redeemed by the customer; fails with HTTP 412 when it was already
     * redeemed or is not available.
     */
    Observable<PromotionDTO> redeemPromotion(PromotionRequestDTO request);

    /**
     * Emits the discount of the code at the commerce; fails with HTTP 404 and ErrorDTO code
     * DISCOUNT_CODE_NOT_FOUND for an unknown code, HTTP 412 and DISCOUNT_CODE_START_OUT_OF_RANGE or
     * DISCOUNT_CODE_END_OUT_OF_RANGE before its start or after its end.
     */
    Observable<CodeDiscountDTO> verifyDiscountCode(String commerceId, String code);
}
