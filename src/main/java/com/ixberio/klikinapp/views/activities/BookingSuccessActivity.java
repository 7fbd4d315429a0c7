/*
 * Confirmation screen shown after a booking: it shows the kliks earned and the booking's date,
 * time and party size, and closes when OK is tapped.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BookingDTO;

public class BookingSuccessActivity extends AppCompatActivity {

    private static final String EXTRA_KLIKS = "extra.kliks";
    private static final String EXTRA_BOOKING = "extra.booking";

    /**
     * The booking is carried as a Gson JSON string in the extras and parsed back in onCreate. The
     * kliks value is a plain int extra.
     */
    public static Intent newIntent(Context context, int earnedKliks, BookingDTO booking) {
        return new Intent(context, BookingSuccessActivity.class)
                .putExtra(EXTRA_KLIKS, earnedKliks)
                .putExtra(EXTRA_BOOKING, new Gson().toJson(booking));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_success);
        // The result is set to OK as soon as the screen opens, so the caller sees success however
        // the user leaves.
        setResult(RESULT_OK);
        // Expects an intent built by newIntent: the details line below needs the parsed booking. A
        // missing kliks extra is shown as 0.
        BookingDTO booking = new Gson().fromJson(getIntent().getStringExtra(EXTRA_BOOKING), BookingDTO.class);
        ((TextView) findViewById(R.id.booking_success_kliks))
                .setText(getString(R.string.booking_success_kliks, getIntent().getIntExtra(EXTRA_KLIKS, 0)));
        ((TextView) findViewById(R.id.booking_success_details))
                .setText(getString(R.string.booking_success_details, booking.getDate(), booking.getTime(), booking.getPax()));
        findViewById(R.id.booking_success_ok).setOnClickListener(v -> finish());
    }
}
