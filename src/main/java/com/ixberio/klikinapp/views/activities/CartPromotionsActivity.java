/*
 * Shows the cart's promotion and payment choices before the order is paid. These are a kliks seek
 * bar, reward checkboxes, radio groups of regular and gift promotions, the chosen payment method
 * and the running total. newIntent packs the order data into extras, most of it as Gson JSON
 * strings, and initPresenter reads it back under the same keys and hands each value to the
 * injected presenter. The presenter then drives the screen through the CartPromotionsView
 * callbacks below, and user choices flow back to it through checked-change listeners and the pay
 * button. Each child screen is started with request code 1, and a RESULT_OK from it ends this
 * activity with RESULT_OK as well.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.CartPromotionsPresenter;
import com.ixberio.klikinapp.mvp.views.CartPromotionsView;
import com.ixberio.klikinapp.views.holders.PromotionOptionListItemViewHolder;
import com.ixberio.klikinapp.views.holders.RewardCheckListItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CartPromotionsActivity extends BaseActivity implements CartPromotionsView {

    /**
     * onResume treats a VIEW intent whose data path starts with this prefix as the return from
     * Masterpass.
     */
    private static final String PATH_MASTERPASS = "/masterpass";
    /**
     * newIntent writes the extras under these keys and initPresenter reads them back under the
     * same keys. Renaming one side alone makes the read return null or 0.
     */
    private static final String EXTRA_ORDER = "extras.order";
    private static final String EXTRA_PAYMENT = "extras.payment";
    private static final String EXTRA_CONFIG = "extras.config";
    private static final String EXTRA_PAYMENT_CONFIG = "extras.payment_config";
    private static final String EXTRA_POINTS_CONFIG = "extras.points_config";
    private static final String EXTRA_BALANCE = "extras.balance";
    private static final String EXTRA_GIFT_PROMOTIONS = "extras.gift_promotions";
    private static final String EXTRA_REWARD_PROMOTIONS = "extras.reward_promotions";
    private static final String EXTRA_REGULAR_PROMOTIONS = "extras.regular_promotions";
    private static final String EXTRA_SUBTOTAL = "extras.subtotal";
    private static final String EXTRA_TOTAL = "extras.total";
    private static final String EXTRA_TIP = "extras.tip";
    private static final String EXTRA_FINAL_DISCOUNT = "extras.final_discount";
    private static final String EXTRA_DISCOUNT = "extras.discount";
    private static final String EXTRA_PAYMENT_METHOD = "extras.payment_method";

    /**
     * Filled by the generated binder when initUi calls ButterKnife.bind. The fields cannot be
     * private, because the binder assigns them directly.
     */
    @Bind(R.id.cart_promotions_kliks_label_text_view)
    protected TextView mCartPromotionsKliksLabelTextView;
    @Bind(R.id.cart_promotions_total_kliks_text_view)
    protected TextView mCartPromotionsTotalKliksTextView;
    @Bind(R.id.cart_promotions_seekbar)
    protected SeekBar mCartPromotionsSeekBar;
    @Bind(R.id.cart_promotions_kliks_value_text_view)
    protected TextView mCartPromotionsKliksValueTextView;
    @Bind(R.id.cart_promotions_kliks_text_view)
    protected TextView mCartPromotionsKliksTextView;
    @Bind(R.id.cart_promotions_rewards_linear_layout)
    protected LinearLayout mCartPromotionsRewardsLinearLayout;
    @Bind(R.id.cart_promotions_label_text_view)
    protected TextView mCartPromotionsLabelTextView;
    @Bind(R.id.cart_regular_promotions_radio_group)
    protected RadioGroup mCartRegularPromotionsRadioGroup;
    /**
     * Declared as plain View so the binder stores the found view without a cast.
     */
    @Bind(R.id.cart_promotions_separator_view)
    protected View mCartPromotionsSeparatorView;
    @Bind(R.id.cart_promotions_gifts_label_text_view)
    protected View mCartPromotionsGiftsLabelTextView;
    @Bind(R.id.cart_gift_promotions_radio_group)
    protected RadioGroup mCartGiftPromotionsRadioGroup;
    @Bind(R.id.individual_payment_method_label_text_view)
    protected TextView mIndividualPaymentMethodLabelTextView;
    @Bind(R.id.masterpass_image_view)
    protected ImageView mMasterpassImageView;
    @Bind(R.id.payment_method_layout)
    protected ViewGroup mPaymentMethodLayout;
    @Bind(R.id.individual_payment_method_image_view)
    protected ImageView mIndividualPaymentMethodImageView;
    @Bind(R.id.individual_payment_method_text_view)
    protected TextView mIndividualPaymentMethodTextView;
    @Bind(R.id.cart_price_text_view)
    protected TextView mCartPriceTextView;
    @Bind(R.id.check_promotions_and_pay_button)
    protected Button payButton;

    /**
     * Filled by initInjector. initPresenter and every callback below dereference it, so injection
     * has to happen before them.
     */
    @Inject
    protected CartPromotionsPresenter mPresenter;

    /**
     * Holds one holder per reward row currently in the rewards layout. showRewards replaces the
     * list, and showRemainingKliks walks it to update which rewards are still affordable.
     */
    private List<RewardCheckListItemViewHolder> mRewardViewHolders = new ArrayList<>();

    /**
     * Objects and lists are stored as JSON strings made by Gson. A null argument becomes the
     * string "null", which Gson reads back as null. Amounts are stored as long extras, and a
     * missing long extra is read as 0.
     */
    public static Intent newIntent(Context context, OrderDTO order, PaymentDTO payment, OrderConfigDTO
            config, PaymentConfigDTO paymentConfig, PointsConfigDTO pointsConfig, BalanceDTO balance,
                                   List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions,
                                   List<PromotionDTO> regularPromotions, long subtotal, long total, long tip,
                                   long finalDiscount, long discount, String paymentMethod) {
        Intent intent = new Intent(context, CartPromotionsActivity.class);
        intent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
        intent.putExtra(EXTRA_PAYMENT, new Gson().toJson(payment));
        intent.putExtra(EXTRA_CONFIG, new Gson().toJson(config));
        intent.putExtra(EXTRA_PAYMENT_CONFIG, new Gson().toJson(paymentConfig));
        intent.putExtra(EXTRA_POINTS_CONFIG, new Gson().toJson(pointsConfig));
        intent.putExtra(EXTRA_BALANCE, new Gson().toJson(balance));
        intent.putExtra(EXTRA_GIFT_PROMOTIONS, new Gson().toJson(giftPromotions));
        intent.putExtra(EXTRA_REWARD_PROMOTIONS, new Gson().toJson(rewardPromotions));
        intent.putExtra(EXTRA_REGULAR_PROMOTIONS, new Gson().toJson(regularPromotions));
        intent.putExtra(EXTRA_SUBTOTAL, subtotal);
        intent.putExtra(EXTRA_TOTAL, total);
        intent.putExtra(EXTRA_TIP, tip);
        intent.putExtra(EXTRA_FINAL_DISCOUNT, finalDiscount);
        intent.putExtra(EXTRA_DISCOUNT, discount);
        intent.putExtra(EXTRA_PAYMENT_METHOD, paymentMethod);
        return intent;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onResume reads getIntent, so the new intent has to replace the launching one. Without
        // this, a Masterpass return that arrives on an existing instance would never be checked.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Check if Masterpass has returned
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();
        // For example, an ACTION_VIEW intent with path "/masterpass/end" goes to the presenter. A
        // launch intent with no action, or a VIEW intent with any other path or no data, is
        // ignored.
        if (action != null && action.equals(Intent.ACTION_VIEW) && data != null &&
                data.getPath().startsWith(PATH_MASTERPASS)) {
            mPresenter.showMasterpassEndPayment(data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every child screen in this class uses request code 1. Only a RESULT_OK closes this
        // screen; a cancelled child leaves it open.
        if (resultCode == RESULT_OK && requestCode == 1) {
            end();
        }
    }

    @Override
    void initUi() {
        // The layout must be set before binding, because the binder requires every view id to be
        // present.
        setContentView(R.layout.activity_cart_promotions);

        // Components
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        // Attaches this activity as the presenter's view before the setters run, so presenter
        // callbacks can reach these views.
        mPresenter.attachView(this);

        Intent intent = getIntent();
        // Each value is parsed back from the JSON written by newIntent. A missing extra gives a
        // null string, and Gson returns null for it.
        OrderDTO order = new Gson().fromJson(intent.getStringExtra(EXTRA_ORDER), OrderDTO.class);
        PaymentDTO payment = new Gson().fromJson(intent.getStringExtra(EXTRA_PAYMENT), PaymentDTO.class);
        OrderConfigDTO config = new Gson().fromJson(intent.getStringExtra(EXTRA_CONFIG), OrderConfigDTO.class);
        PaymentConfigDTO paymentConfig = new Gson().fromJson(getIntent().getStringExtra(EXTRA_PAYMENT_CONFIG),
                PaymentConfigDTO.class);
        PointsConfigDTO pointsConfig = new Gson().fromJson(getIntent().getStringExtra(EXTRA_POINTS_CONFIG),
                PointsConfigDTO.class);
        BalanceDTO balance = new Gson().fromJson(getIntent().getStringExtra(EXTRA_BALANCE), BalanceDTO.class);
        // The TypeToken carries the generic element type, so Gson builds PromotionDTO objects
        // instead of generic maps.
        List<PromotionDTO> giftPromotions = new Gson().fromJson(intent.getStringExtra(EXTRA_GIFT_PROMOTIONS),
                new TypeToken<List<PromotionDTO>>() {}.getType());
        List<PromotionDTO> rewardPromotions = new Gson().fromJson(getIntent().getStringExtra
                (EXTRA_REWARD_PROMOTIONS), new TypeToken<List<PromotionDTO>>() {}.getType());
        List<PromotionDTO> regularPromotions = new Gson().fromJson(getIntent().getStringExtra
                (EXTRA_REGULAR_PROMOTIONS), new TypeToken<List<PromotionDTO>>() {}.getType());
        // All amounts default to 0 when their extra is absent.
        long subtotal = intent.getLongExtra(EXTRA_SUBTOTAL, 0);
        long total = intent.getLongExtra(EXTRA_TOTAL, 0);
        long tip = intent.getLongExtra(EXTRA_TIP, 0);
        long finalDiscount = intent.getLongExtra(EXTRA_FINAL_DISCOUNT, 0);
        long discount = intent.getLongExtra(EXTRA_DISCOUNT, 0);
        String paymentMethod = intent.getStringExtra(EXTRA_PAYMENT_METHOD);

        mPresenter.setOrder(order);
        mPresenter.setPayment(payment);
        mPresenter.setOrderConfig(config);
        mPresenter.setPaymentConfig(paymentConfig);
        mPresenter.setPointsConfig(pointsConfig);
        mPresenter.setBalance(balance);
        mPresenter.setGiftPromotions(giftPromotions);
        mPresenter.setRewardPromotions(rewardPromotions);
        mPresenter.setRegularPromotions(regularPromotions);
        mPresenter.setSubtotal(subtotal);
        mPresenter.setTotal(total);
        mPresenter.setTip(tip);
        mPresenter.setFinalDiscount(finalDiscount);
        mPresenter.setDiscountAmount(discount);
        mPresenter.setPaymentMethod(paymentMethod);
        // Hands the seek bar view itself to the presenter, after every value above has been set.
        mPresenter.configurePoints(mCartPromotionsSeekBar);
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();

        // Combines the activity module with the application's component; inject then fills
        // mPresenter.
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    CartPromotionsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showChangeKliksLayout() {
        mCartPromotionsKliksLabelTextView.setVisibility(View.VISIBLE);
        mCartPromotionsTotalKliksTextView.setVisibility(View.VISIBLE);
        mCartPromotionsSeekBar.setVisibility(View.VISIBLE);
        mCartPromotionsKliksValueTextView.setVisibility(View.VISIBLE);
        mCartPromotionsKliksTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideChangeKliksLayout() {
        mCartPromotionsSeekBar.setVisibility(View.GONE);
        mCartPromotionsKliksValueTextView.setVisibility(View.GONE);
        mCartPromotionsKliksTextView.setVisibility(View.GONE);
        // The label and total are shared with the rewards list, so they are hidden only when the
        // rewards layout is gone too. hideRewards applies the mirror check against the seek bar.
        if (mCartPromotionsRewardsLinearLayout.getVisibility() == View.GONE) {
            mCartPromotionsKliksLabelTextView.setVisibility(View.GONE);
            mCartPromotionsTotalKliksTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showKliks(long kliks) {
        mCartPromotionsTotalKliksTextView.setText(getString(R.string.details_kliks, kliks));
    }

    @Override
    public void updateKliksPrice(long totalKliks, String currency) {
        // Kliks are divided by 100 for display; for example 250 kliks show as 2.5 in the given
        // currency, formatted as a float.
        mCartPromotionsKliksValueTextView.setText(String.format(getString(R.string.cart_equals),
                totalKliks * 0.01f, new Currency(currency).getLocaleValue(this)));
    }

    @Override
    public void updateKliksUsed(long seekBarProgress) {
        mCartPromotionsKliksTextView.setText(String.valueOf(seekBarProgress));
    }

    @Override
    public void showRemainingKliks(long remainingKliks) {
        // The list is empty before showRewards first fills it, and then there are no rows to
        // update.
        if (mRewardViewHolders != null && !mRewardViewHolders.isEmpty()) {
            Stream.of(mRewardViewHolders).forEach(holder -> holder.checkCost(remainingKliks));
        }
    }

    @Override
    public void showRewards(List<PromotionDTO> rewards) {
        // A fresh list and an emptied layout mean that holders of removed rows no longer receive
        // checkCost updates.
        mRewardViewHolders = new ArrayList<>();
        mCartPromotionsRewardsLinearLayout.removeAllViews();

        if (rewards != null && !rewards.isEmpty()) {
            // Display the parent layout and the label
            mCartPromotionsKliksLabelTextView.setVisibility(View.VISIBLE);
            mCartPromotionsTotalKliksTextView.setVisibility(View.VISIBLE);
            mCartPromotionsRewardsLinearLayout.setVisibility(View.VISIBLE);

            // Add the rewards
            for (PromotionDTO reward : rewards) {
                View rewardView = getLayoutInflater().inflate(R.layout.adapter_reward_check_list_item,
                        mCartPromotionsRewardsLinearLayout, false);
                // Each row shows the reward's description and kliks cost. Checking a row adds that
                // reward to the presenter's selection, and unchecking removes it.
                RewardCheckListItemViewHolder rewardViewHolder = new RewardCheckListItemViewHolder(this,
                        rewardView, reward.getDescription(), reward.getKliks());
                rewardViewHolder.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        mPresenter.addSelectedRewardPromotion(reward);
                    } else {
                        mPresenter.removeSelectedRewardPromotion(reward);
                    }
                });
                // Sets the new row's initial state from the presenter's current remaining kliks,
                // before any later showRemainingKliks call.
                rewardViewHolder.checkCost(mPresenter.getRemainingKliks());
                mCartPromotionsRewardsLinearLayout.addView(rewardView);
                mRewardViewHolders.add(rewardViewHolder);
            }
        } else {
            // An empty or null list hides the section instead of leaving an empty labelled area.
            hideRewards();
        }
    }

    @Override
    public void hideRewards() {
        mCartPromotionsRewardsLinearLayout.setVisibility(View.GONE);
        if (mCartPromotionsSeekBar.getVisibility() == View.GONE) {
            mCartPromotionsKliksLabelTextView.setVisibility(View.GONE);
            mCartPromotionsTotalKliksTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPromotions(List<PromotionDTO> promotions) {
        // Rows are cleared first so that repeated calls do not stack duplicate options.
        mCartRegularPromotionsRadioGroup.removeAllViews();

        if (promotions != null && !promotions.isEmpty()) {
            // Display the parent layout and the label
            mCartPromotionsLabelTextView.setVisibility(View.VISIBLE);
            mCartRegularPromotionsRadioGroup.setVisibility(View.VISIBLE);

            // Show the separator view if necessary
            if (mCartPromotionsGiftsLabelTextView.getVisibility() == View.VISIBLE) {
                mCartPromotionsSeparatorView.setVisibility(View.VISIBLE);
            }

            // Add the promotions
            for (PromotionDTO promotion : promotions) {
                View promotionView = getLayoutInflater().inflate(R.layout.adapter_promotion_option_list_item,
                        mCartRegularPromotionsRadioGroup, false);
                // Regular promotions pass null for the minimum-amount text, unlike gifts.
                PromotionOptionListItemViewHolder promotionViewHolder = new PromotionOptionListItemViewHolder(promotionView,
                        mCartRegularPromotionsRadioGroup, promotion.getTitle(), promotion.getDescription(), null);
                promotionViewHolder.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        mPresenter.setSelectedRegularPromotion(promotion);
                    } else {
                        // Unchecking clears the presenter's selected regular promotion.
                        mPresenter.setSelectedRegularPromotion(null);
                    }
                });
                mCartRegularPromotionsRadioGroup.addView(promotionView);
            }
        } else {
            // hidePromotions also hides the separator, whether or not gifts are shown.
            hidePromotions();
        }
    }

    @Override
    public void hidePromotions() {
        mCartPromotionsLabelTextView.setVisibility(View.GONE);
        mCartRegularPromotionsRadioGroup.setVisibility(View.GONE);
        mCartPromotionsSeparatorView.setVisibility(View.GONE);
    }

    @Override
    public void showGifts(List<PromotionDTO> gifts, OrderDTO order) {
        mCartGiftPromotionsRadioGroup.removeAllViews();

        if (gifts != null && !gifts.isEmpty()) {
            // Display the parent layout and the label
            mCartPromotionsGiftsLabelTextView.setVisibility(View.VISIBLE);
            mCartGiftPromotionsRadioGroup.setVisibility(View.VISIBLE);

            // Show the separator view if necessary
            if (mCartPromotionsLabelTextView.getVisibility() == View.VISIBLE) {
                mCartPromotionsSeparatorView.setVisibility(View.VISIBLE);
            }

            // Add the promotions
            for (PromotionDTO gift : gifts) {
                View giftView = getLayoutInflater().inflate(R.layout.adapter_promotion_option_list_item,
                        mCartGiftPromotionsRadioGroup, false);
                // The minimum order amount is divided by 100, in the order's currency; for example
                // 1500 is shown as 15.0.
                String minAmountString = getString(R.string.cart_promotion_min_amount,
                        gift.getMinOrderGiftAmount() * 0.01f, new Currency(order.getCurrency()).getLocaleValue(this));
                PromotionOptionListItemViewHolder giftViewHolder = new PromotionOptionListItemViewHolder(giftView,
                        mCartGiftPromotionsRadioGroup, gift.getTitle(), gift.getDescription(), minAmountString);
                giftViewHolder.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        mPresenter.setSelectedGiftPromotion(gift);
                    } else {
                        mPresenter.setSelectedGiftPromotion(null);
                    }
                });

                // A gift stays selectable only when the order reaches its minimum. For example,
                // with a minimum of 2000 and an order amount of 1500 the gift is disabled, and at
                // exactly 2000 it is enabled.
                if (gift.getMinOrderGiftAmount() > order.getAmount()) {
                    giftViewHolder.disable();
                } else {
                    giftViewHolder.enable();
                }

                mCartGiftPromotionsRadioGroup.addView(giftView);
            }
        } else {
            hideGifts();
        }
    }

    @Override
    public void hideGifts() {
        mCartPromotionsGiftsLabelTextView.setVisibility(View.GONE);
        mCartGiftPromotionsRadioGroup.setVisibility(View.GONE);
        mCartPromotionsSeparatorView.setVisibility(View.GONE);
    }

    @Override
    public void updateTotal(float total, String currency) {
        // The total is divided by 100; for example 1234 is shown as 12.34.
        mCartPriceTextView.setText(String.format(getString(R.string.set_price), total * 0.01f,
                new Currency(currency).getLocaleValue(this)));
    }

    @Override
    public void enablePayButton() {
        payButton.setEnabled(true);
    }

    @Override
    public void disablePayButton() {
        payButton.setEnabled(false);
    }

    @Override
    public void showMinimumPriceDialog(int minimumPrice, String currency) {
        // Html.fromHtml renders any markup in the string resource. The minimum price is divided by
        // 100, as elsewhere on this screen.
        new AlertDialog.Builder(this)
                .setMessage(Html.fromHtml(String.format(
                        getString(R.string.remember_minimum_price_for_delivery), minimumPrice * 0.01f,
                        new Currency(currency).getLocaleValue(this))))
                .setPositiveButton(android.R.string.ok, null)
                .create()
                .show();
    }

    @Override
    public void enablePaymentMethod(String paymentMethod) {
        // A null method leaves all payment-method views exactly as they were.
        if (paymentMethod != null) {
            // Initially only show the payment method label
            mIndividualPaymentMethodLabelTextView.setVisibility(View.VISIBLE);
            // Every method view is hidden first, so switching methods never leaves a previous icon
            // or text showing.
            mMasterpassImageView.setVisibility(View.GONE);
            mPaymentMethodLayout.setVisibility(View.GONE);
            mIndividualPaymentMethodImageView.setVisibility(View.GONE);
            mIndividualPaymentMethodTextView.setVisibility(View.GONE);

            // CASH shows an icon and text, APP and TICKET_RESTAURANT show only an image, and
            // MASTERPASS shows its own image with the shared layout hidden. Any other value leaves
            // only the label visible.
            switch (paymentMethod) {
                case "CASH":
                    mPaymentMethodLayout.setVisibility(View.VISIBLE);
                    mIndividualPaymentMethodImageView.setVisibility(View.VISIBLE);
                    mIndividualPaymentMethodTextView.setVisibility(View.VISIBLE);
                    mIndividualPaymentMethodImageView.setImageResource(R.drawable.ic_coins);
                    mIndividualPaymentMethodTextView.setText(R.string.payment_method_cash);
                    break;
                case "APP":
                    mPaymentMethodLayout.setVisibility(View.VISIBLE);
                    mIndividualPaymentMethodImageView.setVisibility(View.VISIBLE);
                    mIndividualPaymentMethodImageView.setImageResource(R.drawable.logo_credit_cards);
                    break;
                case "TICKET_RESTAURANT":
                    mPaymentMethodLayout.setVisibility(View.VISIBLE);
                    mIndividualPaymentMethodImageView.setVisibility(View.VISIBLE);
                    mIndividualPaymentMethodImageView.setImageResource(R.drawable.logo_tiketrestaurant);
                    break;
                case "MASTERPASS":
                    mMasterpassImageView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;

        switch (item.getItemId()) {
            // The toolbar home arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                consumed = true;
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }

        return consumed;
    }

    @Override
    public void showPaymentScreen(PaymentDTO payment, OrderDTO order) {
        Intent intent = PaymentWebViewActivity.newIntent(this, payment, order);
        // Request code 1 is the one onActivityResult checks. When this child returns RESULT_OK,
        // this screen ends too.
        startActivityForResult(intent, 1);
    }

    @Override
    public void showPaymentContactScreen(OrderDTO order, PaymentDTO payment, OrderConfigDTO config) {
        Intent intent = OrderContactActivity.newIntent(this, order, payment, config);
        startActivityForResult(intent, 1);
    }

    @Override
    public void showPaymentConfirmation(String transactionId, OrderDTO order) {
        Intent intent = PaymentSuccessActivity.newIntent(this, transactionId, order);
        startActivityForResult(intent, 1);
    }

    @Override
    public void showMasterpassPaymentConfirmed() {
        // Starts the finished screen with true for a confirmed payment and then closes this screen
        // at once.
        Intent intent = MasterpassPaymentFinishedActivity.newIntent(this, true);
        startActivityForResult(intent, 1);
        finish();
    }

    @Override
    public void showMasterpassPaymentCancelled() {
        // The same as the confirmed case, except that false marks the payment as cancelled.
        Intent intent = MasterpassPaymentFinishedActivity.newIntent(this, false);
        startActivityForResult(intent, 1);
        finish();
    }

    @Override
    public void end() {
        // Reports RESULT_OK to whichever activity started this one for a result, then closes.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The generated binder calls this through its debouncing listener, and the presenter then
     * decides how the order ends.
     */
    @OnClick(R.id.check_promotions_and_pay_button)
    protected void onPayButtonClicked() {
        mPresenter.endOrder();
    }

}
