/*
 * Opens the catalogue fragment for one commerce, passing the intent's extras as the fragment's
 * arguments and using the commerce name as the screen title.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.views.fragments.CommerceCatalogueFragment;

public class CommerceCatalogueActivity extends AppCompatActivity {

    private static final String NAME_EXTRA = "name";

    /**
     * These keys end up as the fragment's arguments, so they must match what it reads. delivery is
     * DELIVERY when the config enables delivery and TAKE_AWAY otherwise.
     */
    public static Intent createIntent(Context context, CommerceDTO commerce, OrderConfigDTO orderConfig) {
        return new Intent(context, CommerceCatalogueActivity.class)
                .putExtra(NAME_EXTRA, commerce.getName())
                .putExtra("commerceId", commerce.getId())
                .putExtra("currency", orderConfig.getCurrency())
                .putExtra("delivery", orderConfig.isDeliveryEnabled() ? "DELIVERY" : "TAKE_AWAY");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommerceCatalogueFragment fragment = new CommerceCatalogueFragment();
        // The whole extras bundle, name included, becomes the argument bundle unchanged.
        fragment.setArguments(getIntent().getExtras());
        SimpleCommerceDetailsActivity.showFragment(this, savedInstanceState, fragment);
        setTitle(getIntent().getStringExtra(NAME_EXTRA));
    }
}
