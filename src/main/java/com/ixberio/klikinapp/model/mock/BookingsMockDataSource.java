/*
 * Imitates the booking backend against the shared in-memory store. It checks a booking against its
 * commerce's active booking config and the stored customers, then stores a copy with a new id and
 * credits the configured kliks to that customer's balance at the commerce.
 */
package com.ixberio.klikinapp.model.mock;

import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.repository.BookingsRepository;
import com.ixberio.klikinapp.utils.ValidationUtils;

import javax.inject.Inject;

import rx.Observable;

public class BookingsMockDataSource implements BookingsRepository {

    @Inject
    public BookingsMockDataSource() {
    }

    /**
     * Date, time, a pax of at least one, name, phone, email and a known customer are required;
     * comments are not. The booking earns the kliks of the commerce's booking config.
     */
    @Override
    public Observable<BookingDTO> createBooking(BookingDTO booking) {
        return MockDatabase.run(db -> {
            // A missing commerce id or an unknown commerce leaves config null, which makes the
            // check below reject the booking.
            MockDatabase.Commerce commerce = booking.getCommerceId() != null ? db.commerce(booking.getCommerceId()) : null;
            BookingConfigDTO config = commerce != null ? commerce.getBookingConfig() : null;
            // Any single failing condition, including an inactive config, rejects the whole
            // booking with the same 400 code.
            if (config == null || !config.isActive() || booking.getCustomerId() == null || db.customer(booking.getCustomerId()) == null
                    || ValidationUtils.isEmpty(booking.getDate()) || ValidationUtils.isEmpty(booking.getTime()) || booking.getPax() < 1
                    || ValidationUtils.isEmpty(booking.getName()) || ValidationUtils.isEmpty(booking.getPhone()) || ValidationUtils.isEmpty(booking.getEmail())) {
                throw MockDatabase.error(400, "BOOKING_NOT_VALID");
            }
            // This is a new object, so the caller's booking is not stored. For example, if the
            // counter stands at 5000, the id is b-5001.
            BookingDTO created = MockDatabase.with(booking, BookingDTO.class,
                    "id", "b-" + db.nextSequence(),
                    "kliks", config.getKliks());
            db.bookings.add(created);
            // With zero kliks no balance row is created. With 5 kliks on an existing balance of
            // 10, the balance becomes 15.
            if (config.getKliks() > 0) {
                db.addPoints(booking.getCommerceId(), booking.getCustomerId(), config.getKliks());
            }
            // Returns a detached copy, so the caller cannot change the stored booking.
            return MockDatabase.copy(created, BookingDTO.class);
        });
    }
}
