/*
 * Reads and writes customers over the REST API, forwarding each call to a Retrofit proxy built at
 * first use. editCustomer is the one method that reshapes its input, taking the path id from the
 * customer it sends.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.repository.CustomersRepository;
import com.ixberio.klikinapp.model.rest.RestClient;

import javax.inject.Inject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import rx.Observable;

public class CustomersRestDataSource implements CustomersRepository {

    interface Api {
        /**
         * The lookup goes through the user, not the customer id, so it works before the caller
         * knows any customer id.
         */
        @GET("users/{userId}/customer")
        Observable<CustomerDTO> getCustomerByUserId(@Path("userId") String userId);

        @POST("customers")
        Observable<CustomerDTO> createCustomer(@Body CustomerDTO customer);

        @PUT("customers/{id}")
        Observable<CustomerDTO> editCustomer(@Path("id") String id, @Body CustomerDTO customer);
    }

    private Api mApi;

    @Inject
    public CustomersRestDataSource() {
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
    public Observable<CustomerDTO> getCustomerByUserId(String userId) {
        return api().getCustomerByUserId(userId);
    }

    @Override
    public Observable<CustomerDTO> createCustomer(CustomerDTO customer) {
        return api().createCustomer(customer);
    }

    @Override
    public Observable<CustomerDTO> editCustomer(CustomerDTO customer) {
        // The id goes both into the path and inside the JSON body; a customer whose id is null
        // makes Retrofit reject the call, since a path value cannot be null.
        return api().editCustomer(customer.getId(), customer);
    }
}
