/*
 * Connects a ProductHolder to its row views: bind looks up each of the six views by resource id
 * inside source, casts it to the type of the matching field and stores it on the holder. unbind
 * sets the same six fields back to null, so the holder no longer references the row views. The
 * holder's constructor starts bind through ButterKnife.bind.
 */
package com.ixberio.klikinapp.views.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class ProductsByCategoryListAdapter$ProductHolder$$ViewBinder<T extends ProductsByCategoryListAdapter.ProductHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, and the
    // quoted field name is what its error message reports.
    view = finder.findRequiredView(source, R.id.product_item_number, "field 'mNumberTextView'");
    target.mNumberTextView = finder.castView(view, R.id.product_item_number, "field 'mNumberTextView'");
    view = finder.findRequiredView(source, R.id.product_item_name, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.product_item_name, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.product_item_price, "field 'mPriceTextView'");
    target.mPriceTextView = finder.castView(view, R.id.product_item_price, "field 'mPriceTextView'");
    view = finder.findRequiredView(source, R.id.product_item_description, "field 'mDescriptionTextView'");
    target.mDescriptionTextView = finder.castView(view, R.id.product_item_description, "field 'mDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.product_see_photo_text, "field 'mProductSeePhotoTextView'");
    target.mProductSeePhotoTextView = finder.castView(view, R.id.product_see_photo_text, "field 'mProductSeePhotoTextView'");
    view = finder.findRequiredView(source, R.id.product_item_add_button, "field 'mProductItemAddButton'");
    target.mProductItemAddButton = finder.castView(view, R.id.product_item_add_button, "field 'mProductItemAddButton'");
  }

  @Override public void unbind(T target) {
    target.mNumberTextView = null;
    target.mNameTextView = null;
    target.mPriceTextView = null;
    target.mDescriptionTextView = null;
    target.mProductSeePhotoTextView = null;
    target.mProductItemAddButton = null;
  }
}
