/*
 * Decodes the order, its config and the four promotion values from Gson extras written by
 * createIntent, hands the order and config to NewOrderPresenter, and keeps the rest for the cart.
 * The presenter owns the current order and reports the item count through updateCartCount.
 * Category screens stack as fragments in new_order_container through addFragment, with the toolbar
 * title restored on Back. The cart button opens CartDetailsActivity with the presenter's order,
 * and an OK result there finishes this activity with OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Button;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.NewOrderPresenter;
import com.ixberio.klikinapp.mvp.views.NewOrderView;
import com.ixberio.klikinapp.views.fragments.OrderCategoriesFragment;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

/**
 * Hosts the category screens and holds the cart until it is opened.
 */
public class NewOrderActivity extends BaseActivity implements NewOrderView {

    /**
     * Package-visible keys shared by createIntent and initPresenter.
     */
    static final String EXTRA_ORDER = "extras.order";
    static final String EXTRA_CONFIG = "extras.config";
    static final String EXTRA_GIFT_PROMOTIONS = "extras.gift_promotions";
    static final String EXTRA_REWARD_PROMOTIONS = "extras.reward_promotions";
    static final String EXTRA_REGULAR_PROMOTIONS = "extras.regular_promotions";
    static final String EXTRA_FIRST_ORDER_PROMOTION = "extras.first_order_promotion";

    @Inject
    NewOrderPresenter mPresenter;

    private Button mCartButton;
    private OrderConfigDTO mConfig;
    /**
     * The promotion lists and the first-order promotion are only read by openCart, which forwards
     * them unchanged.
     */
    private List<PromotionDTO> mGiftPromotions;
    private List<PromotionDTO> mRewardPromotions;
    private List<PromotionDTO> mRegularPromotions;
    private PromotionDTO mFirstOrderPromotion;

    /**
     * Each argument becomes a JSON string; a null argument is written as "null", which Gson reads
     * back as null in initPresenter.
     */
    public static Intent createIntent(Context context, OrderDTO order, OrderConfigDTO config,
                                      List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions,
                                      List<PromotionDTO> regularPromotions, PromotionDTO firstOrderPromotion) {
        Gson gson = new Gson();
        return new Intent(context, NewOrderActivity.class)
                .putExtra(EXTRA_ORDER, gson.toJson(order))
                .putExtra(EXTRA_CONFIG, gson.toJson(config))
                .putExtra(EXTRA_GIFT_PROMOTIONS, gson.toJson(giftPromotions))
                .putExtra(EXTRA_REWARD_PROMOTIONS, gson.toJson(rewardPromotions))
                .putExtra(EXTRA_REGULAR_PROMOTIONS, gson.toJson(regularPromotions))
                .putExtra(EXTRA_FIRST_ORDER_PROMOTION, gson.toJson(firstOrderPromotion));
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
        setContentView(R.layout.activity_new_order);
        setSupportActionBar(findViewById(R.id.toolbar));
        mCartButton = findViewById(R.id.new_order_cart_button);
        mCartButton.setOnClickListener(v -> openCart());
    }

    @Override
    void initPresenter() {
        Gson gson = new Gson();
        Intent intent = getIntent();
        // The anonymous TypeToken subclass keeps the generic List<PromotionDTO> type, which
        // erasure would drop, so Gson builds PromotionDTO elements.
        Type listType = new TypeToken<List<PromotionDTO>>() {
        }.getType();
        OrderDTO order = gson.fromJson(intent.getStringExtra(EXTRA_ORDER), OrderDTO.class);
        mConfig = gson.fromJson(intent.getStringExtra(EXTRA_CONFIG), OrderConfigDTO.class);
        mGiftPromotions = gson.fromJson(intent.getStringExtra(EXTRA_GIFT_PROMOTIONS), listType);
        mRewardPromotions = gson.fromJson(intent.getStringExtra(EXTRA_REWARD_PROMOTIONS), listType);
        mRegularPromotions = gson.fromJson(intent.getStringExtra(EXTRA_REGULAR_PROMOTIONS), listType);
        mFirstOrderPromotion = gson.fromJson(intent.getStringExtra(EXTRA_FIRST_ORDER_PROMOTION), PromotionDTO.class);
        // The view is attached first so the presenter already holds it when onCreate and setOrder
        // run.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        mPresenter.setOrder(order, mConfig);
        // After recreation the fragment manager restores the fragments it held, so the root
        // categories fragment is added only when the container is empty, avoiding a duplicate.
        if (getSupportFragmentManager().findFragmentById(R.id.new_order_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.new_order_container, OrderCategoriesFragment.newInstance(order, order.getCommerceId(),
                            order.getDelivery(), mConfig))
                    .commit();
        }
    }

    @Override
    public NewOrderPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * The shown fragment is hidden, not replaced, so its view keeps its adapters for Back; the back
     * stack entry keeps its title, which onBackPressed gives back.
     */
    public void addFragment(Fragment fragment) {
        // findFragmentById returns the fragment last added to the container, the one on screen.
        // The entry name is the toolbar title at push time: with title X showing, Back from the
        // new screen restores X.
        getSupportFragmentManager().beginTransaction()
                .hide(getSupportFragmentManager().findFragmentById(R.id.new_order_container))
                .add(R.id.new_order_container, fragment)
                .addToBackStack(String.valueOf(getSupportActionBar().getTitle()))
                .commit();
    }

    @Override
    public void onBackPressed() {
        // The top entry is read before super pops it. With no entries the title is left as is and
        // super handles leaving the activity.
        int entries = getSupportFragmentManager().getBackStackEntryCount();
        if (entries > 0) {
            getSupportActionBar().setTitle(getSupportFragmentManager().getBackStackEntryAt(entries - 1).getName());
        }
        super.onBackPressed();
    }

    /**
     * Sends the presenter's current order rather than the one from the extra, with request code 1
     * to match onActivityResult.
     */
    private void openCart() {
        startActivityForResult(CartDetailsActivity.newIntent(this, mPresenter.getOrder(), mConfig, mGiftPromotions,
                mRewardPromotions, mRegularPromotions, mFirstOrderPromotion), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the cart request closes this screen, passing OK to the caller.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void updateCartCount(int count) {
        // The count is formatted into the new_order_view_cart string on the button.
        mCartButton.setText(getString(R.string.new_order_view_cart, count));
    }
}
