/*
 * Six TextInputLayouts hold the contact fields; initPresenter decodes the order, payment and
 * config extras into the presenter before its onCreate. The presenter drives the view through the
 * field setters, the show/hide error pairs and the zip visibility switch. Continue sends the raw
 * field text to updateContact. Afterwards the presenter calls showPaymentConfirmation or
 * showPaymentScreen, each of which hides progress and opens a screen for a result, and any OK
 * result closes this screen with OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.presenters.OrderContactPresenter;
import com.ixberio.klikinapp.mvp.views.OrderContactView;

import javax.inject.Inject;

/**
 * Contact and address for a delivery order. Saving creates the order and, when needed, the
 * payment.
 */
public class OrderContactActivity extends BaseActivity implements OrderContactView {

    private static final String EXTRA_ORDER = "extras.order";
    private static final String EXTRA_PAYMENT = "extras.payment";
    private static final String EXTRA_CONFIG = "extras.config";

    @Inject
    OrderContactPresenter mPresenter;

    /**
     * Assigned in initUi; the view methods below dereference them, so the presenter must not call
     * them before initUi has run.
     */
    private TextInputLayout mNameLayout;
    private TextInputLayout mEmailLayout;
    private TextInputLayout mPhoneLayout;
    private TextInputLayout mAddressLayout;
    private TextInputLayout mCityLayout;
    private TextInputLayout mZipLayout;

    public static Intent newIntent(Context context, OrderDTO order, PaymentDTO payment, OrderConfigDTO config) {
        Gson gson = new Gson();
        return new Intent(context, OrderContactActivity.class)
                .putExtra(EXTRA_ORDER, gson.toJson(order))
                .putExtra(EXTRA_PAYMENT, gson.toJson(payment))
                .putExtra(EXTRA_CONFIG, gson.toJson(config));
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
        setContentView(R.layout.activity_order_contact);
        mNameLayout = findViewById(R.id.contact_name_layout);
        mEmailLayout = findViewById(R.id.contact_email_layout);
        mPhoneLayout = findViewById(R.id.contact_phone_layout);
        mAddressLayout = findViewById(R.id.contact_address_layout);
        mCityLayout = findViewById(R.id.contact_city_layout);
        mZipLayout = findViewById(R.id.contact_zip_layout);
        // Values are passed untrimmed and in a fixed order: name, email, phone, address, city,
        // zip; any checking happens in the presenter.
        findViewById(R.id.contact_continue_button).setOnClickListener(v -> mPresenter.updateContact(text(mNameLayout),
                text(mEmailLayout), text(mPhoneLayout), text(mAddressLayout), text(mCityLayout), text(mZipLayout)));
    }

    @Override
    void initPresenter() {
        Gson gson = new Gson();
        mPresenter.attachView(this);
        // setExtras runs before onCreate, so the presenter already holds the order, payment and
        // config when onCreate runs.
        mPresenter.setExtras(gson.fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class),
                gson.fromJson(getIntent().getStringExtra(EXTRA_PAYMENT), PaymentDTO.class),
                gson.fromJson(getIntent().getStringExtra(EXTRA_CONFIG), OrderConfigDTO.class));
        mPresenter.onCreate();
    }

    @Override
    OrderContactPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result closes this screen with OK, whichever of the two screens returned it.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Each layout is expected to wrap an EditText; getEditText returns null otherwise and this
     * call would throw.
     */
    private static String text(TextInputLayout layout) {
        return layout.getEditText().getText().toString();
    }

    private static void setText(TextInputLayout layout, String text) {
        layout.getEditText().setText(text);
    }

    @Override
    public void showZip() {
        mZipLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideZip() {
        // GONE also frees the field's space in the layout, unlike INVISIBLE.
        mZipLayout.setVisibility(View.GONE);
    }

    @Override
    public void setName(String name) {
        setText(mNameLayout, name);
    }

    @Override
    public void setEmail(String email) {
        setText(mEmailLayout, email);
    }

    @Override
    public void setPhone(String phone) {
        setText(mPhoneLayout, phone);
    }

    @Override
    public void setAddress(String address) {
        setText(mAddressLayout, address);
    }

    @Override
    public void setCity(String city) {
        setText(mCityLayout, city);
    }

    @Override
    public void setZip(String zip) {
        setText(mZipLayout, zip);
    }

    @Override
    public void showNameError() {
        // Name, address and city share the generic empty-field message, while email, phone and zip
        // have their own messages.
        mNameLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void hideNameError() {
        // Passing null clears the error text under the field.
        mNameLayout.setError(null);
    }

    @Override
    public void showEmailError() {
        mEmailLayout.setError(getString(R.string.contact_email_error));
    }

    @Override
    public void hideEmailError() {
        mEmailLayout.setError(null);
    }

    @Override
    public void showPhoneError() {
        mPhoneLayout.setError(getString(R.string.contact_phone_error));
    }

    @Override
    public void hidePhoneError() {
        mPhoneLayout.setError(null);
    }

    @Override
    public void showAddressError() {
        mAddressLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void hideAddressError() {
        mAddressLayout.setError(null);
    }

    @Override
    public void showCityError() {
        mCityLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void hideCityError() {
        mCityLayout.setError(null);
    }

    @Override
    public void showZipError() {
        mZipLayout.setError(getString(R.string.contact_zip_error));
    }

    @Override
    public void hideZipError() {
        mZipLayout.setError(null);
    }

    @Override
    public void showPaymentConfirmation(String transactionId, OrderDTO order) {
        // Progress is hidden before leaving; both follow-up screens use request code 1, which
        // onActivityResult does not check.
        hideProgress();
        startActivityForResult(PaymentSuccessActivity.newIntent(this, transactionId, order), 1);
    }

    @Override
    public void showPaymentScreen(PaymentDTO payment, OrderDTO order) {
        hideProgress();
        startActivityForResult(PaymentWebViewActivity.newIntent(this, payment, order), 1);
    }
}
