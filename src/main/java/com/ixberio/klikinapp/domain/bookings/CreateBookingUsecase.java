/*
 * Passes a booking to the repository for creation and returns the repository's Observable with
 * schedulers applied. The repository work runs on the I/O scheduler and its results arrive on the
 * Android main thread.
 */
package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.repository.BookingsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateBookingUsecase {

    private final BookingsRepository mBookingsRepository;

    @Inject
    public CreateBookingUsecase(BookingsRepository bookingsRepository) {
        mBookingsRepository = bookingsRepository;
    }

    public Observable<BookingDTO> execute(BookingDTO booking) {
        // subscribeOn moves the subscription, and with it the repository work, off the main
        // thread; observeOn switches emissions back so subscribers can update views directly.
        return mBookingsRepository.createBooking(booking)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
