/*
 * Wires a booking-check fragment's layout to its fields: seven text views are looked up by id and
 * stored on the target, and clicks on the book button call createBooking. A missing id makes
 * findRequiredView fail with the quoted field description, so the layout must contain every id
 * listed. unbind nulls the same seven fields and does not detach the click listener.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class CheckBookingFragment$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.CheckBookingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by a cast checked against the field's declared type, so a view of
    // the wrong class fails here too.
    view = finder.findRequiredView(source, R.id.book_date_text_view, "field 'mDateTextView'");
    target.mDateTextView = finder.castView(view, R.id.book_date_text_view, "field 'mDateTextView'");
    view = finder.findRequiredView(source, R.id.book_time_text_view, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.book_time_text_view, "field 'mTimeTextView'");
    view = finder.findRequiredView(source, R.id.pax_text_view, "field 'mPaxTextView'");
    target.mPaxTextView = finder.castView(view, R.id.pax_text_view, "field 'mPaxTextView'");
    view = finder.findRequiredView(source, R.id.name_text_view, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.name_text_view, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.phone_text_view, "field 'mPhoneTextView'");
    target.mPhoneTextView = finder.castView(view, R.id.phone_text_view, "field 'mPhoneTextView'");
    view = finder.findRequiredView(source, R.id.email_text_view, "field 'mEmailTextView'");
    target.mEmailTextView = finder.castView(view, R.id.email_text_view, "field 'mEmailTextView'");
    view = finder.findRequiredView(source, R.id.comments_text_view, "field 'mCommentsTextView'");
    target.mCommentsTextView = finder.castView(view, R.id.comments_text_view, "field 'mCommentsTextView'");
    view = finder.findRequiredView(source, R.id.book_button, "method 'createBooking'");
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap leads to one createBooking call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.createBooking();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mDateTextView = null;
    target.mTimeTextView = null;
    target.mPaxTextView = null;
    target.mNameTextView = null;
    target.mPhoneTextView = null;
    target.mEmailTextView = null;
    target.mCommentsTextView = null;
  }
}
