/*
 * Edit screen for the customer's name, last name and phone, with the email shown read-only.
 * newIntent serialises the CustomerDTO to JSON with Gson into an extra. initPresenter parses it
 * back and hands it to MyAccountPresenter, which is expected to call showCustomer to fill the
 * fields. Save sends the three texts to the presenter, and onCustomerSaved closes the screen.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.mvp.presenters.MyAccountPresenter;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.mvp.views.MyAccountView;

import javax.inject.Inject;

public class MyAccountActivity extends BaseActivity implements MyAccountView {

    /**
     * Carries the customer as a JSON string. The writer, newIntent, and the reader, initPresenter,
     * must agree on both the key and the Gson mapping.
     */
    private static final String EXTRA_CUSTOMER = "extras.customer";

    @Inject
    MyAccountPresenter mPresenter;

    private TextView mEmailText;
    private TextView mNameText;
    private TextView mLastNameText;
    private TextView mPhoneText;

    public static Intent newIntent(Context context, CustomerDTO customer) {
        // The customer is converted to a JSON string here and turned back into a CustomerDTO in
        // initPresenter, so the screen works with its own CustomerDTO built from that string.
        return new Intent(context, MyAccountActivity.class).putExtra(EXTRA_CUSTOMER, new Gson().toJson(customer));
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();

        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_my_account);
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(R.string.nav_my_account);
        mEmailText = findViewById(R.id.account_email_text);
        mNameText = findViewById(R.id.account_name_edit);
        mLastNameText = findViewById(R.id.account_last_name_edit);
        mPhoneText = findViewById(R.id.account_phone_edit);
        // The values are sent untrimmed; any cleanup or validation is left to the presenter.
        findViewById(R.id.account_save_button).setOnClickListener(v -> mPresenter.saveCustomer(
                mNameText.getText().toString(), mLastNameText.getText().toString(), mPhoneText.getText().toString()));
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        // The view is attached before setCustomer, so a presenter that calls showCustomer right
        // away finds a view to update.
        mPresenter.setCustomer(new Gson().fromJson(getIntent().getStringExtra(EXTRA_CUSTOMER), CustomerDTO.class));
    }

    @Override
    Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showCustomer(CustomerDTO customer) {
        mEmailText.setText(customer.getEmail());
        mNameText.setText(customer.getName());
        mLastNameText.setText(customer.getLastName());
        mPhoneText.setText(customer.getPhone());
    }

    @Override
    public void onCustomerSaved() {
        // Closing on save returns to the previous screen, with no result set.
        finish();
    }
}
