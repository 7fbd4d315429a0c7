/*
 * Reads and places orders and reads the product catalogue over the REST API. Each method forwards
 * its arguments to a Retrofit proxy built at first use and returns that Observable unchanged.
 * Commerce-level data (config, slots, categories) is keyed by commerce id, products by category
 * id, and order lists by customer id.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;
import com.ixberio.klikinapp.model.rest.RestClient;

import java.util.List;

import javax.inject.Inject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

public class OrdersRestDataSource implements OrdersRepository {

    interface Api {
        /**
         * The order is posted as JSON; the id comes back on the emitted order.
         */
        @POST("orders")
        Observable<OrderDTO> createOrder(@Body OrderDTO order);

        @GET("orders/{id}")
        Observable<OrderDTO> getOrder(@Path("id") String id);

        /**
         * Keyed by commerce, so a caller reads it before building an order for that commerce.
         */
        @GET("commerces/{commerceId}/orders/config")
        Observable<OrderConfigDTO> getOrderConfig(@Path("commerceId") String commerceId);

        /**
         * delivery is sent as a query value, for example delivery=TAKE_AWAY; Retrofit leaves it
         * out when it is null.
         */
        @GET("commerces/{commerceId}/orders/slots")
        Observable<OrderSlotsDTO> getOrderSlots(@Path("commerceId") String commerceId, @Query("delivery") String delivery);

        @GET("customers/{customerId}/orders")
        Observable<List<OrderDTO>> getOrdersByCustomer(@Path("customerId") String customerId);

        /**
         * One call returns the whole category tree, subcategories nested, rather than one level
         * per request.
         */
        @GET("commerces/{commerceId}/categories")
        Observable<List<ProductCategoryDTO>> getProductCategories(@Path("commerceId") String commerceId);

        /**
         * Products are fetched per category, filtered by the same delivery query value used for
         * slots.
         */
        @GET("categories/{categoryId}/products")
        Observable<List<ProductDTO>> getProductsByCategory(@Path("categoryId") String categoryId, @Query("delivery") String delivery);
    }

    private Api mApi;

    @Inject
    public OrdersRestDataSource() {
    }

    /**
     * Creates the proxy on the first call and reuses it afterwards.
     */
    private Api api() {
        if (mApi == null) {
            mApi = RestClient.create(Api.class);
        }
        return mApi;
    }

    @Override
    public Observable<OrderDTO> createOrder(OrderDTO order) {
        return api().createOrder(order);
    }

    @Override
    public Observable<OrderDTO> getOrder(String id) {
        return api().getOrder(id);
    }

    @Override
    public Observable<OrderConfigDTO> getOrderConfig(String commerceId) {
        return api().getOrderConfig(commerceId);
    }

    @Override
    public Observable<OrderSlotsDTO> getOrderSlots(String commerceId, String delivery) {
        return api().getOrderSlots(commerceId, delivery);
    }

    @Override
    public Observable<List<OrderDTO>> getOrdersByCustomer(String customerId) {
        return api().getOrdersByCustomer(customerId);
    }

    @Override
    public Observable<List<ProductCategoryDTO>> getProductCategories(String commerceId) {
        return api().getProductCategories(commerceId);
    }

    @Override
    public Observable<List<ProductDTO>> getProductsByCategory(String categoryId, String delivery) {
        return api().getProductsByCategory(categoryId, delivery);
    }
}
