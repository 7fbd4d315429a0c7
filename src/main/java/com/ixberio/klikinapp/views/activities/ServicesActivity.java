/*
 * Lists the bookable services of a commerce and hands the chosen one to NewBookingActivity. The
 * commerce and booking config arrive as Gson JSON extras, are parsed once in onCreate and kept in
 * fields. The config's service list feeds ServicesListAdapter, which calls back onServiceSelected.
 * When the booking screen returns RESULT_OK, this screen passes RESULT_OK up and closes, so a
 * finished booking leaves no services list behind.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;
import com.ixberio.klikinapp.views.adapters.ServicesListAdapter;

import java.util.ArrayList;

public class ServicesActivity extends AppCompatActivity implements ServicesListAdapter.Callbacks {

    /**
     * The keys are private, so newIntent is the way shown to build a start intent that carries
     * both extras.
     */
    private static final String EXTRA_COMMERCE = "extra.commerce";
    private static final String EXTRA_CONFIG = "extra.config";

    private CommerceDTO mCommerce;
    private BookingConfigDTO mConfig;

    public static Intent newIntent(Context context, CommerceDTO commerce, BookingConfigDTO config) {
        return new Intent(context, ServicesActivity.class)
                .putExtra(EXTRA_COMMERCE, new Gson().toJson(commerce))
                .putExtra(EXTRA_CONFIG, new Gson().toJson(config));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services);
        mCommerce = new Gson().fromJson(getIntent().getStringExtra(EXTRA_COMMERCE), CommerceDTO.class);
        mConfig = new Gson().fromJson(getIntent().getStringExtra(EXTRA_CONFIG), BookingConfigDTO.class);
        RecyclerView list = findViewById(R.id.services_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // A null service list becomes an empty ArrayList, so the adapter is never given null and
        // the screen just shows no rows.
        list.setAdapter(new ServicesListAdapter(this,
                mConfig.getServices() != null ? mConfig.getServices() : new ArrayList<>(), this));
    }

    @Override
    public void onServiceSelected(ServiceDTO service) {
        // The whole commerce and config go along with the chosen service, so the booking screen
        // needs no further lookup.
        startActivityForResult(NewBookingActivity.newIntent(this, mCommerce, mConfig, service), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the booking, leaves this list open for another
        // choice.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
