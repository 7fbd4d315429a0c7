/*
 * Hosts the scanner fragment full screen in android.R.id.content, passing the single-mode flag
 * from the intent; the flag is false when the extra is absent.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixberio.klikinapp.views.fragments.GenericScannerFragment;

public class GenericScannerActivity extends AppCompatActivity {

    private static final String EXTRA_SINGLE_MODE = "extra.single_mode";

    public static Intent newIntent(Context context, boolean singleMode) {
        return new Intent(context, GenericScannerActivity.class).putExtra(EXTRA_SINGLE_MODE, singleMode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, and adding it again would stack a second scanner.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, GenericScannerFragment.newInstance(getIntent().getBooleanExtra(EXTRA_SINGLE_MODE, false)))
                    .commit();
        }
    }
}
