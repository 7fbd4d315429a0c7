/*
 * Offers two actions: scanning, which forwards the single-mode flag it received to
 * GenericScannerActivity, and showing the user's own code through MyCodeActivity.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixberio.klikinapp.R;

public class QrOptionsActivity extends AppCompatActivity {

    private static final String EXTRA_SINGLE_MODE = "extra.single_mode";

    public static Intent newIntent(Context context, boolean singleMode) {
        return new Intent(context, QrOptionsActivity.class).putExtra(EXTRA_SINGLE_MODE, singleMode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_options);
        findViewById(R.id.qr_options_scan).setOnClickListener(v ->
                startActivity(GenericScannerActivity.newIntent(this, getIntent().getBooleanExtra(EXTRA_SINGLE_MODE, false))));
        findViewById(R.id.qr_options_my_code).setOnClickListener(v -> startActivity(MyCodeActivity.newIntent(this)));
    }
}
