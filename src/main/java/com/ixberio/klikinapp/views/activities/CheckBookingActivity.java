/*
 * Hosts CheckBookingFragment for one booking and its booking config. Both travel as Gson JSON
 * strings from newIntent to the fragment and are never parsed in this activity.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.views.fragments.CheckBookingFragment;

public class CheckBookingActivity extends AppCompatActivity {

    private static final String EXTRA_BOOKING = "extra.booking";
    private static final String EXTRA_CONFIG = "extra.config";

    public static Intent newIntent(Context context, BookingDTO booking, BookingConfigDTO config) {
        return new Intent(context, CheckBookingActivity.class)
                .putExtra(EXTRA_BOOKING, new Gson().toJson(booking))
                .putExtra(EXTRA_CONFIG, new Gson().toJson(config));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are handed over as raw strings; a missing one reaches newInstance as null.
        // savedInstanceState is passed on to the shared showFragment helper.
        SimpleCommerceDetailsActivity.showFragment(this, savedInstanceState, CheckBookingFragment.newInstance(
                getIntent().getStringExtra(EXTRA_BOOKING), getIntent().getStringExtra(EXTRA_CONFIG)));
    }
}
