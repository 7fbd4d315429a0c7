/*
 * Lets a presenter fill a booking check screen field by field: toolbar, date, time, pax, name,
 * phone, email and comments. It then switches to a success screen with the kliks earned and the
 * booking.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BookingDTO;

public interface CheckBookingView extends View {

    void setToolbar();

    void setDate(String date);

    void setTime(String time);

    void setPax(int pax);

    void setName(String name);

    void setPhone(String phone);

    void setEmail(String email);

    void setComments(String comments);

    void showSuccessScreen(int earnedKliks, BookingDTO booking);
}
