package com.ixberio.klikinapp.views.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

/**
 * Fills ProductHolder's view fields from the row layout on bind and clears them on unbind.
 */
public class ProductsByCategoryListAdapter$ProductHolder$$ViewBinder<T extends ProductsByCategoryListAdapter.ProductHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every view is required. An id missing from the layout fails at bind time, and the field name
    // appears in the message.
    view = (View) finder.findRequiredView(source, R.id.product_item_number, "field 'mNumberTextView'");
    // castView fails if the found view is not a TextView.
    target.mNumberTextView = (TextView) finder.castView(view, R.id.product_item_number, "field 'mNumberTextView'");
    view = (View) finder.findRequiredView(source, R.id.product_item_name, "field 'mNameTextView'");
    target.mNameTextView = (TextView) finder.castView(view, R.id.product_item_name, "field 'mNameTextView'");
    view = (View) finder.findRequiredView(source, R.id.product_item_price, "field 'mPriceTextView'");
    target.mPriceTextView = (TextView) finder.castView(view, R.id.product_item_price, "field 'mPriceTextView'");
    view = (View) finder.findRequiredView(source, R.id.product_item_description, "field 'mDescriptionTextView'");
    target.mDescriptionTextView = (TextView) finder.castView(view, R.id.product_item_description, "field 'mDescriptionTextView'");
    view = (View) finder.findRequiredView(source, R.id.product_see_photo_text, "field 'mProductSeePhotoTextView'");
    target.mProductSeePhotoTextView = (TextView) finder.castView(view, R.id.product_see_photo_text, "field 'mProductSeePhotoTextView'");
    view = (View) finder.findRequiredView(source, R.id.product_item_add_button, "field 'mProductItemAddButton'");
    target.mProductItemAddButton = (Button) finder.castView(view, R.id.product_item_add_button, "field 'mProductItemAddButton'");
  }

  /**
   * Drops the references so the row views can be released with the holder.
   */
  @Override public void unbind(T target) {
    target.mNumberTextView = null;
    target.mNameTextView = null;
    target.mPriceTextView = null;
    target.mDescriptionTextView = null;
    target.mProductSeePhotoTextView = null;
    target.mProductItemAddButton = null;
  }
}
