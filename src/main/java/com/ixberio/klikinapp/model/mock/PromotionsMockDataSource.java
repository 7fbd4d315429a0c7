/*
 * Serves PromotionsRepository from the in-memory MockDatabase. Promotions are read by commerce and
 * type through db.promotions, and each customer's redemptions are tracked through db.redeemed and
 * db.redeem. redeemPromotion moves points with db.addPoints. getOrderPromotions reads db.orders,
 * and the discount-code methods compare the current time with each code's start and end dates.
 */
package com.ixberio.klikinapp.model.mock;

import com.ixberio.klikinapp.model.entities.CodeDiscountDTO;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.PromotionRequestDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class PromotionsMockDataSource implements PromotionsRepository {

    @Inject
    public PromotionsMockDataSource() {
    }

    @Override
    public Observable<Boolean> checkDiscountCodesAvailability(String commerceId) {
        return MockDatabase.run(db -> {
            db.commerceOr404(commerceId);
            Date now = new Date();
            for (MockDatabase.DiscountCode discountCode : db.discountCodes) {
                // Both ends count as inside: a code is available from its start up to and
                // including its end.
                if (discountCode.commerceId.equals(commerceId) && !now.before(discountCode.start) && !now.after(discountCode.end)) {
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public Observable<PromotionDTO> getCheckinPromotion(String commerceId, String customerId) {
        return MockDatabase.run(db -> {
            db.commerceOr404(commerceId);
            for (PromotionDTO promotion : db.promotions(commerceId, "PROMOTION_CHECKIN")) {
                // Returns the first check-in promotion the customer has not redeemed, or null when
                // all are redeemed or there are none.
                if (!db.redeemed(customerId, promotion.getId())) {
                    return promotion;
                }
            }
            return null;
        });
    }

    @Override
    public Observable<List<CouponDTO>> getCoupons(String customerId) {
        return MockDatabase.run(db -> {
            db.customerOr404(customerId);
            List<CouponDTO> result = new ArrayList<>();
            for (MockDatabase.Coupon coupon : db.coupons) {
                if (coupon.customerId.equals(customerId)) {
                    result.add(MockDatabase.copy(coupon, CouponDTO.class));
                }
            }
            return result;
        });
    }

    /**
     * Gift promotions, and first-order ones while the customer has no order at the commerce.
     */
    @Override
    public Observable<List<PromotionDTO>> getOrderPromotions(String commerceId, String customerId) {
        return MockDatabase.run(db -> {
            db.commerceOr404(commerceId);
            List<PromotionDTO> result = db.promotions(commerceId, "PROMOTION_ORDER_GIFT");
            // A null customerId matches no order, so that caller always sees the first-order
            // promotions too.
            boolean firstOrder = true;
            for (OrderDTO order : db.orders) {
                // Any earlier order by this customer at this commerce, whatever its status,
                // removes the first-order promotions.
                if (commerceId.equals(order.getCommerceId()) && customerId != null && customerId.equals(order.getCustomerId())) {
                    firstOrder = false;
                }
            }
            if (firstOrder) {
                result.addAll(db.promotions(commerceId, "PROMOTION_ORDER_FIRST"));
            }
            return result;
        });
    }

    @Override
    public Observable<PromotionDTO> getPromotion(String id) {
        return MockDatabase.run(db -> {
            PromotionDTO promotion = db.promotion(id);
            if (promotion == null) {
                throw MockDatabase.error(404, "PROMOTION_NOT_FOUND");
            }
            return MockDatabase.copy(promotion, PromotionDTO.class);
        });
    }

    @Override
    public Observable<List<PromotionDTO>> getPromotionsByCommerce(String commerceId) {
        return MockDatabase.run(db -> {
            db.commerceOr404(commerceId);
            // Lists the regular, snack and reward promotions; check-in and order promotions have
            // their own methods.
            return db.promotions(commerceId, "PROMOTION_REGULAR", "PROMOTION_SNACK", "REWARD");
        });
    }

    /**
     * A reward costs its kliks; any other promotion adds its points. Each is redeemed once per
     * customer.
     */
    @Override
    public Observable<PromotionDTO> redeemPromotion(PromotionRequestDTO request) {
        return MockDatabase.run(db -> {
            String customerId = MockDatabase.string(request, "customerId");
            PromotionDTO promotion = db.promotion(MockDatabase.string(request, "promotionId"));
            // Missing, inactive, already redeemed, or an unknown customer all give the same 412
            // code.
            if (promotion == null || !promotion.isActive() || db.customer(customerId) == null
                    || db.redeemed(customerId, promotion.getId())) {
                throw MockDatabase.error(412, "PROMOTION_NOT_AVAILABLE");
            }
            boolean reward = "REWARD".equals(promotion.getType());
            // A reward needs a balance at least equal to its cost: a balance of 30 against a
            // 50-klik reward fails, while 50 against 50 passes.
            if (reward && db.points(promotion.getCommerceId(), customerId) < promotion.getKliks()) {
                throw MockDatabase.error(412, "NOT_ENOUGH_KLIKS");
            }
            // A non-reward adds the absolute value of its points, so points of -5 still add 5.
            db.addPoints(promotion.getCommerceId(), customerId, reward ? -promotion.getKliks() : Math.abs(promotion.getPoints()));
            db.redeem(customerId, promotion.getId());
            return MockDatabase.copy(promotion, PromotionDTO.class);
        });
    }

    @Override
    public Observable<CodeDiscountDTO> verifyDiscountCode(String commerceId, String code) {
        return MockDatabase.run(db -> {
            for (MockDatabase.DiscountCode discountCode : db.discountCodes) {
                // Codes match without regard to case, so "summer" finds "SUMMER". Only the first
                // match for the commerce is checked against its dates.
                if (discountCode.commerceId.equals(commerceId) && discountCode.getCode().equalsIgnoreCase(code)) {
                    Date now = new Date();
                    if (now.before(discountCode.start)) {
                        throw MockDatabase.error(412, "DISCOUNT_CODE_START_OUT_OF_RANGE");
                    } else if (now.after(discountCode.end)) {
                        throw MockDatabase.error(412, "DISCOUNT_CODE_END_OUT_OF_RANGE");
                    }
                    return MockDatabase.copy(discountCode, CodeDiscountDTO.class);
                }
            }
            // A null code or a code of another commerce never matches and ends here.
            throw MockDatabase.error(404, "DISCOUNT_CODE_NOT_FOUND");
        });
    }
}
