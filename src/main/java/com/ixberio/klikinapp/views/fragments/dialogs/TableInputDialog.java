/*
 * Asks for a name and, when the show-table flag is set, a table value, and passes both to the host
 * once they validate. newInstance puts the parent type and the flag in the arguments.
 * onCreateDialog reads them back and builds the view with the name prefilled from the session
 * customer. When the dialog is shown, the positive button is routed to validateAndSubmit, which
 * either marks an empty field or dismisses the dialog and calls sendResult.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.utils.ValidationUtils;

public class TableInputDialog extends DialogFragment {
    private static final String ARG_TYPE = "type";
    private static final String ARG_SHOW_TABLE = "show_table";

    /**
     * Parent type values for newInstance. sendResult sends to the host activity only for
     * PARENT_TYPE_ACTIVITY and to the target fragment for any other value, so the fragment case
     * needs setTargetFragment before the dialog is shown.
     */
    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    @Bind(R.id.dialog_edit_text)
    EditText mEditText;
    @Bind(R.id.dialog_input_layout)
    TextInputLayout mInputLayout;
    @Bind(R.id.name_edit_text)
    EditText mNameEditText;
    @Bind(R.id.name_layout)
    TextInputLayout mNameInputLayout;

    private int mType;
    private boolean mShowTableNumber;

    /**
     * The chosen receiver must implement this interface. sendResult casts to it, so a receiver
     * that does not implement it fails with a ClassCastException.
     */
    public interface TableValueListener {
        void onInputTable(String name, String tableValue);
    }

    public static TableInputDialog newInstance(int type, boolean showTableNumber) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putBoolean(ARG_SHOW_TABLE, showTableNumber);

        TableInputDialog fragment = new TableInputDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mType = getArguments().getInt(ARG_TYPE);
        mShowTableNumber = getArguments().getBoolean(ARG_SHOW_TABLE);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_table_input, null);

        // Only the table EditText is hidden. Validation also skips it, because its empty check
        // requires mShowTableNumber.
        if (!mShowTableNumber) {
            v.findViewById(R.id.dialog_edit_text).setVisibility(View.GONE);
        }

        // Must run before the name field is prefilled below, since binding is what sets the view
        // fields.
        ButterKnife.bind(this, v);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(v)
                .setPositiveButton(R.string.delivery_continue, null)
                .setNegativeButton(R.string.delivery_cancel, null)
                .create();

        mNameEditText.setText((IxberioSession.getInstance().getCustomer().getName() + " " + IxberioSession.getInstance().getCustomer().getLastName()).trim());

        // The positive button exists only once the dialog is shown, so it is rebound here rather
        // than when the dialog is built.
        dialog.setOnShowListener(dialogInterface -> {
            bindPositiveButton(dialog, dialogInterface);
        });
        return dialog;
    }

    // Replaces the default positive button handler so the dialog stays open when validation fails
    void bindPositiveButton(AlertDialog dialog, DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(view -> validateAndSubmit(dialog, view));
    }

    final void validateAndSubmit(AlertDialog dialog, View view) {
        String result = mEditText.getText().toString();
        String name = mNameEditText.getText().toString();

        // Checks run in order and stop at the first failure. With the table shown and empty, only
        // the table error is set, and the name is not checked until the next click.
        if (ValidationUtils.isEmpty(result) && mShowTableNumber) {
            mInputLayout.setError(getString(R.string.error_empty_field));
        } else if (ValidationUtils.isEmpty(name)) {
            mNameInputLayout.setError(getString(R.string.error_empty_field));
        } else {
            dialog.dismiss();
            sendResult(name, result);
        }
    }

    private void sendResult(String name, String table) {
        if (mType == PARENT_TYPE_ACTIVITY) {
            ((TableValueListener) getActivity()).onInputTable(name, table);
        } else {
            ((TableValueListener) getTargetFragment()).onInputTable(name, table);
        }
    }
}
