/*
 * Connects a CartCheckoutActivity to its inflated layout. bind looks up each required view by
 * resource id, casts it to the type of the matching field and stores it on the activity. It also
 * attaches debounced click listeners that call the activity's handlers for the verify-code,
 * change-payment-method and check-promotions buttons. unbind sets the same nineteen fields back to
 * null, so the activity stops holding references to the views. bind has to run after the layout is
 * set, because every lookup is required and fails when its id is absent from source.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

/**
 * Generic over T, so the same binder also serves subclasses of CartCheckoutActivity. The fields it
 * writes must be reachable from this package, which is why they are not private in the activity.
 */
public class CartCheckoutActivity$$ViewBinder<T extends com.ixberio.klikinapp.views.activities.CartCheckoutActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how source is searched, for example an activity or a view. In each
   * findRequiredView and castView pair, the quoted description is used only to build the error
   * message when the view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in a fixed order and stop at the first missing id. A layout lacking any one of
    // these views therefore makes the whole bind fail, rather than leaving only some fields null.
    view = finder.findRequiredView(source, R.id.payment_method_layout, "field 'mPaymentMethodLayout'");
    target.mPaymentMethodLayout = finder.castView(view, R.id.payment_method_layout, "field 'mPaymentMethodLayout'");
    view = finder.findRequiredView(source, R.id.payment_method_text_view, "field 'mPaymentMethodTextView'");
    target.mPaymentMethodTextView = finder.castView(view, R.id.payment_method_text_view, "field 'mPaymentMethodTextView'");
    view = finder.findRequiredView(source, R.id.cart_details_subtotal_label_text_view, "field 'mCartDetailsSubtotalLabelTextView'");
    target.mCartDetailsSubtotalLabelTextView = finder.castView(view, R.id.cart_details_subtotal_label_text_view, "field 'mCartDetailsSubtotalLabelTextView'");
    view = finder.findRequiredView(source, R.id.cart_details_subtotal_text_view, "field 'mCartDetailsSubtotalTextView'");
    target.mCartDetailsSubtotalTextView = finder.castView(view, R.id.cart_details_subtotal_text_view, "field 'mCartDetailsSubtotalTextView'");
    view = finder.findRequiredView(source, R.id.cart_details_delivery_label_text_view, "field 'mCartDetailsDeliveryLabelTextView'");
    target.mCartDetailsDeliveryLabelTextView = finder.castView(view, R.id.cart_details_delivery_label_text_view, "field 'mCartDetailsDeliveryLabelTextView'");
    view = finder.findRequiredView(source, R.id.cart_details_delivery_text_view, "field 'mCartDetailsDeliveryTextView'");
    target.mCartDetailsDeliveryTextView = finder.castView(view, R.id.cart_details_delivery_text_view, "field 'mCartDetailsDeliveryTextView'");
    view = finder.findRequiredView(source, R.id.cart_details_free_delivery_message_text_view, "field 'mCartDetailsFreeDeliveryMessageTextView'");
    target.mCartDetailsFreeDeliveryMessageTextView = finder.castView(view, R.id.cart_details_free_delivery_message_text_view, "field 'mCartDetailsFreeDeliveryMessageTextView'");
    view = finder.findRequiredView(source, R.id.cart_details_tip_label, "field 'mCartDetailsTipLabelTextView'");
    target.mCartDetailsTipLabelTextView = finder.castView(view, R.id.cart_details_tip_label, "field 'mCartDetailsTipLabelTextView'");
    view = finder.findRequiredView(source, R.id.cart_details_tip_picker, "field 'mCartDetailsTipNumberPicker'");
    target.mCartDetailsTipNumberPicker = finder.castView(view, R.id.cart_details_tip_picker, "field 'mCartDetailsTipNumberPicker'");
    view = finder.findRequiredView(source, R.id.cart_details_tip_value_text_view, "field 'mCartDetailsTipValueTextView'");
    target.mCartDetailsTipValueTextView = finder.castView(view, R.id.cart_details_tip_value_text_view, "field 'mCartDetailsTipValueTextView'");
    view = finder.findRequiredView(source, R.id.cart_discount_label_text_view, "field 'mCartDiscountLabelTextView'");
    target.mCartDiscountLabelTextView = finder.castView(view, R.id.cart_discount_label_text_view, "field 'mCartDiscountLabelTextView'");
    view = finder.findRequiredView(source, R.id.cart_discounts_radio_group, "field 'mCartDiscountsRadioGroup'");
    target.mCartDiscountsRadioGroup = finder.castView(view, R.id.cart_discounts_radio_group, "field 'mCartDiscountsRadioGroup'");
    view = finder.findRequiredView(source, R.id.cart_promotional_code_label_text_view, "field 'mCartPromotionalCodeLabelTextView'");
    target.mCartPromotionalCodeLabelTextView = finder.castView(view, R.id.cart_promotional_code_label_text_view, "field 'mCartPromotionalCodeLabelTextView'");
    view = finder.findRequiredView(source, R.id.cart_promotional_code_text_input_layout, "field 'mCartPromotionalCodeTextInputLayout'");
    target.mCartPromotionalCodeTextInputLayout = finder.castView(view, R.id.cart_promotional_code_text_input_layout, "field 'mCartPromotionalCodeTextInputLayout'");
    view = finder.findRequiredView(source, R.id.cart_promotional_code_edit_text, "field 'mCartPromotionalCodeEditText'");
    target.mCartPromotionalCodeEditText = finder.castView(view, R.id.cart_promotional_code_edit_text, "field 'mCartPromotionalCodeEditText'");
    // This view is both stored in a field and given a click listener, hence the combined
    // description used if it cannot be found.
    view = finder.findRequiredView(source, R.id.verify_discount_code_button, "field 'mVerifyDiscountCodeButton' and method 'onVerifyDiscountCodeButtonClicked'");
    target.mVerifyDiscountCodeButton = finder.castView(view, R.id.verify_discount_code_button, "field 'mVerifyDiscountCodeButton'");
    // DebouncingOnClickListener drops clicks that follow too closely on a previous one, so a quick
    // double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onVerifyDiscountCodeButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.verify_discount_progress_bar, "field 'mVerifyDiscountProgressBar'");
    target.mVerifyDiscountProgressBar = finder.castView(view, R.id.verify_discount_progress_bar, "field 'mVerifyDiscountProgressBar'");
    view = finder.findRequiredView(source, R.id.order_comments_edit_text, "field 'orderCommentsEditText'");
    target.orderCommentsEditText = finder.castView(view, R.id.order_comments_edit_text, "field 'orderCommentsEditText'");
    view = finder.findRequiredView(source, R.id.cart_price_text_view, "field 'mCartPriceTextView'");
    target.mCartPriceTextView = finder.castView(view, R.id.cart_price_text_view, "field 'mCartPriceTextView'");
    // The change-payment and check-promotions buttons have no field, only a listener, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.change_payment_method_button, "method 'changePaymentMehtod'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.changePaymentMehtod();
      }
    });
    view = finder.findRequiredView(source, R.id.check_promotions_and_pay_button, "method 'onCheckPromotionsAndPayButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onCheckPromotionsAndPayButtonClicked();
      }
    });
  }

  /**
   * Clears only the field references. The listeners set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.mPaymentMethodLayout = null;
    target.mPaymentMethodTextView = null;
    target.mCartDetailsSubtotalLabelTextView = null;
    target.mCartDetailsSubtotalTextView = null;
    target.mCartDetailsDeliveryLabelTextView = null;
    target.mCartDetailsDeliveryTextView = null;
    target.mCartDetailsFreeDeliveryMessageTextView = null;
    target.mCartDetailsTipLabelTextView = null;
    target.mCartDetailsTipNumberPicker = null;
    target.mCartDetailsTipValueTextView = null;
    target.mCartDiscountLabelTextView = null;
    target.mCartDiscountsRadioGroup = null;
    target.mCartPromotionalCodeLabelTextView = null;
    target.mCartPromotionalCodeTextInputLayout = null;
    target.mCartPromotionalCodeEditText = null;
    target.mVerifyDiscountCodeButton = null;
    target.mVerifyDiscountProgressBar = null;
    target.orderCommentsEditText = null;
    target.mCartPriceTextView = null;
  }
}
