/*
 * Result screen shown after a Masterpass payment: its title says confirmed or cancelled according
 * to a boolean extra, and its close button finishes it.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.ixberio.klikinapp.R;

/**
 * Tells whether the Masterpass payment went through; closing it returns RESULT_OK.
 */
public class MasterpassPaymentFinishedActivity extends AppCompatActivity {

    /**
     * Written by newIntent and read back in onCreate; both sides must use this same key.
     */
    private static final String EXTRA_CONFIRMED = "extras.confirmed";

    public static Intent newIntent(Context context, boolean confirmed) {
        return new Intent(context, MasterpassPaymentFinishedActivity.class).putExtra(EXTRA_CONFIRMED, confirmed);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_result);
        // RESULT_OK is set before anything else and does not depend on the confirmed flag. So the
        // caller gets OK both from the close button and from the Back key, whether the payment was
        // confirmed or cancelled.
        setResult(RESULT_OK);
        // A missing extra reads as false, so an intent not built by newIntent shows the cancelled
        // text.
        boolean confirmed = getIntent().getBooleanExtra(EXTRA_CONFIRMED, false);
        ((TextView) findViewById(R.id.result_title_text_view)).setText(confirmed
                ? R.string.masterpass_payment_confirmed : R.string.masterpass_payment_cancelled);
        findViewById(R.id.result_close_button).setOnClickListener(v -> finish());
    }
}
