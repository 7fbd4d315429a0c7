/*
 * Binds the header's nameText, descriptionText and priceText fields to their product_details views
 * in the source. Each lookup is required, so a layout missing any of these ids fails at bind,
 * naming the field. unbind sets all three fields back to null.
 */
package com.ixberio.klikinapp.views.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class ProductDetailsAdapter$HeaderViewHolder$$ViewBinder<T extends com.ixberio.klikinapp.views.adapters.ProductDetailsAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_details_name, "field 'nameText'");
    // castView converts the found view to the declared type of the field it is assigned to.
    target.nameText = finder.castView(view, R.id.product_details_name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.product_details_description, "field 'descriptionText'");
    target.descriptionText = finder.castView(view, R.id.product_details_description, "field 'descriptionText'");
    view = finder.findRequiredView(source, R.id.product_details_price, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.product_details_price, "field 'priceText'");
  }

  @Override public void unbind(T target) {
    target.nameText = null;
    target.descriptionText = null;
    target.priceText = null;
  }
}
