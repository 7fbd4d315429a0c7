/*
 * Hosts SimpleCommerceDetailsFragment for one commerce, which is named by id and may also be
 * passed whole as JSON. The fragment always gets the raw JSON string, which may be null, and the
 * id. The activity parses the JSON for its menu, or falls back to the commerce held in
 * IxberioSession when the extra is missing. The static showFragment holds the layout, toolbar and
 * fragment setup; it is package-visible, so other activities in this package can use it.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.views.fragments.SimpleCommerceDetailsFragment;

public class SimpleCommerceDetailsActivity extends AppCompatActivity {

    private static final String COMMERCE_ID_EXTRA = "commerce_id";
    private static final String COMMERCE_EXTRA = "commerce";

    private CommerceDTO mCommerce;

    public static Intent newIntent(Context context, String commerceId) {
        return new Intent(context, SimpleCommerceDetailsActivity.class).putExtra(COMMERCE_ID_EXTRA, commerceId);
    }

    public static Intent newIntent(Context context, CommerceDTO commerce) {
        // Chains to the id-only overload, so both extras are set. For example, a commerce with id
        // "42" gives COMMERCE_ID_EXTRA "42" plus the commerce's JSON.
        return newIntent(context, commerce.getId()).putExtra(COMMERCE_EXTRA, new Gson().toJson(commerce));
    }

    static void showFragment(AppCompatActivity activity, Bundle savedInstanceState, Fragment fragment) {
        activity.setContentView(R.layout.activity_commerce_fragment);
        activity.setSupportActionBar(activity.findViewById(R.id.toolbar));
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, and adding it again would stack a second copy in the
        // container.
        if (savedInstanceState == null) {
            activity.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String commerce = getIntent().getStringExtra(COMMERCE_EXTRA);
        // When only the id was passed, the menu relies on the commerce already held in the
        // session.
        mCommerce = commerce != null ? new Gson().fromJson(commerce, CommerceDTO.class) : IxberioSession.getInstance().getCommerce();
        // The fragment gets the JSON string, not the parsed mCommerce, so it parses or looks up
        // the commerce itself.
        showFragment(this, savedInstanceState,
                SimpleCommerceDetailsFragment.newInstance(commerce, getIntent().getStringExtra(COMMERCE_ID_EXTRA)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The single action is added only when a commerce is known, so the more-info screen is
        // offered only with a commerce to show.
        if (mCommerce != null) {
            menu.add(R.string.commerce_more_info).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No check on which item was tapped: any selection opens the more-info screen for
        // mCommerce.
        startActivity(CommerceMoreInfoActivity.newIntent(this, mCommerce));
        return true;
    }
}
