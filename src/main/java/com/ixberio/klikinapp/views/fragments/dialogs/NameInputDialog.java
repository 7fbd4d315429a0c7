/*
 * Asks for a name, plus a phone number when built with TYPE_NAME_AND_PHONE, and reports the
 * trimmed values to its target fragment or, if there is none, to its activity. The positive button
 * is rewired once the dialog shows, so empty input marks the field with an error and keeps the
 * dialog open. An optional dismiss listener is called after the fragment's own dismiss handling.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.ixberio.klikinapp.R;

public class NameInputDialog extends DialogFragment {

    public static final int TYPE_NAME_AND_PHONE = 1;
    private static final String ARG_TYPE = "type";

    private DialogInterface.OnDismissListener mOnDismissListener;

    public interface NameValueListener {
        void onInputName(String name, String phone);
    }

    /**
     * The type is kept in the arguments bundle so it survives the fragment being recreated. Any
     * value other than TYPE_NAME_AND_PHONE hides the phone field.
     */
    public static NameInputDialog newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        NameInputDialog fragment = new NameInputDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_name_input, null, false);
        EditText name = view.findViewById(R.id.name_input_name);
        EditText phone = view.findViewById(R.id.name_input_phone);
        boolean withPhone = getArguments().getInt(ARG_TYPE) == TYPE_NAME_AND_PHONE;
        phone.setVisibility(withPhone ? View.VISIBLE : View.GONE);

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.name_input_title)
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // A listener given to setPositiveButton always closes the dialog, so the button's listener
        // is replaced once the dialog has shown, when the button exists; only valid input reaches
        // dismiss().
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String nameValue = name.getText().toString().trim();
            // Without the phone field the listener receives null as the phone, not an empty
            // string.
            String phoneValue = withPhone ? phone.getText().toString().trim() : null;
            if (nameValue.isEmpty()) {
                name.setError(getString(R.string.error_empty_field));
            } else if (withPhone && phoneValue.isEmpty()) {
                phone.setError(getString(R.string.error_empty_field));
            } else {
                // The receiver must implement NameValueListener, or this cast throws
                // ClassCastException.
                NameValueListener listener = (NameValueListener) (getTargetFragment() != null ? getTargetFragment() : getActivity());
                listener.onInputName(nameValue, phoneValue);
                dismiss();
            }
        }));
        return dialog;
    }

    /**
     * Runs for the OK path through dismiss() and also for cancel, so the external listener cannot
     * tell which one happened.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }
}
