/*
 * Three buttons start the presenter's delivery, take-away and on-site flows; the presenter decides
 * which buttons show and which dialogs to open for zip, delivery area, table or name. The zip and
 * area dialogs answer through checkZip and checkDeliveryArea, and the name and table inputs
 * through continueFlow. A flow ends in returnResult, which hands the type, name and table back in
 * the public extras, or in startOrderFlow, which opens NewOrderActivity for a result; an OK result
 * from there closes this screen with OK too.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.OrderTypePresenter;
import com.ixberio.klikinapp.mvp.views.OrderTypeView;
import com.ixberio.klikinapp.utils.ValidationUtils;
import com.ixberio.klikinapp.views.fragments.dialogs.TableInputDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * Delivery, take away or on site. In change mode the choice goes back to the caller in the result
 * extras instead of starting the order.
 */
public class OrderTypeActivity extends BaseActivity implements OrderTypeView, TableInputDialog.TableValueListener {

    /**
     * Public so the calling activity can read the choice from the result intent.
     */
    public static final String EXTRA_ORDER_TYPE = "extras.order_type";
    public static final String EXTRA_NAME = "extras.name";
    public static final String EXTRA_TABLE = "extras.table";
    private static final String EXTRA_COMMERCE = "extras.commerce";
    private static final String EXTRA_CONFIG = "extras.config";
    private static final String EXTRA_CHANGE_MODE = "extras.change_mode";

    @Inject
    OrderTypePresenter mPresenter;

    /**
     * Kept for showDeliveryAreasDialog, which lists its zips and maps the choice back to an area.
     */
    private OrderConfigDTO mConfig;

    public static Intent newIntent(Context context, CommerceRequestDTO commerce, OrderConfigDTO config, boolean changeMode) {
        return new Intent(context, OrderTypeActivity.class)
                .putExtra(EXTRA_COMMERCE, new Gson().toJson(commerce))
                .putExtra(EXTRA_CONFIG, new Gson().toJson(config))
                .putExtra(EXTRA_CHANGE_MODE, changeMode);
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
        setContentView(R.layout.activity_order_type);
        findViewById(R.id.order_type_delivery_button).setOnClickListener(v -> mPresenter.startDeliveryFlow());
        findViewById(R.id.order_type_take_away_button).setOnClickListener(v -> mPresenter.startTakeAwayFlow());
        findViewById(R.id.order_type_on_site_button).setOnClickListener(v -> mPresenter.startOnSiteFlow());
    }

    @Override
    void initPresenter() {
        // The config is decoded before any presenter call, so mConfig is set if the presenter asks
        // for the areas dialog during setup; a missing change-mode extra counts as false.
        mConfig = new Gson().fromJson(getIntent().getStringExtra(EXTRA_CONFIG), OrderConfigDTO.class);
        mPresenter.attachView(this);
        mPresenter.onCreate();
        mPresenter.setCurrentCommerceAndConfig(new Gson().fromJson(getIntent().getStringExtra(EXTRA_COMMERCE),
                CommerceRequestDTO.class), mConfig, getIntent().getBooleanExtra(EXTRA_CHANGE_MODE, false));
    }

