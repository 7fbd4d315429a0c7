/*
 * Displays one promotion read from intent extras. The static showPromotion does all the work on
 * any AppCompatActivity, so RewardDetailsActivity reuses it with the same layout and extras.
 * createIntent packs the promotion and the balance as Gson JSON and the logo URL as a plain
 * string.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.squareup.picasso.Picasso;

public class PromotionDetailsActivity extends AppCompatActivity {

    /**
     * Package-private so PromotionsListActivity and RewardDetailsActivity write and read the same
     * keys.
     */
    static final String PROMOTION_EXTRA = "promotion";
    static final String BALANCE_EXTRA = "balance";
    static final String LOGO_EXTRA = "logo_url";

    public static Intent createIntent(Context context, PromotionDTO promotion, BalanceDTO balance, String logoUrl) {
        return new Intent(context, PromotionDetailsActivity.class)
                .putExtra(PROMOTION_EXTRA, new Gson().toJson(promotion))
                .putExtra(BALANCE_EXTRA, new Gson().toJson(balance))
                .putExtra(LOGO_EXTRA, logoUrl);
    }

    /**
     * Decodes the promotion, inflates the layout, then fills toolbar, title, description, logo and
     * photo, returning the decoded promotion for the caller to keep. setContentView has to come
     * before every findViewById here.
     */
    static PromotionDTO showPromotion(AppCompatActivity activity) {
        PromotionDTO promotion = new Gson().fromJson(activity.getIntent().getStringExtra(PROMOTION_EXTRA), PromotionDTO.class);
        activity.setContentView(R.layout.activity_promotion_details);
        activity.setSupportActionBar(activity.findViewById(R.id.toolbar));
        activity.setTitle(promotion.getTitle());
        ((TextView) activity.findViewById(R.id.promotion_description)).setText(promotion.getDescription());
        // The launcher icon shows in place of the logo until the image loads.
        Picasso.with(activity).load(activity.getIntent().getStringExtra(LOGO_EXTRA)).placeholder(R.mipmap.ic_launcher)
                .into((ImageView) activity.findViewById(R.id.promotion_logo));
        ImageView photoImageView = activity.findViewById(R.id.promotion_photo);
        // Without a first photo the image view is set to GONE, so it takes no space instead of
        // staying empty.
        if (promotion.getFirstPhoto() != null) {
            Picasso.with(activity).load(promotion.getFirstPhoto().getUrl()).placeholder(R.drawable.booking_background).into(photoImageView);
        } else {
            photoImageView.setVisibility(View.GONE);
        }
        return promotion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The balance extra is not read on this plain screen.
        showPromotion(this);
    }
}
