/*
 * Handles the points side of the REST API: enrolling a customer in a franchise, recording point
 * transactions and reading balances and points config. Each method forwards its arguments to a
 * Retrofit proxy built at first use and returns that Observable unchanged.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PointsTransactionDTO;
import com.ixberio.klikinapp.model.entities.WhitelabelCustomerDTO;
import com.ixberio.klikinapp.model.repository.PointsRepository;
import com.ixberio.klikinapp.model.rest.RestClient;

import javax.inject.Inject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

public class PointsRestDataSource implements PointsRepository {

    interface Api {
        /**
         * The franchise segment is fixed in the path rather than taken from the argument, so every
         * call enrols the customer in that same franchise whatever the body holds.
         */
        @POST("franchises/59bafc91f35b1c00016fc82a/customers")
        Observable<Void> addCustomerToFranchise(@Body WhitelabelCustomerDTO customer);

        /**
         * The transaction is posted as JSON and the server's recorded version, with points earned,
         * is emitted.
         */
        @POST("points/transactions")
        Observable<PointsTransactionDTO> createTransaction(@Body PointsTransactionDTO transaction);

        /**
         * Both ids go into the path, so a balance belongs to one customer at one commerce; a null
         * id for either makes Retrofit reject the call.
         */
        @GET("commerces/{commerceId}/customers/{customerId}/balance")
        Observable<BalanceDTO> getBalance(@Path("commerceId") String commerceId, @Path("customerId") String customerId);

        @GET("commerces/{commerceId}/points/config")
        Observable<PointsConfigDTO> getPointsConfig(@Path("commerceId") String commerceId);
    }

    private Api mApi;

    @Inject
    public PointsRestDataSource() {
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
    public Observable<Void> addCustomerToFranchise(WhitelabelCustomerDTO customer) {
        return api().addCustomerToFranchise(customer);
    }

    @Override
    public Observable<PointsTransactionDTO> createTransaction(PointsTransactionDTO transaction) {
        return api().createTransaction(transaction);
    }

    @Override
    public Observable<BalanceDTO> getBalance(String commerceId, String customerId) {
        return api().getBalance(commerceId, customerId);
    }

    @Override
    public Observable<PointsConfigDTO> getPointsConfig(String commerceId) {
        return api().getPointsConfig(commerceId);
    }
}
