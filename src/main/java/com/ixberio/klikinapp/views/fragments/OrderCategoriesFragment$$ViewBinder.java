/*
 * Looks up each of the four views the order-categories screen needs in the inflated source by
 * resource id and stores them in the fragment's package-visible fields. Where a field is narrower
 * than View, the view is cast to that type first. unbind clears the same four fields, so the
 * fragment stops holding views from a layout it no longer uses.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class OrderCategoriesFragment$$ViewBinder<T extends OrderCategoriesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView does not return null: a missing id fails at bind time, and the quoted field
    // name identifies the binding in the error message.
    view = finder.findRequiredView(source, R.id.generic_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.generic_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    // No cast here, because the fragment declares the progress bar as a plain View.
    target.mProgressBar = view;
    view = finder.findRequiredView(source, R.id.minimum_price_delivery_text_view, "field 'mMinimumPriceForDeliveryTextView'");
    target.mMinimumPriceForDeliveryTextView = finder.castView(view, R.id.minimum_price_delivery_text_view, "field 'mMinimumPriceForDeliveryTextView'");
    view = finder.findRequiredView(source, R.id.minimum_amount_free_delivery_text_view, "field 'mMinimumAmountForFreeDeliveryTextView'");
    target.mMinimumAmountForFreeDeliveryTextView = finder.castView(view, R.id.minimum_amount_free_delivery_text_view, "field 'mMinimumAmountForFreeDeliveryTextView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mMinimumPriceForDeliveryTextView = null;
    target.mMinimumAmountForFreeDeliveryTextView = null;
  }
}
