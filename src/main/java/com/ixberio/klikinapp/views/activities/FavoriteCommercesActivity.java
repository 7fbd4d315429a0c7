/*
 * Lists the franchise's commerces through FavoriteCommercesListPresenter. initPresenter starts a
 * search for all of them, and the presenter fills the adapter through setCommerces. When the
 * presenter calls showConfirmationAccountScreen, the email from the starting intent and the chosen
 * commerce build a two-screen stack, and this activity finishes.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesListPresenter;
import com.ixberio.klikinapp.mvp.views.FavoriteCommercesListView;
import com.ixberio.klikinapp.views.adapters.CommerceAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A new Facebook user picks a favourite commerce of the franchise, then confirms the account.
 */
public class FavoriteCommercesActivity extends BaseActivity implements FavoriteCommercesListView {

    private static final String EXTRA_EMAIL = "extra.email";

    @Inject
    FavoriteCommercesListPresenter mPresenter;

    private CommerceAdapter mAdapter;

    public static Intent newIntent(Context context, String email) {
        return new Intent(context, FavoriteCommercesActivity.class).putExtra(EXTRA_EMAIL, email);
    }

    /**
     * The account confirmation: the session customer's account screen, over the home of the chosen
     * commerce (or the franchise home without one).
     */
    static Intent[] confirmationIntents(Context context, String email, CommerceDTO commerce) {
        // Needs a customer already in the session. The email is written onto that session object
        // itself before it is passed to the account screen.
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        customer.setEmail(email);
        // startActivities puts the last intent on top, so the account screen opens over the home
        // screen and back leads to the home.
        return new Intent[]{
                commerce != null ? SingleHomeActivity.createIntent(context, commerce.getId(), true) : HomeActivity.newIntent(context),
                MyAccountActivity.newIntent(context, customer)};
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
        setContentView(R.layout.activity_favorite_commerces);
        // CommerceAdapter.showIn builds the adapter with this presenter; setCommerces and
        // clearList later only swap its data.
        mAdapter = CommerceAdapter.showIn(this, mPresenter);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // Results arrive later through setCommerces.
        mPresenter.searchAllCommerces();
    }

    @Override
    FavoriteCommercesListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void clearList() {
        // Clears with an empty list rather than null.
        mAdapter.setCommerces(new ArrayList<>());
    }

    @Override
    public void setCommerces(List<CommerceDTO> commerces) {
        mAdapter.setCommerces(commerces);
    }

    @Override
    public void showConfirmationAccountScreen(CommerceDTO commerce) {
        startActivities(confirmationIntents(this, getIntent().getStringExtra(EXTRA_EMAIL), commerce));
        // Finished so that back from the new stack does not return to this picker.
        finish();
    }
}
