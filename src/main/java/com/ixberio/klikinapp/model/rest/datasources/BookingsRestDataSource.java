/*
 * Sends bookings to the REST API: createBooking posts the booking as JSON to the bookings path and
 * returns the Retrofit Observable as it is.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.repository.BookingsRepository;
import com.ixberio.klikinapp.model.rest.RestClient;

import javax.inject.Inject;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

public class BookingsRestDataSource implements BookingsRepository {

    interface Api {
        @POST("bookings")
        Observable<BookingDTO> createBooking(@Body BookingDTO booking);
    }

    private Api mApi;

    @Inject
    public BookingsRestDataSource() {
    }

    /**
     * Creates the Retrofit proxy on first use and reuses it for later calls on this instance.
     */
    private Api api() {
        if (mApi == null) {
            mApi = RestClient.create(Api.class);
        }
        return mApi;
    }

    @Override
    public Observable<BookingDTO> createBooking(BookingDTO booking) {
        return api().createBooking(booking);
    }
}
