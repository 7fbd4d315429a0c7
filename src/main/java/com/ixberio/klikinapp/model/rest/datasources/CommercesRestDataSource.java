/*
 * Reads commerces and franchise data from the REST API. Each repository method forwards its
 * arguments to the matching Retrofit call on a proxy built at first use and returns that
 * Observable unchanged, so server errors reach the subscriber through onError.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.FranchisePublicInfoDTO;
import com.ixberio.klikinapp.model.repository.CommercesRepository;
import com.ixberio.klikinapp.model.rest.RestClient;

import java.util.List;

import javax.inject.Inject;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

public class CommercesRestDataSource implements CommercesRepository {

    interface Api {
        @GET("commerces/{id}")
        Observable<CommerceDTO> getCommerce(@Path("id") String id);

        /**
         * The configs=true query is fixed in the path; Retrofit appends customerId after it, and
         * leaves customerId out when it is null.
         */
        @GET("commerces/{id}?configs=true")
        Observable<CommerceDTO> getCommerceWithCustomerAndConfigs(@Path("id") String id, @Query("customerId") String customerId);

        @GET("franchises/{franchiseId}/commerces")
        Observable<List<CommerceDTO>> getCommercesByFranchise(@Path("franchiseId") String franchiseId, @Query("customerId") String customerId);

        /**
         * Same path as getCommercesByFranchise; this call only adds latitude and longitude as
         * extra query values.
         */
        @GET("franchises/{franchiseId}/commerces")
        Observable<List<CommerceDTO>> getCommercesByFranchiseAndLocation(@Path("franchiseId") String franchiseId, @Query("customerId") String customerId,
                                                                         @Query("latitude") double latitude, @Query("longitude") double longitude);

        /**
         * Retrofit repeats the fields parameter once per array element, so {"name","city"} becomes
         * fields=name&fields=city; a null array adds no fields parameter.
         */
        @GET("commerces/search")
        Observable<List<CommerceDTO>> searchCommerces(@Query("q") String query, @Query("customerId") String customerId, @Query("fields") String[] fields);

        @GET("franchises/{franchiseId}/public")
        Observable<FranchisePublicInfoDTO> getFranchisePublicInfo(@Path("franchiseId") String franchiseId);
    }

    private Api mApi;

    @Inject
    public CommercesRestDataSource() {
    }

    /**
     * Builds the proxy on first use and keeps it for this instance; RestClient makes every proxy
     * over the one shared client.
     */
    private Api api() {
        if (mApi == null) {
            mApi = RestClient.create(Api.class);
        }
        return mApi;
    }

    @Override
    public Observable<CommerceDTO> getCommerce(String id) {
        return api().getCommerce(id);
    }

    @Override
    public Observable<CommerceDTO> getCommerceWithCustomerAndConfigs(String id, String customerId) {
        return api().getCommerceWithCustomerAndConfigs(id, customerId);
    }

    @Override
    public Observable<List<CommerceDTO>> getCommercesByFranchise(String franchiseId, String customerId) {
        return api().getCommercesByFranchise(franchiseId, customerId);
    }

    @Override
    public Observable<List<CommerceDTO>> getCommercesByFranchiseAndLocation(String franchiseId, String customerId, double latitude, double longitude) {
        // The doubles are turned into their decimal text, so 40.5 and -3.7 are sent as
        // latitude=40.5&longitude=-3.7.
        return api().getCommercesByFranchiseAndLocation(franchiseId, customerId, latitude, longitude);
    }

    @Override
    public Observable<List<CommerceDTO>> searchCommerces(String query, String customerId, String[] fields) {
        return api().searchCommerces(query, customerId, fields);
    }

    @Override
    public Observable<FranchisePublicInfoDTO> getFranchisePublicInfo(String franchiseId) {
        return api().getFranchisePublicInfo(franchiseId);
    }
}
