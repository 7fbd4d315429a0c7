/*
 * Serves OrdersRepository from the in-memory MockDatabase. Each method passes a lambda over the
 * database to MockDatabase.run and returns the Observable it gives back. A thrown
 * MockDatabase.error carries a status and a code, such as 404 ORDER_NOT_FOUND. Orders are checked
 * against their commerce's order config and their customer before they are added to db.orders,
 * which getOrder and getOrdersByCustomer read. enabled links a delivery type to its config flag
 * for both createOrder and getOrderSlots. Category and product reads go through db.catalogues and
 * db.products.
 */
package com.ixberio.klikinapp.model.mock;

import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.DurationDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;
import com.ixberio.klikinapp.utils.SlotsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class OrdersMockDataSource implements OrdersRepository {

    @Inject
    public OrdersMockDataSource() {
    }

    /**
     * Orders paid by APP or MASTERPASS wait for their payment; the others are confirmed at once.
     */
    @Override
    public Observable<OrderDTO> createOrder(OrderDTO order) {
        return MockDatabase.run(db -> {
            MockDatabase.Commerce commerce = db.commerce(order.getCommerceId());
            // An unknown commerce leaves config null, so the check below rejects it with the same
            // 400 as an inactive config.
            OrderConfigDTO config = commerce != null ? commerce.getOrdersConfig() : null;
            // All of these rejections share one code: no config, an inactive config, a delivery
            // type the commerce has switched off, an empty or null product list, or an unknown
            // customer.
            if (config == null || !config.isActive() || !enabled(config, order.getDelivery())
                    || order.getProducts() == null || order.getProducts().isEmpty() || db.customer(order.getCustomerId()) == null) {
                throw MockDatabase.error(400, "ORDER_NOT_VALID");
            }
            // One sequence number feeds both the id and the reference, so sequence 7 gives id
            // "o-7" and reference "UC-7".
            int sequence = db.nextSequence();
            boolean online = "APP".equals(order.getPaymentMethod()) || "MASTERPASS".equals(order.getPaymentMethod());
            // The named fields take these values over the request's own. The commerce and currency
            // keep the request's values when it has them, and otherwise fall back to the stored
            // commerce and its config. Only DELIVERY orders get a delivery time; TAKE_AWAY and
            // ON_SITE orders get 0.
            OrderDTO created = MockDatabase.with(order, OrderDTO.class,
                    "id", "o-" + sequence,
                    "reference", "UC-" + sequence,
                    "created", new Date(),
                    "status", online ? "PENDING_PAYMENT" : "CONFIRMED",
                    "commerce", order.getCommerce() != null ? order.getCommerce() : new CommerceRequestDTO(commerce),
                    "currency", order.getCurrency() != null ? order.getCurrency() : config.getCurrency(),
                    "deliveryTime", "DELIVERY".equals(order.getDelivery()) ? minutes(config.getDeliveryDuration()) : 0);
            for (String promotionId : order.getPromotionIds()) {
                PromotionDTO promotion = db.promotion(promotionId);
                // Only REWARD promotions the customer has not redeemed yet are charged. Their
                // kliks come off the balance at the promotion's own commerce, and marking them
                // redeemed keeps a second order from charging the same reward again.
                if (promotion != null && "REWARD".equals(promotion.getType()) && !db.redeemed(order.getCustomerId(), promotionId)) {
                    db.addPoints(promotion.getCommerceId(), order.getCustomerId(), -promotion.getKliks());
                    db.redeem(order.getCustomerId(), promotionId);
                }
            }
            // The order is stored only after every check and klik deduction has passed.
            db.orders.add(created);
            return MockDatabase.copy(created, OrderDTO.class);
        });
    }

    @Override
    public Observable<OrderDTO> getOrder(String id) {
        return MockDatabase.run(db -> {
            OrderDTO order = db.order(id);
            if (order == null) {
                throw MockDatabase.error(404, "ORDER_NOT_FOUND");
            }
            return MockDatabase.copy(order, OrderDTO.class);
        });
    }

    @Override
    public Observable<OrderConfigDTO> getOrderConfig(String commerceId) {
        return MockDatabase.run(db -> MockDatabase.copy(db.commerceOr404(commerceId).getOrdersConfig(), OrderConfigDTO.class));
    }

    /**
     * Available when the commerce takes that delivery type and one of its slots of that type is
     * open now.
     */
    @Override
    public Observable<OrderSlotsDTO> getOrderSlots(String commerceId, String delivery) {
        // Without an active config, an enabled delivery type and a slot list, the response stays
        // unavailable with an empty slot list. A null or unknown delivery fails enabled, so
        // delivery.equals below is never reached with null.
        return MockDatabase.run(db -> {
            OrderConfigDTO config = db.commerceOr404(commerceId).getOrdersConfig();
            List<SlotDTO> slots = new ArrayList<>();
            boolean available = false;
            if (config != null && config.isActive() && enabled(config, delivery) && config.getSlots() != null) {
                for (SlotDTO slot : config.getSlots()) {
                    // Only slots of the requested type count, so a TAKE_AWAY request ignores
                    // DELIVERY slots when deciding whether the commerce is open now.
                    if (delivery.equals(slot.getType())) {
                        slots.add(slot);
                    }
                }
                available = SlotsUtils.isInsideSlot(new Date(), slots, config.getTimezone());
            }
            return MockDatabase.with(null, OrderSlotsDTO.class, "available", available, "slots", slots);
        });
    }

    @Override
    public Observable<List<OrderDTO>> getOrdersByCustomer(String customerId) {
        return MockDatabase.run(db -> {
            // Called only to fail with 404 for an unknown customer; its result is not used.
            db.customerOr404(customerId);
            List<OrderDTO> result = new ArrayList<>();
            for (OrderDTO order : db.orders) {
                if (customerId.equals(order.getCustomerId())) {
                    result.add(MockDatabase.copy(order, OrderDTO.class));
                }
            }
            // Sorts newest first: orders created at 10:00 and 12:00 come out 12:00 then 10:00.
            Collections.sort(result, (first, second) -> second.getCreated().compareTo(first.getCreated()));
            return result;
        });
    }

    @Override
    public Observable<List<ProductCategoryDTO>> getProductCategories(String commerceId) {
        return MockDatabase.run(db -> {
            db.commerceOr404(commerceId);
            for (MockDatabase.Catalogue catalogue : db.catalogues) {
                // Only the first catalogue found for the commerce is used. A commerce with no
                // catalogue gets an empty list rather than a 404.
                if (catalogue.commerceId.equals(commerceId)) {
                    return MockDatabase.copies(catalogue.categories, ProductCategoryDTO.class);
                }
            }
            return new ArrayList<>();
        });
    }

    @Override
    public Observable<List<ProductDTO>> getProductsByCategory(String categoryId, String delivery) {
        return MockDatabase.run(db -> {
            boolean found = false;
            for (MockDatabase.Catalogue catalogue : db.catalogues) {
                // The |= keeps scanning every catalogue but only records whether any of them holds
                // the category.
                found |= MockDatabase.hasCategory(catalogue.categories, categoryId);
            }
            if (!found) {
                throw MockDatabase.error(404, "CATEGORY_NOT_FOUND");
            }
            List<ProductDTO> result = new ArrayList<>();
            for (MockDatabase.Product product : db.products) {
                // A product with null deliveries matches every delivery type; otherwise its list
                // must contain the requested one.
                if (categoryId.equals(product.getCategoryId()) && (product.deliveries == null || product.deliveries.contains(delivery))) {
                    result.add(MockDatabase.copy(product, ProductDTO.class));
                }
            }
            return result;
        });
    }

    /**
     * Only DELIVERY, TAKE_AWAY and ON_SITE can be enabled; any other value, null included, counts
     * as disabled.
     */
    private static boolean enabled(OrderConfigDTO config, String delivery) {
        return "DELIVERY".equals(delivery) ? config.isDeliveryEnabled()
                : "TAKE_AWAY".equals(delivery) ? config.isTakeAwayEnabled()
                : "ON_SITE".equals(delivery) && config.isOnSiteEnabled();
    }

    /**
     * Turns a duration into minutes. A null duration gives 0, and the unit is read by name through
     * MockDatabase.string.
     */
    private static int minutes(DurationDTO duration) {
        if (duration == null) {
            return 0;
        }
        String unit = MockDatabase.string(duration, "unit");
        // DAYS multiplies by 1440 and HOURS by 60; any other unit counts as minutes. For example,
        // 2 HOURS gives 120 and 1 DAYS gives 1440.
        return duration.getQty() * ("DAYS".equals(unit) ? 1440 : "HOURS".equals(unit) ? 60 : 1);
    }
}
