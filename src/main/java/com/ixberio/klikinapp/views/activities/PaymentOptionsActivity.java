/*
 * Lets the user enter or confirm an amount and choose a payment method, then hands the edited
 * payment to the presenter. The PaymentDTO travels as Gson JSON in the intent, is decoded in
 * initUi, changed in pay and passed to PaymentPresenter.pay. The presenter answers through
 * showCardPayment, which opens the card page for a result, or through showPaymentDone.
 * initPresenter uses the injected presenter, so initInjector must have run before it. A RESULT_OK
 * from the card page, or a dismissed done dialog, closes this screen with RESULT_OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.presenters.PaymentPresenter;
import com.ixberio.klikinapp.mvp.views.PaymentView;

import java.util.Locale;

import javax.inject.Inject;

public class PaymentOptionsActivity extends BaseActivity implements PaymentView {

    private static final String EXTRA_PAYMENT = "extra.payment";
    private static final String EXTRA_FIXED_AMOUNT = "extra.fixed_amount";

    @Inject
    PaymentPresenter mPresenter;

    private PaymentDTO mPayment;
    private EditText mAmountEditText;
    private RadioGroup mMethodsGroup;

    public static Intent newIntent(Context context, PaymentDTO payment, boolean fixedAmount) {
        return newIntent(context, PaymentOptionsActivity.class, payment, fixedAmount);
    }

    /**
     * Package-private so a subclass such as PaymentTypeActivity can reuse the same extras under
     * its own screen class; the payment goes in as a JSON string.
     */
    static Intent newIntent(Context context, Class<?> screen, PaymentDTO payment, boolean fixedAmount) {
        return new Intent(context, screen)
                .putExtra(EXTRA_PAYMENT, new Gson().toJson(payment))
                .putExtra(EXTRA_FIXED_AMOUNT, fixedAmount);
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
        setContentView(R.layout.activity_payment);
        mPayment = new Gson().fromJson(getIntent().getStringExtra(EXTRA_PAYMENT), PaymentDTO.class);
        mAmountEditText = findViewById(R.id.payment_amount);
        mMethodsGroup = findViewById(R.id.payment_methods);
        TextView commerceTextView = findViewById(R.id.payment_commerce);
        if (mPayment.getCommerce() != null) {
            commerceTextView.setText(mPayment.getCommerce().getName());
        }
        if (getIntent().getBooleanExtra(EXTRA_FIXED_AMOUNT, false)) {
            // The amount is held in hundredths of the currency unit, so 1250 is shown as "12.50";
            // Locale.US keeps a dot separator on any device, and the field is disabled so pay
            // reads back this same text.
            mAmountEditText.setText(String.format(Locale.US, "%.2f", mPayment.getAmount() * 0.01f));
            mAmountEditText.setEnabled(false);
        }
        // Preselects the button that matches the stored method; any other method, such as "CASH",
        // leaves the group as the layout defines it.
        if ("APP".equals(mPayment.getMethod())) {
            mMethodsGroup.check(R.id.payment_card);
        } else if ("MASTERPASS".equals(mPayment.getMethod())) {
            mMethodsGroup.check(R.id.payment_masterpass);
        }
        findViewById(R.id.payment_pay).setOnClickListener(v -> pay());
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    PaymentPresenter getPresenter() {
        return mPresenter;
    }

    private void pay() {
        long amount;
        try {
            // Commas become dots so "12,50" parses like "12.50" and gives 1250. Rounding matters:
            // 0.29 * 100 is 28.999999999999996 as a double, so Math.round gives 29 where a cast
            // would give 28.
            amount = Math.round(Double.parseDouble(mAmountEditText.getText().toString().replace(',', '.')) * 100);
        } catch (NumberFormatException e) {
            // Empty or unparsable text sends an amount of 0 instead of stopping; the presenter
            // receives it unchanged.
            amount = 0;
        }
        int checked = mMethodsGroup.getCheckedRadioButtonId();
        mPayment.setAmount(amount);
        // Maps the checked button back to a method string; no selection (-1) or any other button
        // falls through to "CASH".
        mPayment.setMethod(checked == R.id.payment_card ? "APP" : checked == R.id.payment_masterpass ? "MASTERPASS" : "CASH");
        mPresenter.pay(mPayment);
    }

    @Override
    public void showCardPayment(PaymentDTO payment) {
        // Started for a result so onActivityResult learns whether the card page reached its ok
        // URL; no order is passed.
        startActivityForResult(PaymentWebViewActivity.newIntent(this, payment, null), 0);
    }

    @Override
    public void showPaymentDone(PaymentDTO payment) {
        // The result is set before the dialog appears, so it already stands whichever way the
        // screen is left; dismissing the dialog finishes the screen.
        setResult(RESULT_OK);
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.payment_done, payment.getAmount() * 0.01f,
                        new Currency(payment.getCurrency()).getLocaleValue(this), payment.getKliks()))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(d -> finish())
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is passed on; a cancelled card page leaves this screen open with the pay
        // button still available.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