    @Override
    OrderTypePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result closes this screen with OK, whatever the request code.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void setVisible(int id, boolean visible) {
        findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDeliveryButton() {
        setVisible(R.id.order_type_delivery_button, true);
    }

    @Override
    public void hideDeliveryButton() {
        setVisible(R.id.order_type_delivery_button, false);
    }

    @Override
    public void showTakeAwayButton() {
        setVisible(R.id.order_type_take_away_button, true);
    }

    @Override
    public void hideTakeAwayButton() {
        setVisible(R.id.order_type_take_away_button, false);
    }

    @Override
    public void showOnSiteButton() {
        setVisible(R.id.order_type_on_site_button, true);
    }

    @Override
    public void hideOnSiteButton() {
        setVisible(R.id.order_type_on_site_button, false);
    }

    @Override
    public void showDiscount(int discount, int messageId) {
        TextView discountTextView = findViewById(R.id.order_type_discount_text_view);
        discountTextView.setText(getString(messageId, discount));
        discountTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showZipDialog() {
        showInputDialog(R.string.order_type_zip_title, "", InputType.TYPE_CLASS_NUMBER,
                zip -> mPresenter.checkZip(this, zip));
    }

    @Override
    public void showDeliveryAreasDialog() {
        // The list's zips become the dialog items; the tapped index maps back through the same
        // array, so item 2 looks up the area for codes[2].
        String[] codes = mConfig.getDeliveryAreaZips().toArray(new String[0]);
        new AlertDialog.Builder(this)
                .setTitle(R.string.order_type_area_title)
                .setItems(codes, (dialog, which) -> mPresenter.checkDeliveryArea(this, mConfig.getDeliveryArea(codes[which])))
                .show();
    }

    @Override
    public void showTableDialog(boolean tableNumberAvailable) {
        // Shown with a null tag; the dialog answers through onInputTable, which this activity
        // implements.
        TableInputDialog.newInstance(TableInputDialog.PARENT_TYPE_ACTIVITY, tableNumberAvailable)
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void onInputTable(String name, String tableValue) {
        // The table path passes the name and table value with an empty middle argument, while the
        // name dialog passes only the name.
        mPresenter.continueFlow(name, "", tableValue);
    }

    @Override
    public void showNameDialog() {
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        // The prefill joins first and last name with a space and trims, so an empty last name
        // leaves no trailing space.
        showInputDialog(R.string.order_type_name_title, (customer.getName() + " " + customer.getLastName()).trim(),
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME,
                name -> mPresenter.continueFlow(name, "", ""));
    }

    /**
     * Receives the trimmed text once the dialog accepts it.
     */
    private interface InputListener {
        void onInput(String value);
    }

    /**
     * A one-field dialog that stays open while the field is empty.
     */
    private void showInputDialog(int titleId, String value, int inputType, InputListener listener) {
        EditText editText = new EditText(this);
        editText.setText(value);
        editText.setInputType(inputType);
        // The positive button is given a null listener here and a real one below, after show().
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(titleId)
                .setView(editText)
                .setPositiveButton(R.string.delivery_continue, null)
                .setNegativeButton(R.string.delivery_cancel, null)
                .show();
        // The button exists only after show(). Setting its click listener directly replaces the
        // dialog's own handler, which would dismiss on every tap, so the dialog stays open until
        // the input passes the check.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String text = editText.getText().toString().trim();
            // The check gets the trimmed text, so spaces alone are checked as an empty string.
            if (ValidationUtils.isEmpty(text)) {
                editText.setError(getString(R.string.error_empty_field));
            } else {
                // The dialog is dismissed before the callback runs, so any dialog the callback
                // opens is not left behind this one.
                dialog.dismiss();
                listener.onInput(text);
            }
        });
    }

    @Override
    public void returnResult(String orderType, String name, String tableNumber) {
        // The presenter's choice goes back in the public extras, and the screen closes at once
        // without opening an order.
        setResult(RESULT_OK, new Intent()
                .putExtra(EXTRA_ORDER_TYPE, orderType)
                .putExtra(EXTRA_NAME, name)
                .putExtra(EXTRA_TABLE, tableNumber));
        finish();
    }

    @Override
    public void startOrderFlow(OrderDTO order, OrderConfigDTO orderConfig, List<PromotionDTO> giftPromotions,
                               List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions,
                               PromotionDTO firstOrderPromotion) {
        // Request code 1; only the result code is checked when NewOrderActivity returns.
        startActivityForResult(NewOrderActivity.createIntent(this, order, orderConfig, giftPromotions,
                rewardPromotions, regularPromotions, firstOrderPromotion), 1);
    }
}
