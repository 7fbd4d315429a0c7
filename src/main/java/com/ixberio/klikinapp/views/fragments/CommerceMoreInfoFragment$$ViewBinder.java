/*
 * Connects the more-info fragment to its layout: a features list, a description text and four
 * buttons are stored on the target. The web, Twitter and Facebook buttons each get a debounced
 * click that calls the matching target method. The phone button is only stored, so any click
 * handling for it must be set up elsewhere. unbind nulls all six fields.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class CommerceMoreInfoFragment$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.CommerceMoreInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.features_recycler_view, "field 'mFeaturesRecyclerView'");
    target.mFeaturesRecyclerView = finder.castView(view, R.id.features_recycler_view, "field 'mFeaturesRecyclerView'");
    view = finder.findRequiredView(source, R.id.more_info_description_text_view, "field 'mDescriptionTextView'");
    target.mDescriptionTextView = finder.castView(view, R.id.more_info_description_text_view, "field 'mDescriptionTextView'");
    // One lookup serves both the field and the click method, which is why the description names
    // both. The listener goes on the same view that was just cast.
    view = finder.findRequiredView(source, R.id.web_button, "field 'mWebButton' and method 'showWebSite'");
    target.mWebButton = finder.castView(view, R.id.web_button, "field 'mWebButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showWebSite();
      }
    });
    // Unlike the other three buttons, this one gets no listener here.
    view = finder.findRequiredView(source, R.id.phone_button, "field 'mPhoneButton'");
    target.mPhoneButton = finder.castView(view, R.id.phone_button, "field 'mPhoneButton'");
    view = finder.findRequiredView(source, R.id.twitter_button, "field 'mTwitterButton' and method 'showTwitterSite'");
    target.mTwitterButton = finder.castView(view, R.id.twitter_button, "field 'mTwitterButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showTwitterSite();
      }
    });
    view = finder.findRequiredView(source, R.id.facebook_button, "field 'mFacebookButton' and method 'showFacebookSite'");
    target.mFacebookButton = finder.castView(view, R.id.facebook_button, "field 'mFacebookButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showFacebookSite();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mFeaturesRecyclerView = null;
    target.mDescriptionTextView = null;
    target.mWebButton = null;
    target.mPhoneButton = null;
    target.mTwitterButton = null;
    target.mFacebookButton = null;
  }
}
