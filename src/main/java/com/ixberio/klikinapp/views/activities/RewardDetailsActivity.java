/*
 * Shows a reward with the promotion layout plus a kliks line and a redeem button, both driven by
 * the presenter. initUi reuses PromotionDetailsActivity.showPromotion and keeps the decoded
 * reward; initPresenter then gives that reward and the balance from the intent to
 * RewardDetailsPresenter, so initUi must run first. The presenter answers through showKliks,
 * setRedeemEnabled and showRedeemed.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.RewardDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.RewardDetailsView;

import javax.inject.Inject;

public class RewardDetailsActivity extends BaseActivity implements RewardDetailsView {

    @Inject
    RewardDetailsPresenter mPresenter;

    private PromotionDTO mReward;
    private TextView mKliksTextView;
    private Button mRedeemButton;

    public static Intent createIntent(Context context, PromotionDTO reward, BalanceDTO balance, String logoUrl) {
        // Builds the promotion intent with all its extras, then only swaps the target class, so
        // both screens read the same keys.
        return PromotionDetailsActivity.createIntent(context, reward, balance, logoUrl)
                .setClass(context, RewardDetailsActivity.class);
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        mReward = PromotionDetailsActivity.showPromotion(this);
        mKliksTextView = findViewById(R.id.reward_kliks);
        // Both views belong to the shared layout; this screen makes them visible, while the plain
        // promotion screen never touches them.
        mKliksTextView.setVisibility(View.VISIBLE);
        mRedeemButton = findViewById(R.id.reward_redeem_button);
        mRedeemButton.setVisibility(View.VISIBLE);
        mRedeemButton.setOnClickListener(v -> mPresenter.redeem());
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        mPresenter.setReward(mReward, new Gson().fromJson(getIntent().getStringExtra(PromotionDetailsActivity.BALANCE_EXTRA), BalanceDTO.class));
    }

    @Override
    RewardDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showKliks(int kliks, int balance) {
        // Joins the reward's cost and the user's balance into one line, e.g. kliks 50 and balance
        // 120 give both phrases separated by a middle dot.
        mKliksTextView.setText(getString(R.string.details_kliks, kliks) + " · " + getString(R.string.details_have_kliks, balance));
    }

    @Override
    public void setRedeemEnabled(boolean enabled) {
        mRedeemButton.setEnabled(enabled);
    }

    @Override
    public void showRedeemed(BalanceDTO balance) {
        mRedeemButton.setText(R.string.reward_redeemed);
        // The new balance goes back as JSON under the same balance key for the opener to read; the
        // screen itself stays open after redeeming.
        setResult(RESULT_OK, new Intent().putExtra(PromotionDetailsActivity.BALANCE_EXTRA, new Gson().toJson(balance)));
    }
}
