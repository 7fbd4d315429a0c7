/*
 * Connects a ServiceHolder to the product row layout: bind finds five views by id in source, casts
 * each to its field's type and stores it on the holder, and unbind sets those five fields back to
 * null. The row's add button id is not looked up, so service holders never reference it.
 */
package com.ixberio.klikinapp.views.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class ServicesListAdapter$ServiceHolder$$ViewBinder<T extends ServicesListAdapter.ServiceHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_item_number, "field 'mNumberTextView'");
    target.mNumberTextView = finder.castView(view, R.id.product_item_number, "field 'mNumberTextView'");
    view = finder.findRequiredView(source, R.id.product_item_name, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.product_item_name, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.product_item_price, "field 'mPriceTextView'");
    target.mPriceTextView = finder.castView(view, R.id.product_item_price, "field 'mPriceTextView'");
    view = finder.findRequiredView(source, R.id.product_item_description, "field 'mDescriptionTextView'");
    target.mDescriptionTextView = finder.castView(view, R.id.product_item_description, "field 'mDescriptionTextView'");
    // The view under the photo-link id is stored in mProductItemTextView, which the service holder
    // only hides.
    view = finder.findRequiredView(source, R.id.product_see_photo_text, "field 'mProductItemTextView'");
    target.mProductItemTextView = finder.castView(view, R.id.product_see_photo_text, "field 'mProductItemTextView'");
  }

  @Override public void unbind(T target) {
    target.mNumberTextView = null;
    target.mNameTextView = null;
    target.mPriceTextView = null;
    target.mDescriptionTextView = null;
    target.mProductItemTextView = null;
  }
}
