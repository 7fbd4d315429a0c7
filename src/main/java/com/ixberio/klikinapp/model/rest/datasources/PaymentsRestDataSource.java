/*
 * Creates payments and reads payment data over the REST API. Each method forwards its argument to
 * a Retrofit proxy built at first use and returns that Observable unchanged; the payment config is
 * read per commerce and an existing payment is looked up by its order, not by a payment id.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;
import com.ixberio.klikinapp.model.rest.RestClient;

import javax.inject.Inject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

public class PaymentsRestDataSource implements PaymentsRepository {

    interface Api {
        /**
         * The payment is posted as JSON; the emitted payment carries the id the server assigned.
         */
        @POST("payments")
        Observable<PaymentDTO> createPayment(@Body PaymentDTO payment);

        @GET("commerces/{commerceId}/payments/config")
        Observable<PaymentConfigDTO> getPaymentConfig(@Path("commerceId") String commerceId);

        /**
         * Looks the payment up through its order id.
         */
        @GET("orders/{orderId}/payment")
        Observable<PaymentDTO> getPaymentByOrderId(@Path("orderId") String orderId);
    }

    private Api mApi;

    @Inject
    public PaymentsRestDataSource() {
    }

    /**
     * Builds the proxy on first use and keeps it for this instance.
     */
    private Api api() {
        if (mApi == null) {
            mApi = RestClient.create(Api.class);
        }
        return mApi;
    }

    @Override
    public Observable<PaymentDTO> createPayment(PaymentDTO payment) {
        return api().createPayment(payment);
    }

    @Override
    public Observable<PaymentConfigDTO> getPaymentConfig(String commerceId) {
        return api().getPaymentConfig(commerceId);
    }

    @Override
    public Observable<PaymentDTO> getPaymentByOrderId(String orderId) {
        return api().getPaymentByOrderId(orderId);
    }
}
