/*
 * Shows the checkout step of a cart (subtotal, delivery fee, tip, discounts, promotional code,
 * order comments and payment method) and sends the user on to the promotions screen. newIntent
 * packs the order, payment, config and promotion lists into JSON string extras. initPresenter
 * decodes them with Gson and loads them into CartCheckoutPresenter, which fills the screen through
 * the view methods here. User actions such as choosing a payment method, selecting discount
 * options, entering a code or pressing continue are forwarded to the presenter. Amounts from the
 * presenter are multiplied by 0.01 before formatting. When the promotions screen returns
 * RESULT_OK, this activity passes RESULT_OK on to its own caller and closes.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.constants.PaymentMethod;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderDiscountDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.CartCheckoutPresenter;
import com.ixberio.klikinapp.mvp.views.CartCheckoutView;
import com.ixberio.klikinapp.views.custom.NumberPicker;
import com.ixberio.klikinapp.views.fragments.dialogs.PaymentMethodDialog;
import com.ixberio.klikinapp.views.holders.DiscountOptionListItemViewHolder;

import java.util.List;

import javax.inject.Inject;

public class CartCheckoutActivity extends BaseActivity implements CartCheckoutView,
        PaymentMethodDialog.MethodSelectionListener, DiscountOptionListItemViewHolder.Callbacks {

    /**
     * Extra keys for the JSON strings written by newIntent and read back in initPresenter. Both
     * sides must use the same key for each value.
     */
    private static final String EXTRA_PAYMENT = "extras.payment";
    private static final String EXTRA_CONFIG = "extras.config";
    private static final String EXTRA_ORDER = "extras.order";
    private static final String EXTRA_GIFT_PROMOTIONS = "extras.gift_promotions";
    private static final String EXTRA_REWARD_PROMOTIONS = "extras.reward_promotions";
    private static final String EXTRA_REGULAR_PROMOTIONS = "extras.regular_promotions";
    private static final String EXTRA_FIRST_ORDER_PROMOTION = "extras.first_order_promotion";

    // Request codes
    private static final int REQUEST_CART_PROMOTION = 1;

    /**
     * Injected in initInjector and null before that, so nothing may use it earlier.
     */
    @Inject
    CartCheckoutPresenter mPresenter;

    /**
     * Bound views are filled by ButterKnife.bind in initUi and cleared by the view binder's
     * unbind. They must stay non-private so the binder can assign them.
     */
    @Bind(R.id.payment_method_layout)
    ViewGroup mPaymentMethodLayout;

    @Bind(R.id.payment_method_text_view)
    TextView mPaymentMethodTextView;

    @Bind(R.id.cart_details_subtotal_label_text_view)
    TextView mCartDetailsSubtotalLabelTextView;
    @Bind(R.id.cart_details_subtotal_text_view)
    TextView mCartDetailsSubtotalTextView;

    @Bind(R.id.cart_details_delivery_label_text_view)
    TextView mCartDetailsDeliveryLabelTextView;
    @Bind(R.id.cart_details_delivery_text_view)
    TextView mCartDetailsDeliveryTextView;

    @Bind(R.id.cart_details_free_delivery_message_text_view)
    TextView mCartDetailsFreeDeliveryMessageTextView;

    @Bind(R.id.cart_details_tip_label)
    TextView mCartDetailsTipLabelTextView;
    /**
     * Handed to the presenter in initPresenter. Apart from that, this class only toggles its
     * visibility.
     */
    @Bind(R.id.cart_details_tip_picker)
    NumberPicker mCartDetailsTipNumberPicker;
    @Bind(R.id.cart_details_tip_value_text_view)
    TextView mCartDetailsTipValueTextView;

    @Bind(R.id.cart_discount_label_text_view)
    TextView mCartDiscountLabelTextView;
    /**
     * Holds one inflated option per discount accepted by addDiscount. Its visibility decides
     * whether disableDiscountCodes leaves the discount label alone.
     */
    @Bind(R.id.cart_discounts_radio_group)
    RadioGroup mCartDiscountsRadioGroup;
    @Bind(R.id.cart_promotional_code_label_text_view)
    TextView mCartPromotionalCodeLabelTextView;
    @Bind(R.id.cart_promotional_code_text_input_layout)
    TextInputLayout mCartPromotionalCodeTextInputLayout;
    @Bind(R.id.cart_promotional_code_edit_text)
    EditText mCartPromotionalCodeEditText;
    @Bind(R.id.verify_discount_code_button)
    Button mVerifyDiscountCodeButton;
    @Bind(R.id.verify_discount_progress_bar)
    ProgressBar mVerifyDiscountProgressBar;

    @Bind(R.id.order_comments_edit_text)
    EditText orderCommentsEditText;
    @Bind(R.id.cart_price_text_view)
    TextView mCartPriceTextView;

    /**
     * Promotions decoded from the intent, kept only to be passed to the presenter. Each may be
     * null when its extra held JSON null.
     */
    private List<PromotionDTO> mGiftPromotions;
    private List<PromotionDTO> mRewardPromotions;
    private List<PromotionDTO> mRegularPromotions;
    private PromotionDTO mFirstOrderPromotion;

    /**
     * Creates a new intent to launch this activity with the given order, payment, config and
     * promotions, serialized as JSON extras.
     *
     * @param context The context to use when getting the intent.
     * @param order   The order to send to the activity.
     * @return The intent built to call the activity with.
     */

    public static Intent newIntent(Context context, OrderDTO order, PaymentDTO payment, OrderConfigDTO config,
                                   List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions,
                                   List<PromotionDTO> regularPromotions, PromotionDTO firstOrderPromotion) {
        // Every value is written as a JSON string. A null argument is therefore stored as the text
        // null and decodes back to null in initPresenter.
        Intent activityIntent = new Intent(context, CartCheckoutActivity.class);

        activityIntent.putExtra(EXTRA_PAYMENT, new Gson().toJson(payment));
        activityIntent.putExtra(EXTRA_CONFIG, new Gson().toJson(config));
        activityIntent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
        activityIntent.putExtra(EXTRA_GIFT_PROMOTIONS, new Gson().toJson(giftPromotions));
        activityIntent.putExtra(EXTRA_REWARD_PROMOTIONS, new Gson().toJson(rewardPromotions));
        activityIntent.putExtra(EXTRA_REGULAR_PROMOTIONS, new Gson().toJson(regularPromotions));
        activityIntent.putExtra(EXTRA_FIRST_ORDER_PROMOTION, new Gson().toJson(firstOrderPromotion));

        return activityIntent;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return the new extras.
        setIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the promotions screen started by showPromotionsScreen acts
        // here: the result is passed on and this checkout closes. Any other result leaves the
        // screen open.
        if (resultCode == RESULT_OK && REQUEST_CART_PROMOTION == requestCode) {
            setResult(RESULT_OK);
            finish();
        }
    }
    /* ************************************************************************************ */
    /* ********************************** INITIALIZATION ********************************** */
    /* ************************************************************************************ */

    @Override
    void initInjector() {
        // Builds the activity component from the application's shared component plus a module
        // wrapping this activity, then injects mPresenter.
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        // The layout must be set before ButterKnife.bind, because every bound id is required to
        // exist.
        setContentView(R.layout.activity_cart_checkout);
        ButterKnife.bind(this);

        mCartPromotionalCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Any edit removes an error set by showDiscountCodeVerificationError, so a stale
                // message does not stay on a code being retyped.
                if (mCartPromotionalCodeTextInputLayout.isErrorEnabled()) {
                    mCartPromotionalCodeTextInputLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Forces the code to upper case, so typing abc becomes ABC. setText calls this
                // watcher again, but by then the text equals its upper-case form, so the second
                // pass skips this block and the recursion stops.
                if (!s.toString().equals(s.toString().toUpperCase())) {
                    int start = mCartPromotionalCodeEditText.getSelectionStart();
                    int end = mCartPromotionalCodeEditText.getSelectionEnd();
                    mCartPromotionalCodeEditText.setText(s.toString().toUpperCase());
                    // setText moves the cursor, so the earlier selection is restored to keep
                    // typing at the same spot.
                    mCartPromotionalCodeEditText.setSelection(start, end);
                }
                // The verify button is enabled exactly when some code is present. For example,
                // deleting the last letter disables it.
                mVerifyDiscountCodeButton.setEnabled(!mCartPromotionalCodeEditText.getText().toString().isEmpty());
            }
        });

        mCartPromotionalCodeEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action verifies just as the button does. Returning false
                // leaves the event unconsumed, so the default handling of the action still runs.
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    verifyDiscountCode(mCartPromotionalCodeEditText.getText().toString());
                }
                return false;
            }
        });
    }

    @Override
    void initPresenter() {
        // Attaches the view and creates the presenter before any setter is called. This depends on
        // initInjector and initUi having run already, since it uses mPresenter and the tip picker.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // Gson returns null for a missing extra or for the stored text null. An absent order skips
        // all of the setup below and leaves the layout in its default state.
        OrderDTO order = new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class);
        if (null != order) {
            // Config
            mPresenter.setOrderConfig(new Gson().fromJson(getIntent().getStringExtra(EXTRA_CONFIG), OrderConfigDTO.class));
            // Order
            mPresenter.setOrder(order);
            // Promotions
            mGiftPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_GIFT_PROMOTIONS), new TypeToken<List<PromotionDTO>>() {
            }.getType());
            mRewardPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_REWARD_PROMOTIONS), new TypeToken<List<PromotionDTO>>() {
            }.getType());
            mRegularPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_REGULAR_PROMOTIONS), new TypeToken<List<PromotionDTO>>() {
            }.getType());
            // Unlike the three lists, the first-order promotion is a single object and is decoded
            // as PromotionDTO.
            mFirstOrderPromotion = new Gson().fromJson(getIntent().getStringExtra(EXTRA_FIRST_ORDER_PROMOTION), PromotionDTO.class);
            mPresenter.setGiftPromotions(mGiftPromotions);
            mPresenter.setRewardPromotions(mRewardPromotions);
            mPresenter.setRegularPromotions(mRegularPromotions);
            mPresenter.setFirstOrderPromotion(mFirstOrderPromotion);
            // Payment
            mPresenter.setPayment(new Gson().fromJson(getIntent().getStringExtra(EXTRA_PAYMENT), PaymentDTO.class));
            // Order config
            mPresenter.setTipPicker(mCartDetailsTipNumberPicker);
            // initConfig runs after all setters, so config, order, promotions, payment and tip
            // picker are already in place when it runs.
            mPresenter.initConfig();
            // Requests the payment-method options straight away, just as a tap on the change
            // button would.
            changePaymentMehtod();
        }
    }

    @Override
    CartCheckoutPresenter getPresenter() {
        return mPresenter;
    }

    /* ************************************************************************************ */
    /* *********************************** VIEW METHODS *********************************** */
    /* ************************************************************************************ */

    @Override
    public void updateTipPrice(float value, String currency) {
        // Amounts arrive in hundredths of the currency unit: a value of 250 becomes 2.5 before it
        // is placed into the cart_equals format next to the localized currency name.
        mCartDetailsTipValueTextView.setText(String.format(getString(R.string.cart_equals),
                value * 0.01f, new Currency(currency).getLocaleValue(this)));
    }

    @Override
    public void setDeliveryFees(float deliveryFees, String currency) {
        // Makes the delivery row visible and writes the fee. hideDeliveryFees removes both views
        // again.
        mCartDetailsDeliveryLabelTextView.setVisibility(View.VISIBLE);
        mCartDetailsDeliveryTextView.setVisibility(View.VISIBLE);
        mCartDetailsDeliveryTextView.setText(String.format(getString(R.string.set_price),
                deliveryFees * 0.01f, new Currency(currency).getLocaleValue(this)));
    }

    @Override
    public void hideDeliveryFees() {
        mCartDetailsDeliveryLabelTextView.setVisibility(View.GONE);
        mCartDetailsDeliveryTextView.setVisibility(View.GONE);
    }

    @Override
    public void showFreeDelivery(float price, String currency) {
        mCartDetailsFreeDeliveryMessageTextView.setVisibility(View.VISIBLE);
        // getString with arguments formats the same way String.format does elsewhere, and the
        // price is scaled by 0.01 like every other amount.
        mCartDetailsFreeDeliveryMessageTextView.setText(getString(R.string.cart_free_delivery_fees,
                price * 0.01f, new Currency(currency).getLocaleValue(this)));
    }

    @Override
    public void updateTotal(float total, String currency) {
        // Total and subtotal share the set_price format and the same 0.01 scaling, e.g. 1999 is
        // shown from 19.99.
        mCartPriceTextView.setText(String.format(getString(R.string.set_price), total * 0.01f, new Currency(currency).getLocaleValue(this)));
    }

    @Override
    public void updateSubtotal(float subtotal, String currency) {
        mCartDetailsSubtotalTextView.setText(String.format(getString(R.string.set_price), subtotal * 0.01f, new Currency(currency).getLocaleValue(this)));
    }

    @Override
    public void showTipLayout() {
        mCartDetailsTipLabelTextView.setVisibility(View.VISIBLE);
        mCartDetailsTipNumberPicker.setVisibility(View.VISIBLE);
        mCartDetailsTipValueTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTipLayout() {
        mCartDetailsTipLabelTextView.setVisibility(View.GONE);
        mCartDetailsTipNumberPicker.setVisibility(View.GONE);
        mCartDetailsTipValueTextView.setVisibility(View.GONE);
    }

    @Override
    public void setPaymentMethod(String paymentMethod) {
        // The raw method string is turned into its localized label by PaymentMethod before being
        // inserted into the payment_method text.
        mPaymentMethodTextView.setText(String.format(getString(R.string.payment_method),
                new PaymentMethod(paymentMethod).getLocaleValue(this)));
    }

    @Override
    public void showPaymentMethod(boolean shouldShow) {
        // GONE, not INVISIBLE, so the hidden payment row takes no space.
        mPaymentMethodLayout.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void enableDiscountCodes() {
        mCartDiscountLabelTextView.setVisibility(View.VISIBLE);
        mCartPromotionalCodeLabelTextView.setVisibility(View.VISIBLE);
        mCartPromotionalCodeTextInputLayout.setVisibility(View.VISIBLE);
        mCartPromotionalCodeEditText.setVisibility(View.VISIBLE);
        mVerifyDiscountCodeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableDiscountCodes() {
        mCartPromotionalCodeLabelTextView.setVisibility(View.GONE);
        mCartPromotionalCodeTextInputLayout.setVisibility(View.GONE);
        mCartPromotionalCodeEditText.setVisibility(View.GONE);
        mVerifyDiscountCodeButton.setVisibility(View.GONE);
        mVerifyDiscountProgressBar.setVisibility(View.GONE);
        // The discount label is blanked (INVISIBLE, keeping its space) only when no discount
        // options are shown. If the radio group is visible, the label is left as it is.
        if (View.GONE == mCartDiscountsRadioGroup.getVisibility()) {
            mCartDiscountLabelTextView.setVisibility(View.INVISIBLE);
        }
    }

    /* ************************************************************************************ */
    /* *********************************** CLICKS ********************************** */
    /* ************************************************************************************ */

    @OnClick(R.id.change_payment_method_button)
    public void changePaymentMehtod() {
        // Only asks the presenter. The options dialog itself is opened in
        // showPaymentMethodOptions, not here.
        mPresenter.getPaymentMethodOptions();
    }

    @Override
    public void showPaymentMethodOptions(String[] options, String current) {
        FragmentManager fm = getSupportFragmentManager();
        // This activity implements PaymentMethodDialog.MethodSelectionListener, and its
        // onMethodSelected forwards a choice to the presenter.
        PaymentMethodDialog dialog = PaymentMethodDialog.newInstance(PaymentMethodDialog.PARENT_TYPE_ACTIVITY, options, current);
        dialog.show(fm, null);
    }

    @Override
    public void addDiscount(OrderDiscountDTO discount) {

        // A discount is shown only if its percentage is above 0 and at most 100, or its amount is
        // positive. So 20% passes, 0% with amount 500 passes, 150% with amount 0 is dropped, and
        // null is ignored.
        if (null != discount && ((discount.getDiscountPercentage() > 0 && discount.getDiscountPercentage() <= 100)
                || discount.getDiscountAmount() > 0)) {
            mCartDiscountLabelTextView.setVisibility(View.VISIBLE);
            mCartDiscountsRadioGroup.setVisibility(View.VISIBLE);
            mCartPromotionalCodeLabelTextView.setVisibility(View.VISIBLE);
            mCartPromotionalCodeEditText.setVisibility(View.VISIBLE);

            // Inflated against the radio group without attaching, so it gets the group's layout
            // params, then added explicitly. Each call appends one more option.
            View discountView = getLayoutInflater().inflate(R.layout.adapter_discount_option_list_item, mCartDiscountsRadioGroup, false);
            mCartDiscountsRadioGroup.addView(discountView);
            // The holder is not kept in a field. This activity is passed as its Callbacks, whose
            // onDiscountSelected and onDiscountUnselected forward to the presenter.
            new DiscountOptionListItemViewHolder(this, discountView, mCartDiscountsRadioGroup, discount, this);
        }
    }

    @Override
    public void hideDiscount() {
        mCartDiscountLabelTextView.setVisibility(View.GONE);
        mCartDiscountsRadioGroup.setVisibility(View.GONE);
        // Hiding promotional code text view and edit text. It also clears the in-memory text
        mCartPromotionalCodeLabelTextView.setVisibility(View.GONE);
        mCartPromotionalCodeEditText.setVisibility(View.GONE);
        // Clearing the text runs the watcher, which also disables the verify button.
        mCartPromotionalCodeEditText.setText("");
        // Clearing possible discount codes
        mCartDiscountsRadioGroup.removeAllViews();
        // Hiding verify discount code button
        mVerifyDiscountCodeButton.setVisibility(View.GONE);
        mVerifyDiscountCodeButton.setEnabled(false);
        // Hiding verify discount progress bar
        mVerifyDiscountProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onMethodSelected(String method) {
        mPresenter.updatePaymentMethod(method);
    }

    @Override
    public void showMinimumPriceDialog(int minimumPrice, String currency) {
        // Html.fromHtml lets the string resource carry markup. The int minimum is scaled by 0.01
        // like the other amounts, so 1500 becomes 15.0 before formatting.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(Html.fromHtml(String.format(getString(R.string.remember_minimum_price_for_delivery),
                        minimumPrice * 0.01f, new Currency(currency).getLocaleValue(this))))
                .setPositiveButton(android.R.string.ok, null)
                .create();

        dialog.show();
    }

    @Override
    public void showPromotionsScreen(OrderDTO order, PaymentDTO payment, OrderConfigDTO config, PaymentConfigDTO paymentConfig, PointsConfigDTO pointsConfig,
                                     BalanceDTO balance, List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions,
                                     long subtotal, long total, long tip, long finalDiscount, long discount, String paymentMethod) {
        Intent cartPromotionsIntent = CartPromotionsActivity.newIntent(this, order, payment, config, paymentConfig, pointsConfig,
                balance, giftPromotions, rewardPromotions, regularPromotions, subtotal, total, tip, finalDiscount, discount, paymentMethod);
        // Started for a result under REQUEST_CART_PROMOTION, so onActivityResult can close this
        // screen when it succeeds.
        startActivityForResult(cartPromotionsIntent, REQUEST_CART_PROMOTION);
    }

    @OnClick(R.id.check_promotions_and_pay_button)
    public void onCheckPromotionsAndPayButtonClicked() {
        // The comment text is read when the button is tapped and handed to the presenter together
        // with the request to continue.
        String orderComments = orderCommentsEditText.getText().toString();
        mPresenter.continueOrderFlow(orderComments);
    }

    @Override
    public void onDiscountSelected(OrderDiscountDTO discount) {
        mPresenter.selectDiscount(discount);
    }

    @Override
    public void onDiscountUnselected(OrderDiscountDTO discount) {
        mPresenter.unSelectDiscount(discount);
    }

    @Override
    public void showDiscountCodeVerificationProgress() {
        // INVISIBLE rather than GONE keeps the button's space while the progress bar is shown.
        mVerifyDiscountCodeButton.setVisibility(View.INVISIBLE);
        mVerifyDiscountCodeButton.setEnabled(false);
        mVerifyDiscountProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDiscountCodeVerificationProgress() {
        mVerifyDiscountCodeButton.setVisibility(View.VISIBLE);
        // Re-enabled under the same rule the watcher applies: only when the code field is not
        // empty.
        mVerifyDiscountCodeButton.setEnabled(!mCartPromotionalCodeEditText.getText().toString().isEmpty());
        mVerifyDiscountProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showDiscountCodeVerificationError(String errorMessage) {
        // A null or empty message falls back to the default text. The error is removed on the next
        // edit by the watcher's beforeTextChanged.
        mCartPromotionalCodeTextInputLayout.setError((null == errorMessage || errorMessage.isEmpty()) ?
                getString(R.string.discount_code_default_error_message) : errorMessage);
    }

    @Override
    public void clearDiscountCode() {
        // A null text empties the field and runs the watcher, which disables the verify button.
        mCartPromotionalCodeEditText.setText(null);
    }

    @Override
    public void setOrderComments(String comments) {
        orderCommentsEditText.setText(comments);
    }

    @OnClick(R.id.verify_discount_code_button)
    public void onVerifyDiscountCodeButtonClicked() {
        verifyDiscountCode(mCartPromotionalCodeEditText.getText().toString());
    }

    private void verifyDiscountCode(String discountCode) {

        // Hides the soft keyboard from whichever view has focus. With no focused view there is
        // nothing to hide.
        View view = this.getCurrentFocus();
        if (null != view) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // Null or empty codes are ignored. The Done action can reach this point with an empty
        // field even while the button is disabled.
        if (null != discountCode && !discountCode.isEmpty()) {
            mPresenter.verifyDiscountCode(discountCode);
        }
    }
}
