/*
 * Shows a commerce's rewards as a list built by PromotionsListActivity, with the customer's points
 * balance shown above it. The balance travels as Gson JSON in the BALANCE_EXTRA extra and is
 * parsed in onCreate. It is passed to RewardDetailsActivity when a row is tapped and replaced from
 * that screen's result. A RESULT_OK from the details screen redraws the list and is passed on to
 * this activity's own caller.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public class RewardsListActivity extends PromotionsListActivity {

    private BalanceDTO mBalance;

    public static Intent createIntent(Context context, List<PromotionDTO> rewards, BalanceDTO balance,
                                      String commerceId, String currency, String logoUrl) {
        // Starts from the parent's intent, keeping its extras, then points it at this class and
        // adds the balance JSON.
        return PromotionsListActivity.createIntent(context, rewards, commerceId, logoUrl)
                .setClass(context, RewardsListActivity.class)
                .putExtra(PromotionDetailsActivity.BALANCE_EXTRA, new Gson().toJson(balance));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Parsed before super.onCreate, so mBalance is already set for any showList call made
        // while the parent sets up.
        mBalance = new Gson().fromJson(getIntent().getStringExtra(PromotionDetailsActivity.BALANCE_EXTRA), BalanceDTO.class);
        super.onCreate(savedInstanceState);
        setTitle(R.string.home_rewards);
    }

    @Override
    void showList() {
        // The balance line is refreshed with the current points on every redraw, before the parent
        // draws the rows.
        TextView balanceTextView = findViewById(R.id.promotions_balance);
        balanceTextView.setVisibility(View.VISIBLE);
        balanceTextView.setText(getString(R.string.details_have_kliks, mBalance.getPoints()));
        super.showList();
    }

    @Override
    String getLabel(PromotionDTO reward) {
        // For example, a reward titled "Coffee" with 50 kliks becomes "Coffee · " followed by
        // details_kliks formatted with 50.
        return reward.getTitle() + " · " + getString(R.string.details_kliks, reward.getKliks());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The details screen gets the tapped promotion and the current balance, and its answer
        // comes back through onActivityResult.
        startActivityForResult(RewardDetailsActivity.createIntent(this, mPromotions.get(position), mBalance, getLogoUrl()), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the returned JSON replaces the balance and the list is redrawn with the new
        // points. RESULT_OK is then set so this screen's caller receives it too.
        if (resultCode == RESULT_OK) {
            mBalance = new Gson().fromJson(data.getStringExtra(PromotionDetailsActivity.BALANCE_EXTRA), BalanceDTO.class);
            showList();
            setResult(RESULT_OK);
        }
    }
}
