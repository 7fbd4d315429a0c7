/*
 * Looks up the progress view, the two section labels and the two lists of the category-details
 * screen by resource id and assigns them to the fragment's protected fields. Every field here is
 * narrower than View, so each lookup is cast to the field's type before it is stored. A missing id
 * stops binding with an error naming the field. unbind nulls all five fields, so the fragment
 * keeps no reference to views from a layout it has left.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.custom.ProgressView;

public class OrderCategoryDetailsFragment$$ViewBinder<T extends OrderCategoryDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    // The progress bar is cast to the custom ProgressView, so the layout element with this id must
    // be that type, or the cast fails at bind time.
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.category_subcategories_label_text_view, "field 'mSubcategoriesLabelTextView'");
    target.mSubcategoriesLabelTextView = finder.castView(view, R.id.category_subcategories_label_text_view, "field 'mSubcategoriesLabelTextView'");
    view = finder.findRequiredView(source, R.id.category_subcategories_recycler_view, "field 'mSubcategoriesRecyclerView'");
    target.mSubcategoriesRecyclerView = finder.castView(view, R.id.category_subcategories_recycler_view, "field 'mSubcategoriesRecyclerView'");
    view = finder.findRequiredView(source, R.id.category_products_label_text_view, "field 'mProductsLabelTextView'");
    target.mProductsLabelTextView = finder.castView(view, R.id.category_products_label_text_view, "field 'mProductsLabelTextView'");
    view = finder.findRequiredView(source, R.id.category_products_recycler_view, "field 'mProductsRecyclerView'");
    target.mProductsRecyclerView = finder.castView(view, R.id.category_products_recycler_view, "field 'mProductsRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mProgressBar = null;
    target.mSubcategoriesLabelTextView = null;
    target.mSubcategoriesRecyclerView = null;
    target.mProductsLabelTextView = null;
    target.mProductsRecyclerView = null;
  }
}
