/*
 * Connects the details fragment's view fields to views found in `source` and makes its seven
 * buttons call the fragment's click handlers. `bind` looks up each view by id, casts it to the
 * field's type and stores it on the target. For each button it also attaches a listener that
 * forwards the click to the matching fragment method. `unbind` clears the same thirteen fields, so
 * it belongs after the views are gone. `bind` needs a layout that holds every listed id.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daimajia.slider.library.SliderLayout;
import com.ixberio.klikinapp.R;

/**
 * The type parameter lets a subclass of the fragment be bound with the same field assignments.
 */
public class SimpleCommerceDetailsFragment$$ViewBinder<T extends SimpleCommerceDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` fails with the given description text when the id is absent, so a layout
    // without any of these ids cannot be bound at all.
    view = finder.findRequiredView(source, R.id.header_image_view, "field 'mHeaderImageView'");
    // `castView` casts to the field's declared type, so a layout whose view has another type fails
    // here rather than later.
    target.mHeaderImageView = finder.castView(view, R.id.header_image_view, "field 'mHeaderImageView'");
    view = finder.findRequiredView(source, R.id.header_slider_layout, "field 'mSliderLayout'");
    target.mSliderLayout = finder.castView(view, R.id.header_slider_layout, "field 'mSliderLayout'");
    view = finder.findRequiredView(source, R.id.details_description, "field 'mCommerceDescriptionTextView'");
    target.mCommerceDescriptionTextView = finder.castView(view, R.id.details_description, "field 'mCommerceDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.details_phone, "field 'mPhoneTextView'");
    target.mPhoneTextView = finder.castView(view, R.id.details_phone, "field 'mPhoneTextView'");
    view = finder.findRequiredView(source, R.id.details_time_table, "field 'mTimeTableTextView'");
    target.mTimeTableTextView = finder.castView(view, R.id.details_time_table, "field 'mTimeTableTextView'");
    view = finder.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    // The progress field is a plain View, so no cast is needed.
    target.mProgressView = view;
    // The description names both the field and the click method because this one view supplies
    // both.
    view = finder.findRequiredView(source, R.id.mail_button, "field 'mMailButton' and method 'sendEmail'");
    target.mMailButton = finder.castView(view, R.id.mail_button, "field 'mMailButton'");
    // The listener goes on the found view, which is the same object just stored in the field.
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap does not open the mail
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment field `target` is read at click time, so the click reaches whichever
        // fragment was bound.
        target.sendEmail();
      }
    });
    view = finder.findRequiredView(source, R.id.web_button, "field 'mWebButton' and method 'showWebSite'");
    target.mWebButton = finder.castView(view, R.id.web_button, "field 'mWebButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWebSite();
      }
    });
    view = finder.findRequiredView(source, R.id.facebook_button, "field 'mFacebookButton' and method 'showFacebookSite'");
    target.mFacebookButton = finder.castView(view, R.id.facebook_button, "field 'mFacebookButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFacebookSite();
      }
    });
    view = finder.findRequiredView(source, R.id.twitter_button, "field 'mTwitterButton' and method 'showTwitterSite'");
    target.mTwitterButton = finder.castView(view, R.id.twitter_button, "field 'mTwitterButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTwitterSite();
      }
    });
    view = finder.findRequiredView(source, R.id.tripadvisor_button, "field 'mTripadvisorButton' and method 'showTripadvisorPage'");
    target.mTripadvisorButton = finder.castView(view, R.id.tripadvisor_button, "field 'mTripadvisorButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTripadvisorPage();
      }
    });
    view = finder.findRequiredView(source, R.id.instagram_button, "field 'mInstagramButton' and method 'showInstagramPage'");
    target.mInstagramButton = finder.castView(view, R.id.instagram_button, "field 'mInstagramButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInstagramPage();
      }
    });
    // The catalogue view is a Button, unlike the six ImageButtons above, and the cast follows that
    // field type.
    view = finder.findRequiredView(source, R.id.catalogue_button, "field 'mCatalogueButton' and method 'showCatalogue'");
    target.mCatalogueButton = finder.castView(view, R.id.catalogue_button, "field 'mCatalogueButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCatalogue();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fragment's references are dropped. The click listeners stay on the views, which
    // still point back at the target.
    target.mHeaderImageView = null;
    target.mSliderLayout = null;
    target.mCommerceDescriptionTextView = null;
    target.mPhoneTextView = null;
    target.mTimeTableTextView = null;
    target.mProgressView = null;
    target.mMailButton = null;
    target.mWebButton = null;
    target.mFacebookButton = null;
    target.mTwitterButton = null;
    target.mTripadvisorButton = null;
    target.mInstagramButton = null;
    target.mCatalogueButton = null;
  }
}
