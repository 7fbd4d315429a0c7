/*
 * Binds the views of SingleHomeActivity's layout to its annotated fields and routes clicks on them
 * to its handler methods. bind looks each view up by id in the given source through the Finder,
 * casts it to the field type and stores it on the target, attaching a debouncing listener wherever
 * a handler is declared; unbind later nulls the view fields. bind needs the layout already
 * inflated on the source, so the activity calls it after setContentView.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class SingleHomeActivity$$ViewBinder<T extends com.ixberio.klikinapp.views.activities.SingleHomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are assigned one view at a time through the shared local view, so each listener
   * attaches to the view found just before it; the description string passed to each Finder call
   * names the field or method and appears in the error reported when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.info_button, "field 'mInfoButton' and method 'showCommerceInfo'");
    target.mInfoButton = finder.castView(view, R.id.info_button, "field 'mInfoButton'");
    // DebouncingOnClickListener drops clicks that arrive before its re-enable is posted back to
    // the main thread, and that flag is shared by all such listeners, so a quick double tap calls
    // showCommerceInfo once; the same wrapper is used for every handler below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showCommerceInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.bookings_button, "field 'mBookButton' and method 'showBookings'");
    target.mBookButton = finder.castView(view, R.id.bookings_button, "field 'mBookButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showBookings();
      }
    });
    view = finder.findRequiredView(source, R.id.order_button, "field 'mOrderButton' and method 'startOrdering'");
    target.mOrderButton = finder.castView(view, R.id.order_button, "field 'mOrderButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startOrdering();
      }
    });
    view = finder.findRequiredView(source, R.id.payments_button, "field 'mPayButton' and method 'startPaymentFlow'");
    target.mPayButton = finder.castView(view, R.id.payments_button, "field 'mPayButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startPaymentFlow();
      }
    });
    // The kliks label is display only, so it gets a field but no listener.
    view = finder.findRequiredView(source, R.id.kliks_text_view, "field 'mKliksTextView'");
    target.mKliksTextView = finder.castView(view, R.id.kliks_text_view, "field 'mKliksTextView'");
    view = finder.findRequiredView(source, R.id.promotions_button, "field 'mPromotionsButton' and method 'viewPromotions'");
    target.mPromotionsButton = finder.castView(view, R.id.promotions_button, "field 'mPromotionsButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewPromotions();
      }
    });
    view = finder.findRequiredView(source, R.id.rewards_button, "field 'mRewardsButton' and method 'viewRewards'");
    target.mRewardsButton = finder.castView(view, R.id.rewards_button, "field 'mRewardsButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewRewards();
      }
    });
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridLayout'");
    target.mGridLayout = finder.castView(view, R.id.grid_view, "field 'mGridLayout'");
    view = finder.findRequiredView(source, R.id.textViewCheckinPromotion, "field 'mTextViewCheckinPromotion'");
    target.mTextViewCheckinPromotion = finder.castView(view, R.id.textViewCheckinPromotion, "field 'mTextViewCheckinPromotion'");
    // contentCheckinPromotion is stored as a plain View, matching the field type, so no cast is
    // needed.
    view = finder.findRequiredView(source, R.id.contentCheckinPromotion, "field 'mContentCheckinPromotion'");
    target.mContentCheckinPromotion = view;
    view = finder.findRequiredView(source, R.id.imageViewCheckinPromotion, "field 'mImageViewCheckinPromotion'");
    target.mImageViewCheckinPromotion = finder.castView(view, R.id.imageViewCheckinPromotion, "field 'mImageViewCheckinPromotion'");
    view = finder.findRequiredView(source, R.id.button_not_now, "field 'mNotNowButton' and method 'closeCheckin'");
    target.mNotNowButton = finder.castView(view, R.id.button_not_now, "field 'mNotNowButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.closeCheckin();
      }
    });
    view = finder.findRequiredView(source, R.id.book_text, "field 'mBookTextView'");
    target.mBookTextView = finder.castView(view, R.id.book_text, "field 'mBookTextView'");
    view = finder.findRequiredView(source, R.id.order_text, "field 'mOrderTextView'");
    target.mOrderTextView = finder.castView(view, R.id.order_text, "field 'mOrderTextView'");
    view = finder.findRequiredView(source, R.id.info_text, "field 'mInfoTextView'");
    target.mInfoTextView = finder.castView(view, R.id.info_text, "field 'mInfoTextView'");
    // The get-promotion button has no field; only its click is wired, to onCheckinClicked.
    view = finder.findRequiredView(source, R.id.buttonGetCheckinPromotion, "method 'onCheckinClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCheckinClicked();
      }
    });
    // The drawable comes from the context's resources rather than from the view tree.
    target.mHandDrawable = finder.getContext(source).getResources().getDrawable(R.drawable.ic_touch_app_white_48dp);
  }

  /**
   * Clears only the view fields so the activity stops referencing its view hierarchy;
   * mHandDrawable and the click listeners already set on the views are left untouched.
   */
  @Override public void unbind(T target) {
    target.mInfoButton = null;
    target.mBookButton = null;
    target.mOrderButton = null;
    target.mPayButton = null;
    target.mKliksTextView = null;
    target.mPromotionsButton = null;
    target.mRewardsButton = null;
    target.mGridLayout = null;
    target.mTextViewCheckinPromotion = null;
    target.mContentCheckinPromotion = null;
    target.mImageViewCheckinPromotion = null;
    target.mNotNowButton = null;
    target.mBookTextView = null;
    target.mOrderTextView = null;
    target.mInfoTextView = null;
  }
}
