/*
 * Binds FooterViewHolder's commentsText to the product_details_comments view found in the given
 * source and clears it in unbind. The lookup is required: if the view is missing, binding fails
 * with the quoted field name in the message.
 */
package com.ixberio.klikinapp.views.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class ProductDetailsAdapter$FooterViewHolder$$ViewBinder<T extends com.ixberio.klikinapp.views.adapters.ProductDetailsAdapter.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_details_comments, "field 'commentsText'");
    target.commentsText = finder.castView(view, R.id.product_details_comments, "field 'commentsText'");
  }

  @Override public void unbind(T target) {
    target.commentsText = null;
  }
}
