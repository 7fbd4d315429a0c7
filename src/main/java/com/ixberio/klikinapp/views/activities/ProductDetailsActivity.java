/*
 * Serves as the MVP view for choosing a product's details: the product arrives as Gson JSON with a
 * currency string, is handed to ProductDetailsPresenter in initPresenter, and the presenter calls
 * back showProduct to build the option list and updatePrice to relabel the add button. The amount
 * picker and the add button report straight to the presenter, and end closes the screen with
 * RESULT_OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.mvp.presenters.ProductDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.ProductDetailsView;
import com.ixberio.klikinapp.views.adapters.ProductDetailsAdapter;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import javax.inject.Inject;

/**
 * A product with options or extras: the choices, the amount and the comments go to the cart
 * together.
 */
public class ProductDetailsActivity extends BaseActivity implements ProductDetailsView {

    private static final String EXTRA_PRODUCT = "extras.product";
    private static final String EXTRA_CURRENCY = "extras.currency";

    @Inject
    ProductDetailsPresenter mPresenter;

    private RecyclerView mRecyclerView;
    private Button mAddButton;
    private ProductDetailsAdapter mAdapter;

    /**
     * The order type does not change what can be chosen, so it is not kept.
     */
    public static Intent createIntent(Context context, ProductDTO product, String orderType, String currency) {
        return new Intent(context, ProductDetailsActivity.class)
                .putExtra(EXTRA_PRODUCT, new Gson().toJson(product))
                .putExtra(EXTRA_CURRENCY, currency);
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
        setContentView(R.layout.activity_product_details);
        mRecyclerView = findViewById(R.id.product_details_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        NumberPicker amountPicker = findViewById(R.id.product_details_amount_picker);
        // At least one unit can be chosen; each change is pushed to the presenter rather than read
        // when adding.
        amountPicker.setMinValue(1);
        amountPicker.setOnValueChangedListener((newValue, lastValue) -> mPresenter.setAmount(newValue));
        mAddButton = findViewById(R.id.product_details_add_button);
        // Depends on showProduct having created mAdapter before the tap; validateProduct and
        // getComments are read at tap time, so the latest choices are the ones sent.
        mAddButton.setOnClickListener(v -> mPresenter.addToCart(mAdapter.validateProduct(), mAdapter.getComments()));
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // Product and currency are given only after the view is attached and onCreate has run, so
        // the presenter can call back into this view at once.
        mPresenter.setProduct(new Gson().fromJson(getIntent().getStringExtra(EXTRA_PRODUCT), ProductDTO.class),
                getIntent().getStringExtra(EXTRA_CURRENCY));
    }

    @Override
    ProductDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showProduct(ProductDTO product, String currency) {
        // The adapter receives the presenter along with the product and currency; each call
        // replaces any previous adapter.
        mAdapter = new ProductDetailsAdapter(this, product, currency, mPresenter);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void updatePrice(long price, String currency) {
        // The price is in hundredths: 1250 becomes 12.5 for the string's format, and Currency
        // turns the currency string into its local form.
        mAddButton.setText(getString(R.string.product_details_add_to_cart, price * 0.01f,
                new Currency(currency).getLocaleValue(this)));
    }

    @Override
    public void end() {
        // Reached when the presenter signals the end; the opener sees RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
