/*
 * Binds the views of a CartPromotionsActivity to its fields and routes clicks on the pay button to
 * that activity. In bind, each view is looked up by resource id in the given source through the
 * ButterKnife Finder, cast to the field's declared type and stored on the target. Then the pay
 * button gets a click listener that calls back into the activity. In unbind, the same eighteen
 * fields are set back to null, so the activity stops holding the views. bind has to run after the
 * layout containing every id is in place, because each lookup is required.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class CartPromotionsActivity$$ViewBinder<T extends com.ixberio.klikinapp.views.activities.CartPromotionsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills every bound field on the target, in declaration order. findRequiredView throws when no
   * view with the id exists in source, so a layout missing any of these ids fails here instead of
   * leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field and only appears in the error message when the lookup
    // or cast fails.
    view = finder.findRequiredView(source, R.id.cart_promotions_kliks_label_text_view, "field 'mCartPromotionsKliksLabelTextView'");
    target.mCartPromotionsKliksLabelTextView = finder.castView(view, R.id.cart_promotions_kliks_label_text_view, "field 'mCartPromotionsKliksLabelTextView'");
    view = finder.findRequiredView(source, R.id.cart_promotions_total_kliks_text_view, "field 'mCartPromotionsTotalKliksTextView'");
    target.mCartPromotionsTotalKliksTextView = finder.castView(view, R.id.cart_promotions_total_kliks_text_view, "field 'mCartPromotionsTotalKliksTextView'");
    view = finder.findRequiredView(source, R.id.cart_promotions_seekbar, "field 'mCartPromotionsSeekBar'");
    target.mCartPromotionsSeekBar = finder.castView(view, R.id.cart_promotions_seekbar, "field 'mCartPromotionsSeekBar'");
    view = finder.findRequiredView(source, R.id.cart_promotions_kliks_value_text_view, "field 'mCartPromotionsKliksValueTextView'");
    target.mCartPromotionsKliksValueTextView = finder.castView(view, R.id.cart_promotions_kliks_value_text_view, "field 'mCartPromotionsKliksValueTextView'");
    view = finder.findRequiredView(source, R.id.cart_promotions_kliks_text_view, "field 'mCartPromotionsKliksTextView'");
    target.mCartPromotionsKliksTextView = finder.castView(view, R.id.cart_promotions_kliks_text_view, "field 'mCartPromotionsKliksTextView'");
    view = finder.findRequiredView(source, R.id.cart_promotions_rewards_linear_layout, "field 'mCartPromotionsRewardsLinearLayout'");
    target.mCartPromotionsRewardsLinearLayout = finder.castView(view, R.id.cart_promotions_rewards_linear_layout, "field 'mCartPromotionsRewardsLinearLayout'");
    view = finder.findRequiredView(source, R.id.cart_promotions_label_text_view, "field 'mCartPromotionsLabelTextView'");
    target.mCartPromotionsLabelTextView = finder.castView(view, R.id.cart_promotions_label_text_view, "field 'mCartPromotionsLabelTextView'");
    view = finder.findRequiredView(source, R.id.cart_regular_promotions_radio_group, "field 'mCartRegularPromotionsRadioGroup'");
    target.mCartRegularPromotionsRadioGroup = finder.castView(view, R.id.cart_regular_promotions_radio_group, "field 'mCartRegularPromotionsRadioGroup'");
    // The separator and the gifts label are declared as plain View on the activity, so they are
    // assigned without a cast.
    view = finder.findRequiredView(source, R.id.cart_promotions_separator_view, "field 'mCartPromotionsSeparatorView'");
    target.mCartPromotionsSeparatorView = view;
    view = finder.findRequiredView(source, R.id.cart_promotions_gifts_label_text_view, "field 'mCartPromotionsGiftsLabelTextView'");
    target.mCartPromotionsGiftsLabelTextView = view;
    view = finder.findRequiredView(source, R.id.cart_gift_promotions_radio_group, "field 'mCartGiftPromotionsRadioGroup'");
    target.mCartGiftPromotionsRadioGroup = finder.castView(view, R.id.cart_gift_promotions_radio_group, "field 'mCartGiftPromotionsRadioGroup'");
    view = finder.findRequiredView(source, R.id.individual_payment_method_label_text_view, "field 'mIndividualPaymentMethodLabelTextView'");
    target.mIndividualPaymentMethodLabelTextView = finder.castView(view, R.id.individual_payment_method_label_text_view, "field 'mIndividualPaymentMethodLabelTextView'");
    view = finder.findRequiredView(source, R.id.masterpass_image_view, "field 'mMasterpassImageView'");
    target.mMasterpassImageView = finder.castView(view, R.id.masterpass_image_view, "field 'mMasterpassImageView'");
    view = finder.findRequiredView(source, R.id.payment_method_layout, "field 'mPaymentMethodLayout'");
    target.mPaymentMethodLayout = finder.castView(view, R.id.payment_method_layout, "field 'mPaymentMethodLayout'");
    view = finder.findRequiredView(source, R.id.individual_payment_method_image_view, "field 'mIndividualPaymentMethodImageView'");
    target.mIndividualPaymentMethodImageView = finder.castView(view, R.id.individual_payment_method_image_view, "field 'mIndividualPaymentMethodImageView'");
    view = finder.findRequiredView(source, R.id.individual_payment_method_text_view, "field 'mIndividualPaymentMethodTextView'");
    target.mIndividualPaymentMethodTextView = finder.castView(view, R.id.individual_payment_method_text_view, "field 'mIndividualPaymentMethodTextView'");
    view = finder.findRequiredView(source, R.id.cart_price_text_view, "field 'mCartPriceTextView'");
    target.mCartPriceTextView = finder.castView(view, R.id.cart_price_text_view, "field 'mCartPriceTextView'");
    // This description names both the field and the click method, because the one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.check_promotions_and_pay_button, "field 'payButton' and method 'onPayButtonClicked'");
    target.payButton = finder.castView(view, R.id.check_promotions_and_pay_button, "field 'payButton'");
    // Butter Knife's debouncing listener drops a click that comes in before the previous one has
    // been handled. A quick double tap therefore reaches onPayButtonClicked once, and the order is
    // not ended twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // target is final so the anonymous listener can capture it. The listener keeps a
          // reference to the activity for as long as the button holds the listener.
          target.onPayButtonClicked();
        }
      });
  }

  /**
   * Clears only the fields. The click listener set in bind stays on the button view.
   */
  @Override
  public void unbind(T target) {
    target.mCartPromotionsKliksLabelTextView = null;
    target.mCartPromotionsTotalKliksTextView = null;
    target.mCartPromotionsSeekBar = null;
    target.mCartPromotionsKliksValueTextView = null;
    target.mCartPromotionsKliksTextView = null;
    target.mCartPromotionsRewardsLinearLayout = null;
    target.mCartPromotionsLabelTextView = null;
    target.mCartRegularPromotionsRadioGroup = null;
    target.mCartPromotionsSeparatorView = null;
    target.mCartPromotionsGiftsLabelTextView = null;
    target.mCartGiftPromotionsRadioGroup = null;
    target.mIndividualPaymentMethodLabelTextView = null;
    target.mMasterpassImageView = null;
    target.mPaymentMethodLayout = null;
    target.mIndividualPaymentMethodImageView = null;
    target.mIndividualPaymentMethodTextView = null;
    target.mCartPriceTextView = null;
    target.payButton = null;
  }
}
