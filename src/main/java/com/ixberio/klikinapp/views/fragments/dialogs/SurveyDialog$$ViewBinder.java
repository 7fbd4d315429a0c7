/*
 * Connects the survey dialog to its layout: high, medium and low buttons, a comments box, a title
 * and a score text. Each of the three score buttons gets a debounced click that calls
 * setHighScore, setMediumScore or setLowScore on the target; the other three views are only
 * stored. All six are required at bind time and nulled by unbind, which leaves the listeners
 * attached.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class SurveyDialog$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.dialogs.SurveyDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Since every lookup is required, binding stops at the first missing id and later fields stay
    // unset.
    view = finder.findRequiredView(source, R.id.high_button, "field 'mHighButton' and method 'setHighScore'");
    target.mHighButton = finder.castView(view, R.id.high_button, "field 'mHighButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setHighScore();
      }
    });
    view = finder.findRequiredView(source, R.id.medium_button, "field 'mMediumButton' and method 'setMediumScore'");
    target.mMediumButton = finder.castView(view, R.id.medium_button, "field 'mMediumButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setMediumScore();
      }
    });
    view = finder.findRequiredView(source, R.id.low_button, "field 'mLowButton' and method 'setLowScore'");
    target.mLowButton = finder.castView(view, R.id.low_button, "field 'mLowButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setLowScore();
      }
    });
    view = finder.findRequiredView(source, R.id.survey_comments_edit_text, "field 'mCommentsEditText'");
    target.mCommentsEditText = finder.castView(view, R.id.survey_comments_edit_text, "field 'mCommentsEditText'");
    view = finder.findRequiredView(source, R.id.survey_title_text_view, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.survey_title_text_view, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.score_text_view, "field 'mScoreTextView'");
    target.mScoreTextView = finder.castView(view, R.id.score_text_view, "field 'mScoreTextView'");
  }

  @Override public void unbind(T target) {
    target.mHighButton = null;
    target.mMediumButton = null;
    target.mLowButton = null;
    target.mCommentsEditText = null;
    target.mTitleTextView = null;
    target.mScoreTextView = null;
  }
}
