package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.BookingDTO;

import rx.Observable;

public interface BookingsRepository {

    /**
     * Emits the created booking with its id and the kliks it earned; fails with HTTP 400 when the
     * booking misses a required field or the commerce takes no bookings.
     */
    Observable<BookingDTO> createBooking(BookingDTO booking);
}
