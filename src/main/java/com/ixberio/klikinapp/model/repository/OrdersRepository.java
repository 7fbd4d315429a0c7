package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;

import java.util.List;

import rx.Observable;

public interface OrdersRepository {

    /**
     * Emits the created order with its id; fails with HTTP 400 when the order is not valid.
     */
    Observable<OrderDTO> createOrder(OrderDTO order);

    /**
     * Emits the order with that id; fails with HTTP 404 when there is no such order.
     */
    Observable<OrderDTO> getOrder(String id);

    /**
     * Emits the commerce's order config, or null when it takes no orders; fails with HTTP 404 when
     * the commerce is unknown.
     */
    Observable<OrderConfigDTO> getOrderConfig(String commerceId);

    /**
     * Emits whether the delivery type (DELIVERY, TAKE_AWAY or ON_SITE) is available now and its
     * slots; fails with HTTP 404 when the commerce is unknown.
     */
    Observable<OrderSlotsDTO> getOrderSlots(String commerceId, String delivery);

    /**
     * Emits the customer's orders (empty list when none); fails with HTTP 404 when the customer is
     * unknown.
     */
    Observable<List<OrderDTO>> getOrdersByCustomer(String customerId);

    /**
     * Emits the commerce's product categories with their nested subcategories; fails with HTTP 404
     * when the commerce is unknown.
     */
    Observable<List<ProductCategoryDTO>> getProductCategories(String commerceId);

    /**
     * Emits the products of the category offered for the delivery type; fails with HTTP 404 when
     * the category is unknown.
     */
    Observable<List<ProductDTO>> getProductsByCategory(String categoryId, String delivery);
}
