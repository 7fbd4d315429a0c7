/*
 * Connects a NumberPicker to its child views. The minus button, plus button and value text view
 * are found by id and stored in its fields, and taps on the buttons call remove and add. Both
 * click listeners are ButterKnife's DebouncingOnClickListener, which ignores clicks that arrive
 * before a handled click's frame has finished. unbind clears the three fields but leaves the
 * listeners on the views.
 */
package com.ixberio.klikinapp.views.custom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class NumberPicker$$ViewBinder<T extends com.ixberio.klikinapp.views.custom.NumberPicker> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.minus_button, "field 'mMinusButton' and method 'remove'");
    target.mMinusButton = finder.castView(view, R.id.minus_button, "field 'mMinusButton'");
    // The listener calls through the final target captured here, so it invokes remove on the
    // picker that was bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.remove();
      }
    });
    view = finder.findRequiredView(source, R.id.plus_button, "field 'mPlusButton' and method 'add'");
    target.mPlusButton = finder.castView(view, R.id.plus_button, "field 'mPlusButton'");
    // Mirrors the minus button: a debounced tap on plus_button calls add on the picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.add();
      }
    });
    view = finder.findRequiredView(source, R.id.value_text_view, "field 'mTextView'");
    // value_text_view has no click listener; it is only stored so the picker can show its value.
    target.mTextView = finder.castView(view, R.id.value_text_view, "field 'mTextView'");
  }

  @Override public void unbind(T target) {
    target.mMinusButton = null;
    target.mPlusButton = null;
    target.mTextView = null;
  }
}
