/*
 * Reads the place URL, kliks award and score from the arguments and builds one AlertDialog from
 * them. It always has a close button, and a go button only in the TripAdvisor case. The go button
 * calls back to the activity or to the target fragment, depending on the stored parent type.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.ixberio.klikinapp.R;

/**
 * Thanks the customer for a survey: shows the kliks it earned and, after a top score for a place
 * on TripAdvisor, offers to go there.
 */
public class TripadvisorDialog extends DialogFragment {

    public interface TripAdvisorDialogListener {
        void onGoToTripAdvisor(String placeUrl);
    }

    private static final String ARG_TYPE = "type";
    private static final String ARG_URL = "place.url";
    private static final String ARG_KLIKS = "kliks";
    private static final String ARG_SCORE = "score";

    /**
     * parentType is SurveyDialog.PARENT_TYPE_ACTIVITY or SurveyDialog.PARENT_TYPE_FRAGMENT (the
     * target fragment); that parent gets the TripAdvisor callback.
     */
    public static TripadvisorDialog newInstance(int parentType, String placeUrl, int kliksAward, int trueScore) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, parentType);
        args.putString(ARG_URL, placeUrl);
        args.putInt(ARG_KLIKS, kliksAward);
        args.putInt(ARG_SCORE, trueScore);
        TripadvisorDialog fragment = new TripadvisorDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String url = getArguments().getString(ARG_URL);
        int kliks = getArguments().getInt(ARG_KLIKS);
        // TripAdvisor is offered only for a non-empty URL with a score of exactly 100; a score of
        // 99 with a URL still shows just the kliks text.
        boolean tripadvisor = url != null && !url.isEmpty() && getArguments().getInt(ARG_SCORE) == 100;
        // For example, 5 kliks without TripAdvisor gives the kliks string plus a trailing space,
        // which trim removes. 0 kliks without TripAdvisor gives an empty message.
        String message = (kliks > 0 ? getString(R.string.tripadvisor_kliks, kliks) + " " : "")
                + (tripadvisor ? getString(R.string.tripadvisor_message) : "");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.tripadvisor_title)
                .setMessage(message.trim())
                .setNegativeButton(R.string.close, null);
        if (tripadvisor) {
            // Any parent type other than PARENT_TYPE_ACTIVITY uses the target fragment, so that
            // fragment must be set and implement TripAdvisorDialogListener, or the click fails.
            builder.setPositiveButton(R.string.tripadvisor_go, (dialog, which) -> ((TripAdvisorDialogListener)
                    (getArguments().getInt(ARG_TYPE) == SurveyDialog.PARENT_TYPE_ACTIVITY ? getActivity() : getTargetFragment()))
                    .onGoToTripAdvisor(url));
        }
        return builder.create();
    }
}
