/*
 * Looks up the eight views of a PaymentMethodDialog in an inflated layout by id and stores them in
 * the dialog's fields: four card views and four radio buttons, one pair per payment method. bind
 * must run on that layout before any of those fields is read. unbind clears the same eight fields.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class PaymentMethodDialog$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.dialogs.PaymentMethodDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id and then cast to its field's type. findRequiredView reports a missing
   * id as an error instead of leaving the field null, so the dialog's code can use every field
   * without null checks. The quoted field name only labels that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.creditCardCardView, "field 'creditCardCardView'");
    target.creditCardCardView = finder.castView(view, R.id.creditCardCardView, "field 'creditCardCardView'");
    view = finder.findRequiredView(source, R.id.masterpassCardView, "field 'masterpassCardView'");
    target.masterpassCardView = finder.castView(view, R.id.masterpassCardView, "field 'masterpassCardView'");
    view = finder.findRequiredView(source, R.id.ticketRestaurantCardView, "field 'ticketRestaurantCardView'");
    target.ticketRestaurantCardView = finder.castView(view, R.id.ticketRestaurantCardView, "field 'ticketRestaurantCardView'");
    view = finder.findRequiredView(source, R.id.cashCardView, "field 'cashCardView'");
    target.cashCardView = finder.castView(view, R.id.cashCardView, "field 'cashCardView'");
    view = finder.findRequiredView(source, R.id.creditCardRadioButton, "field 'creditCardRadioButton'");
    target.creditCardRadioButton = finder.castView(view, R.id.creditCardRadioButton, "field 'creditCardRadioButton'");
    view = finder.findRequiredView(source, R.id.masterpassRadioButton, "field 'masterpassRadioButton'");
    target.masterpassRadioButton = finder.castView(view, R.id.masterpassRadioButton, "field 'masterpassRadioButton'");
    view = finder.findRequiredView(source, R.id.ticketRestaurantRadioButton, "field 'ticketRestaurantRadioButton'");
    target.ticketRestaurantRadioButton = finder.castView(view, R.id.ticketRestaurantRadioButton, "field 'ticketRestaurantRadioButton'");
    view = finder.findRequiredView(source, R.id.cashRadioButton, "field 'cashRadioButton'");
    target.cashRadioButton = finder.castView(view, R.id.cashRadioButton, "field 'cashRadioButton'");
  }

  /**
   * Nulls every field that bind set, so the fragment holds no references to views from a layout
   * that is no longer shown. Any field use after this point would fail.
   */
  @Override public void unbind(T target) {
    target.creditCardCardView = null;
    target.masterpassCardView = null;
    target.ticketRestaurantCardView = null;
    target.cashCardView = null;
    target.creditCardRadioButton = null;
    target.masterpassRadioButton = null;
    target.ticketRestaurantRadioButton = null;
    target.cashRadioButton = null;
  }
}
