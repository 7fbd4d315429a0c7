/*
 * Lists promotions passed as a Gson JSON array and opens the detail screen for the tapped row,
 * passing the logo URL along. showList, getLabel and getLogoUrl are package-private, overridable
 * hooks, so a subclass can change the labels or the list. mPromotions both builds the labels and
 * is read by position on click, so the rows and the list stay in the same order.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public class PromotionsListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private static final String PROMOTIONS_EXTRA = "promotions";

    List<PromotionDTO> mPromotions;
    private ListView mListView;

    /**
     * commerceId is not stored; the logo URL is kept under the detail screen's key so it can be
     * passed on unchanged.
     */
    public static Intent createIntent(Context context, List<PromotionDTO> promotions, String commerceId, String logoUrl) {
        return new Intent(context, PromotionsListActivity.class)
                .putExtra(PROMOTIONS_EXTRA, new Gson().toJson(promotions))
                .putExtra(PromotionDetailsActivity.LOGO_EXTRA, logoUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotions_list);
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(R.string.home_promotions);
        // The TypeToken keeps the element type, so Gson builds PromotionDTO objects rather than
        // generic maps.
        mPromotions = new Gson().fromJson(getIntent().getStringExtra(PROMOTIONS_EXTRA), new TypeToken<List<PromotionDTO>>() {}.getType());
        mListView = findViewById(R.id.promotions_list);
        mListView.setOnItemClickListener(this);
        showList();
    }

    void showList() {
        // Labels are mapped in list order, so row N is mPromotions.get(N) when onItemClick runs.
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                Stream.of(mPromotions).map(this::getLabel).collect(Collectors.toList())));
    }

    String getLabel(PromotionDTO promotion) {
        return promotion.getTitle();
    }

    String getLogoUrl() {
        return getIntent().getStringExtra(PromotionDetailsActivity.LOGO_EXTRA);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The balance is passed as null; PromotionDetailsActivity does not read it.
        startActivity(PromotionDetailsActivity.createIntent(this, mPromotions.get(position), null, getLogoUrl()));
    }
}
