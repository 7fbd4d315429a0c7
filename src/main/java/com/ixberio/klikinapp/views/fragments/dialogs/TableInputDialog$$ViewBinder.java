/*
 * Binds a dialog's two input pairs into the target's fields: a main edit text with its surrounding
 * input layout, and a name edit text with its own layout. There is no click handling. Every id
 * must exist in the inflated view, and unbind nulls all four references.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class TableInputDialog$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.dialogs.TableInputDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_edit_text, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.dialog_edit_text, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.dialog_input_layout, "field 'mInputLayout'");
    target.mInputLayout = finder.castView(view, R.id.dialog_input_layout, "field 'mInputLayout'");
    view = finder.findRequiredView(source, R.id.name_edit_text, "field 'mNameEditText'");
    target.mNameEditText = finder.castView(view, R.id.name_edit_text, "field 'mNameEditText'");
    view = finder.findRequiredView(source, R.id.name_layout, "field 'mNameInputLayout'");
    target.mNameInputLayout = finder.castView(view, R.id.name_layout, "field 'mNameInputLayout'");
  }

  @Override public void unbind(T target) {
    target.mEditText = null;
    target.mInputLayout = null;
    target.mNameEditText = null;
    target.mNameInputLayout = null;
  }
}
