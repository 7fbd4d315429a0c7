/*
 * Form for asking a commerce for a booking. The commerce and booking config arrive as JSON string
 * extras, and an optional service name prefills the comments field. The date and time fields open
 * pickers seeded with the moment the screen was created. Continue gathers every field into a
 * BookingDTO and opens CheckBookingActivity for a result, and an OK result there closes this
 * screen with OK as well.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;

import java.util.Calendar;
import java.util.Locale;

public class NewBookingActivity extends AppCompatActivity {

    private static final String EXTRA_COMMERCE = "extra.commerce";
    private static final String EXTRA_CONFIG = "extra.config";
    private static final String EXTRA_SERVICE = "extra.service";

    private CommerceDTO mCommerce;
    private BookingConfigDTO mConfig;

    /**
     * Same as the four-argument form with a null service, so the comments field starts empty.
     */
    public static Intent newIntent(Context context, CommerceDTO commerce, BookingConfigDTO config) {
        return newIntent(context, commerce, config, null);
    }

    /**
     * The DTOs travel as Gson JSON strings; of the service only its name is sent, or null when
     * there is no service.
     */
    public static Intent newIntent(Context context, CommerceDTO commerce, BookingConfigDTO config, ServiceDTO service) {
        Gson gson = new Gson();
        return new Intent(context, NewBookingActivity.class)
                .putExtra(EXTRA_COMMERCE, gson.toJson(commerce))
                .putExtra(EXTRA_CONFIG, gson.toJson(config))
                .putExtra(EXTRA_SERVICE, service != null ? service.getName() : null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_booking);
        // Both extras are parsed back into new objects, so changes here do not reach the caller's
        // instances.
        mCommerce = new Gson().fromJson(getIntent().getStringExtra(EXTRA_COMMERCE), CommerceDTO.class);
        mConfig = new Gson().fromJson(getIntent().getStringExtra(EXTRA_CONFIG), BookingConfigDTO.class);
        ((TextView) findViewById(R.id.new_booking_title)).setText(mCommerce.getName());
        // Only on first creation, so after recreation the prefilled service name does not
        // overwrite the text the EditText restored.
        if (savedInstanceState == null) {
            field(R.id.new_booking_comments).setText(getIntent().getStringExtra(EXTRA_SERVICE));
        }
        // Read once in onCreate, so both pickers default to when the screen opened, not to when
        // they are tapped.
        Calendar now = Calendar.getInstance();
        EditText date = field(R.id.new_booking_date);
        // DatePickerDialog months are zero-based, hence month + 1: year 7, month 0, day 3 becomes
        // "0007-01-03"; Locale.US keeps the digits ASCII.
        date.setOnClickListener(v -> new DatePickerDialog(this, (view, year, month, day) ->
                date.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show());
        EditText time = field(R.id.new_booking_time);
        // The true flag picks a 24-hour clock; hour 9 and minute 5 become "09:05".
        time.setOnClickListener(v -> new TimePickerDialog(this, (view, hour, minute) ->
                time.setText(String.format(Locale.US, "%02d:%02d", hour, minute)),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show());
        findViewById(R.id.new_booking_continue).setOnClickListener(v -> checkBooking());
    }

    /**
     * The return type is inferred from the caller, so an id that is not an EditText throws
     * ClassCastException.
     */
    private EditText field(int id) {
        return findViewById(id);
    }

    private String text(int id) {
        return field(id).getText().toString().trim();
    }

    private void checkBooking() {
        BookingDTO booking = new BookingDTO();
        booking.setCommerceId(mCommerce.getId());
        booking.setDate(text(R.id.new_booking_date));
        booking.setTime(text(R.id.new_booking_time));
        // Empty or non-numeric input gives 0 people; " 4 " is trimmed by text and parses as 4.
        try {
            booking.setPax(Integer.parseInt(text(R.id.new_booking_pax)));
        } catch (NumberFormatException e) {
            booking.setPax(0);
        }
        booking.setName(text(R.id.new_booking_name));
        booking.setPhone(text(R.id.new_booking_phone));
        booking.setEmail(text(R.id.new_booking_email));
        booking.setComments(text(R.id.new_booking_comments));
        // Request code 0 is not checked in onActivityResult; only the result code matters.
        startActivityForResult(CheckBookingActivity.newIntent(this, booking, mConfig), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is passed up to this screen's caller; other results leave the form open
        // for edits.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
