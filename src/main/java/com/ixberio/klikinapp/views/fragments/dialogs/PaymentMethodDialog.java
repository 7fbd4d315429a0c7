/*
 * Asks the user to choose one of up to four payment methods, each shown as a card view with a
 * radio button, and hands the chosen method's code string to a listener. newInstance packs the
 * parent type, the available methods and the preselected method into the fragment arguments.
 * onCreateDialog reads them back, binds the views, hides the methods that are not offered and
 * preselects one. Every click goes through setChecked, which records the choice in mSelected and
 * checks only the matching radio button. The positive button calls sendResult, which sends the
 * result to the host activity or to the target fragment.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.CardView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixberio.klikinapp.R;

import java.util.Arrays;
import java.util.List;

public class PaymentMethodDialog extends DialogFragment {

    /**
     * Picks who receives the result: the host activity, or the fragment set as target fragment.
     */
    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    private static final String ARG_TYPE = "type";
    private static final String ARG_AVAILABLE_METHODS = "methods";
    private static final String ARG_SELECTED = "selected";

    private int mType;
    private String[] mAvailableMethods;
    private String mSelected;

    @Bind(R.id.cashCardView) CardView cashCardView;
    @Bind(R.id.masterpassCardView) CardView masterpassCardView;
    @Bind(R.id.ticketRestaurantCardView) CardView ticketRestaurantCardView;
    @Bind(R.id.creditCardCardView) CardView creditCardCardView;

    @Bind(R.id.cashRadioButton) RadioButton cashRadioButton;
    @Bind(R.id.masterpassRadioButton) RadioButton masterpassRadioButton;
    @Bind(R.id.ticketRestaurantRadioButton) RadioButton ticketRestaurantRadioButton;
    @Bind(R.id.creditCardRadioButton) RadioButton creditCardRadioButton;

    /**
     * Whichever receiver the parent type names must implement this interface, because sendResult
     * casts it without a check.
     */
    public interface MethodSelectionListener {
        void onMethodSelected(String selectedMethod);
    }

    /**
     * Values go into the arguments Bundle instead of fields, so they are still there when the
     * framework recreates the fragment. paymentMethod may be null, which leaves every radio button
     * unchecked at first.
     */
    public static PaymentMethodDialog newInstance(int parentType, String[] availableMethods, String paymentMethod) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, parentType);
        args.putStringArray(ARG_AVAILABLE_METHODS, availableMethods);
        args.putString(ARG_SELECTED, paymentMethod);

        PaymentMethodDialog fragment = new PaymentMethodDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // mSelected starts from the argument each time the dialog is created.
        mType = getArguments().getInt(ARG_TYPE);
        mAvailableMethods = getArguments().getStringArray(ARG_AVAILABLE_METHODS);
        mSelected = getArguments().getString(ARG_SELECTED);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View customView = inflater.inflate(R.layout.dialog_payment_method, null, false);
        // Binding has to happen before the listeners and visibility calls below, which all use the
        // bound fields.
        ButterKnife.bind(this, customView);

        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.choose_payment_method)
                .customView(customView, true)
                .positiveText(R.string.delivery_continue)
                .onPositive((materialDialog, which) -> sendResult())
                // Consume back key releases so the dialog stays open until a method is confirmed
                .keyListener((dialogInterface, keyCode, event) -> event.getAction() == KeyEvent.ACTION_UP &&
                        keyCode == KeyEvent.KEYCODE_BACK)
                .build();
        // Both flags are needed, together with the key listener, so that outside taps, cancel and
        // the back key all leave the dialog open.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // The radio button and its card both select the same code, so a tap anywhere on the card
        // works. The credit card option uses the code "APP".
        cashRadioButton.setOnClickListener(view -> setChecked("CASH"));
        cashCardView.setOnClickListener(view -> setChecked("CASH"));

        masterpassRadioButton.setOnClickListener(view -> setChecked("MASTERPASS"));
        masterpassCardView.setOnClickListener(view -> setChecked("MASTERPASS"));

        ticketRestaurantRadioButton.setOnClickListener(view -> setChecked("TICKET_RESTAURANT"));
        ticketRestaurantCardView.setOnClickListener(view -> setChecked("TICKET_RESTAURANT"));

        creditCardRadioButton.setOnClickListener(view -> setChecked("APP"));
        creditCardCardView.setOnClickListener(view -> setChecked("APP"));

        // For example, {"CASH", "APP"} shows only the cash and credit card cards and sets the
        // Masterpass and ticket restaurant cards to GONE.
        List<String> methods = Arrays.asList(mAvailableMethods);
        masterpassCardView.setVisibility(methods.contains("MASTERPASS") ? View.VISIBLE : View.GONE);
        creditCardCardView.setVisibility(methods.contains("APP") ? View.VISIBLE : View.GONE);
        ticketRestaurantCardView.setVisibility(methods.contains("TICKET_RESTAURANT") ? View.VISIBLE : View.GONE);
        cashCardView.setVisibility(methods.contains("CASH") ? View.VISIBLE : View.GONE);

        setChecked(mSelected);

        return dialog;
    }

    /**
     * Stores the method before any check, so a null or unknown code still replaces the current
     * choice. For an unknown code such as "OTHER", no case matches and the radio buttons stay as
     * they were.
     */
    private void setChecked(String method) {
        mSelected = method;

        // This guard is required because switching on a null String throws a NullPointerException.
        if (method == null) {
            return;
        }

        // Each case sets all four buttons explicitly, so exactly one is checked whatever the
        // previous state was.
        switch (method) {
            case "CASH":
                masterpassRadioButton.setChecked(false);
                creditCardRadioButton.setChecked(false);
                ticketRestaurantRadioButton.setChecked(false);
                cashRadioButton.setChecked(true);
                break;

            case "MASTERPASS":
                masterpassRadioButton.setChecked(true);
                creditCardRadioButton.setChecked(false);
                ticketRestaurantRadioButton.setChecked(false);
                cashRadioButton.setChecked(false);
                break;

            case "TICKET_RESTAURANT":
                masterpassRadioButton.setChecked(false);
                creditCardRadioButton.setChecked(false);
                ticketRestaurantRadioButton.setChecked(true);
                cashRadioButton.setChecked(false);
                break;

            case "APP":
                masterpassRadioButton.setChecked(false);
                creditCardRadioButton.setChecked(true);
                ticketRestaurantRadioButton.setChecked(false);
                cashRadioButton.setChecked(false);
                break;
        }
    }

    private void sendResult() {
        // With nothing chosen, the result falls back to the first available method. An empty array
        // would throw ArrayIndexOutOfBoundsException at this point.
        if (mSelected == null) {
            mSelected = mAvailableMethods[0];
        }

        // The receiver is cast directly, so it throws ClassCastException if it does not implement
        // MethodSelectionListener.
        if (mType == PARENT_TYPE_ACTIVITY) {
            ((MethodSelectionListener)getActivity()).onMethodSelected(mSelected);
        } else {
            ((MethodSelectionListener)getTargetFragment()).onMethodSelected(mSelected);
        }
    }
}
