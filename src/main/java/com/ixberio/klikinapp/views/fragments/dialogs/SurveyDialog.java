/*
 * Asks the user to rate a named commerce with one of three score buttons and an optional comment,
 * then reports the result to a listener. newInstance stores the parent type and the commerce name
 * as arguments. onCreateDialog builds a non-cancelable dialog with submit and skip buttons. The
 * score buttons set mScore and highlight themselves. Submit sends the score and comment, but falls
 * back to skip when no score was chosen. Both paths notify the host activity or the target
 * fragment according to the parent type, then dismiss.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixberio.klikinapp.R;

public class SurveyDialog extends DialogFragment {

    /**
     * Exactly one of these is called each time the dialog closes through its buttons. The receiver
     * named by the parent type must implement the interface.
     */
    public interface SubmitSurveyListener {
        void onSubmit(int score, String comment);
        void onSkip();
    }

    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    private static final String ARG_TYPE = "type";
    private static final String ARG_NAME = "commerce.name";

    private int mType;
    /**
     * 0 means no score has been chosen yet. The buttons set it to 100, 50 or 10.
     */
    private int mScore;

    @Bind(R.id.high_button) ImageButton mHighButton;
    @Bind(R.id.medium_button) ImageButton mMediumButton;
    @Bind(R.id.low_button) ImageButton mLowButton;
    @Bind(R.id.survey_comments_edit_text) EditText mCommentsEditText;
    @Bind(R.id.survey_title_text_view) TextView mTitleTextView;
    @Bind(R.id.score_text_view) TextView mScoreTextView;

    public static SurveyDialog newInstance(int parentType, String commerceName) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, parentType);
        args.putString(ARG_NAME, commerceName);

        SurveyDialog fragment = new SurveyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mType = getArguments().getInt(ARG_TYPE);
        String commerceName = getArguments().getString(ARG_NAME);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated without a parent, because the AlertDialog hosts the view.
        View customView = inflater.inflate(R.layout.dialog_survey, null);
        ButterKnife.bind(this, customView);

        // Not cancelable, so only the submit or skip buttons close the dialog, and the parent
        // always gets a callback. The fragment's own flag is set too, as it overrides the dialog's.
        setCancelable(false);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setPositiveButton(R.string.survey_submit, this::onSubmitClick)
                .setNegativeButton(R.string.survey_skip, this::onSkipClick)
                .setView(customView)
                .create();

        // The commerce name is put into the survey_title format string, and the result is parsed
        // as HTML, so markup in the string resource is rendered as styling.
        mTitleTextView.setText(Html.fromHtml(String.format(getString(R.string.survey_title), commerceName)));

        return dialog;
    }

    /**
     * Adapts the dialog button callback signature to submit. skip has a matching adapter below.
     */
    final void onSubmitClick(DialogInterface dialogInterface, int which) {
        submit();
    }

    final void onSkipClick(DialogInterface dialogInterface, int which) {
        skip();
    }

    /**
     * Each score button stores its score, shows itself at full opacity, dims the other two to 0.4
     * and sets the matching score label.
     */
    @OnClick(R.id.high_button)
    void setHighScore() {

        mScore = 100;
        mHighButton.setAlpha(1f);
        mMediumButton.setAlpha(0.4f);
        mLowButton.setAlpha(0.4f);

        mScoreTextView.setText(R.string.survey_score_high);
    }

    @OnClick(R.id.medium_button)
    void setMediumScore() {
        mScore = 50;
        mHighButton.setAlpha(0.4f);
        mMediumButton.setAlpha(1f);
        mLowButton.setAlpha(0.4f);

        mScoreTextView.setText(R.string.survey_score_medium);
    }

    @OnClick(R.id.low_button)
    void setLowScore() {
        mScore = 10;
        mHighButton.setAlpha(0.4f);
        mMediumButton.setAlpha(0.4f);
        mLowButton.setAlpha(1f);

        mScoreTextView.setText(R.string.survey_score_low);
    }

    private void submit() {
        // No score chosen: treat as skipped
        if (mScore == 0) {
            skip();
        } else {
            // The comment is sent even when it is empty.
            int score = mScore;
            String comment = mCommentsEditText.getText().toString();
            if (mType == PARENT_TYPE_ACTIVITY) {
                ((SubmitSurveyListener)getActivity()).onSubmit(score, comment);
            } else {
                ((SubmitSurveyListener)getTargetFragment()).onSubmit(score, comment);
            }

            // Dismisses only after the listener has run, so the receiver handles the result while
            // the dialog is still attached.
            dismiss();
        }
    }

    /**
     * Also used by submit when no score is set, so the parent always gets exactly one callback.
     */
    private void skip() {
        if (mType == PARENT_TYPE_ACTIVITY) {
            ((SubmitSurveyListener)getActivity()).onSkip();
        } else {
            ((SubmitSurveyListener)getTargetFragment()).onSkip();
        }

        dismiss();
    }
}
