/*
 * Binds the tutorial page's header text, sub text, image and button to the target, and makes a
 * debounced click on the button call closeTutorial. unbind clears the four fields. Every id is
 * required, so a page layout missing one fails at bind time.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class TutorialFragment$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.TutorialFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'mHeaderTextView'");
    target.mHeaderTextView = finder.castView(view, R.id.header, "field 'mHeaderTextView'");
    view = finder.findRequiredView(source, R.id.subtext, "field 'mSubTextView'");
    target.mSubTextView = finder.castView(view, R.id.subtext, "field 'mSubTextView'");
    view = finder.findRequiredView(source, R.id.image, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.image, "field 'mImageView'");
    // The same view becomes mButton and the click source. R.id.button is also the id the
    // screenshot test searches for on each pager page.
    view = finder.findRequiredView(source, R.id.button, "field 'mButton' and method 'closeTutorial'");
    target.mButton = finder.castView(view, R.id.button, "field 'mButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.closeTutorial();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mHeaderTextView = null;
    target.mSubTextView = null;
    target.mImageView = null;
    target.mButton = null;
  }
}
