/*
 * Serves promotion, coupon and discount-code data by handing each repository call to a Retrofit
 * interface whose methods map to HTTP endpoints and return RxJava Observables. The interface proxy
 * is built through RestClient on first use and kept in a field, so all eight methods share one
 * instance. No method transforms its arguments or results; path and query values and the request
 * body are passed straight through.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import com.ixberio.klikinapp.model.entities.CodeDiscountDTO;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.PromotionRequestDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;
import com.ixberio.klikinapp.model.rest.RestClient;

import java.util.List;

import javax.inject.Inject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

public class PromotionsRestDataSource implements PromotionsRepository {

    interface Api {
        @GET("commerces/{commerceId}/discountcodes/available")
        Observable<Boolean> checkDiscountCodesAvailability(@Path("commerceId") String commerceId);

        @GET("commerces/{commerceId}/promotions/checkin")
        Observable<PromotionDTO> getCheckinPromotion(@Path("commerceId") String commerceId, @Query("customerId") String customerId);

        @GET("customers/{customerId}/coupons")
        Observable<List<CouponDTO>> getCoupons(@Path("customerId") String customerId);

        @GET("commerces/{commerceId}/promotions/orders")
        Observable<List<PromotionDTO>> getOrderPromotions(@Path("commerceId") String commerceId, @Query("customerId") String customerId);

        @GET("promotions/{id}")
        Observable<PromotionDTO> getPromotion(@Path("id") String id);

        @GET("commerces/{commerceId}/promotions")
        Observable<List<PromotionDTO>> getPromotionsByCommerce(@Path("commerceId") String commerceId);

        @POST("promotions/redeem")
        Observable<PromotionDTO> redeemPromotion(@Body PromotionRequestDTO request);

        @GET("commerces/{commerceId}/discountcodes/{code}")
        Observable<CodeDiscountDTO> verifyDiscountCode(@Path("commerceId") String commerceId, @Path("code") String code);
    }

    /**
     * Null until api() first runs; read and written only through api().
     */
    private Api mApi;

    @Inject
    public PromotionsRestDataSource() {
    }

    private Api api() {
        // Creates the proxy only on first use, so constructing the data source does no client
        // work.
        if (mApi == null) {
            mApi = RestClient.create(Api.class);
        }
        return mApi;
    }

    @Override
    public Observable<Boolean> checkDiscountCodesAvailability(String commerceId) {
        // Nothing is sent until the returned Observable is subscribed, as with Retrofit's RxJava
        // call adapter, and each new subscription makes a fresh request.
        return api().checkDiscountCodesAvailability(commerceId);
    }

    @Override
    public Observable<PromotionDTO> getCheckinPromotion(String commerceId, String customerId) {
        return api().getCheckinPromotion(commerceId, customerId);
    }

    @Override
    public Observable<List<CouponDTO>> getCoupons(String customerId) {
        return api().getCoupons(customerId);
    }

    @Override
    public Observable<List<PromotionDTO>> getOrderPromotions(String commerceId, String customerId) {
        return api().getOrderPromotions(commerceId, customerId);
    }

    @Override
    public Observable<PromotionDTO> getPromotion(String id) {
        return api().getPromotion(id);
    }

    @Override
    public Observable<List<PromotionDTO>> getPromotionsByCommerce(String commerceId) {
        return api().getPromotionsByCommerce(commerceId);
    }

    @Override
    public Observable<PromotionDTO> redeemPromotion(PromotionRequestDTO request) {
        return api().redeemPromotion(request);
    }

    @Override
    public Observable<CodeDiscountDTO> verifyDiscountCode(String commerceId, String code) {
        // Both values become path segments, so the code is part of the URL rather than a query
        // parameter.
        return api().verifyDiscountCode(commerceId, code);
    }
}
