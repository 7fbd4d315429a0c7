/*
 * Shows one promotion, with a title, a description and an optional minimum amount, as a row with a
 * radio button. The constructor binds the views, assigns a generated id to the button, fills the
 * texts and installs a row click that toggles selection through the RadioGroup when one is given.
 * enable and disable switch the row between the generic and secondary text colours. The caller
 * sees selection changes only after registering a listener.
 */
package com.ixberio.klikinapp.views.holders;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.utils.ViewIdGenerator;

/**
 * A promotion row with the same selection model as discount rows. The check-change listener comes
 * from the caller through setOnCheckedChangeListener.
 */
public class PromotionOptionListItemViewHolder {

    @Bind(R.id.radio_button)
    protected RadioButton mRadioButton;
    @Bind(R.id.promotion_title_text_view)
    protected TextView mPromotionTitleTextView;
    @Bind(R.id.promotion_description_text_view)
    protected TextView mPromotionDescriptionTextView;
    @Bind(R.id.promotion_min_amount_text_view)
    protected TextView mPromotionMinAmountTextView;

    @BindColor(R.color.colorTextGeneric)
    protected int textGenericColor;
    @BindColor(R.color.colorTextSecondary)
    protected int textSecondaryColor;

    private View mView;
    /**
     * Freshly generated per holder and set on the radio button, so RadioGroup.check can select
     * this row by it.
     */
    private int id;
    /**
     * Null when the holder is built with the four-argument constructor.
     */
    private RadioGroup mRadioGroup;


    /**
     * Without a group, the row click simply flips this button's checked state.
     */
    public PromotionOptionListItemViewHolder(@NonNull View view, String title, String description, String minAmount) {
        this(view, null, title, description, minAmount);
    }

    public PromotionOptionListItemViewHolder(@NonNull View view, RadioGroup radioGroup, String title, String description, String minAmount) {
        id = ViewIdGenerator.generateViewId();
        mView = view;
        ButterKnife.bind(this, mView);
        mRadioGroup = radioGroup;
        mRadioButton.setId(id);
        // Direct taps on the button are ignored. The row click below checks it, or clears the
        // group if it is already checked. Without a group, only this button changes.
        mRadioButton.setClickable(false);
        mPromotionTitleTextView.setText(title);
        mPromotionDescriptionTextView.setText(description);
        mPromotionMinAmountTextView.setText(minAmount);
        // The minimum amount line is hidden when it is null or empty, while the title and
        // description are always shown.
        mPromotionMinAmountTextView.setVisibility(minAmount == null || minAmount.isEmpty() ? View.GONE : View.VISIBLE);

        view.setOnClickListener(v -> {
            if (mRadioGroup == null) {
                mRadioButton.setChecked(!mRadioButton.isChecked());
            } else if (mRadioButton.isChecked()) {
                mRadioGroup.clearCheck();
            } else {
                mRadioGroup.check(id);
            }
        });
    }

    public void enable() {
        mView.setEnabled(true);
        mRadioButton.setEnabled(true);
        mPromotionTitleTextView.setTextColor(textGenericColor);
        mPromotionDescriptionTextView.setTextColor(textGenericColor);
        mPromotionMinAmountTextView.setTextColor(textGenericColor);
    }

    /**
     * Unchecks the button as well, so disabling a checked row notifies the caller's listener with
     * false.
     */
    public void disable() {
        mView.setEnabled(false);
        mRadioButton.setEnabled(false);
        mRadioButton.setChecked(false);
        mPromotionTitleTextView.setTextColor(textSecondaryColor);
        mPromotionDescriptionTextView.setTextColor(textSecondaryColor);
        mPromotionMinAmountTextView.setTextColor(textSecondaryColor);
    }

    /**
     * Sets the radio button's check-change listener, which fires on both check and uncheck.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Replaces any earlier listener; changes made before this call are not reported.
        mRadioButton.setOnCheckedChangeListener(listener);
    }
}
