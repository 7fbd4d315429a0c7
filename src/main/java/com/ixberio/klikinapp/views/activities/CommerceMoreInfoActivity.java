/*
 * Shows the more-info fragment for one commerce, which is carried as a Gson JSON string from
 * newIntent to the fragment.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.views.fragments.CommerceMoreInfoFragment;

public class CommerceMoreInfoActivity extends AppCompatActivity {

    private static final String COMMERCE_EXTRA = "commerce";

    public static Intent newIntent(Context context, CommerceDTO commerce) {
        return new Intent(context, CommerceMoreInfoActivity.class).putExtra(COMMERCE_EXTRA, new Gson().toJson(commerce));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The JSON is forwarded without being parsed; a missing extra reaches newInstance as null.
        SimpleCommerceDetailsActivity.showFragment(this, savedInstanceState,
                CommerceMoreInfoFragment.newInstance(getIntent().getStringExtra(COMMERCE_EXTRA)));
    }
}
