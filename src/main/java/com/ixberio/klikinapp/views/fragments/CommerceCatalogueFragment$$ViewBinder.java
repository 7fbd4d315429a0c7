/*
 * Binds the catalogue fragment's single RecyclerView, id recyclerView, into mRecyclerView and
 * clears it again on unbind. Binding fails if the layout lacks that id or the view is not of the
 * field's type.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class CommerceCatalogueFragment$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.CommerceCatalogueFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
