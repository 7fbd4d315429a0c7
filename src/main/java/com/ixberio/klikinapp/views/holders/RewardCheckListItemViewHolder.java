/*
 * Shows a reward with its kliks cost as a checkable row. The holder is its own checkbox listener:
 * each check change is forwarded to an optional external listener and then recolours the cost. Row
 * taps toggle the checkbox only while it is enabled. checkCost lets the owner enable or disable
 * the row against a kliks balance.
 */
package com.ixberio.klikinapp.views.holders;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class RewardCheckListItemViewHolder implements CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.reward_description_text_view)
    protected TextView mRewardDescriptionTextView;
    @Bind(R.id.reward_kliks_cost_text_view)
    protected TextView mRewardKliksCostTextView;
    @Bind(R.id.check_box)
    protected CheckBox mCheckBox;

    /**
     * Kept to look up colours on every enable, disable and check change.
     */
    private Resources mResources;
    private String mDescription;
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;
    private int mCost;

    public RewardCheckListItemViewHolder(@NonNull Context context, @NonNull View view, String description, int cost) {
        mResources = context.getResources();
        mDescription = description;
        mCost = cost;
        ButterKnife.bind(this, view);
        mRewardDescriptionTextView.setText(mDescription);
        mRewardKliksCostTextView.setText(context.getString(R.string.details_kliks, mCost));
        // A disabled row does nothing on tap; toggle() goes through onCheckedChanged just like a
        // direct tap.
        view.setOnClickListener(v -> {
            if (mCheckBox.isEnabled()) {
                mCheckBox.toggle();
            }
        });
        mCheckBox.setOnCheckedChangeListener(this);
    }

    public void enable() {
        mRewardDescriptionTextView.setTextColor(mResources.getColor(R.color.colorTextGeneric));
        mRewardKliksCostTextView.setTextColor(mResources.getColor(R.color.colorTextGeneric));
        mCheckBox.setEnabled(true);
        mRewardKliksCostTextView.setEnabled(true);
    }

    public void disable() {
        mRewardDescriptionTextView.setTextColor(mResources.getColor(R.color.colorTextSecondary));
        mRewardKliksCostTextView.setTextColor(mResources.getColor(R.color.colorTextSecondary));
        mCheckBox.setEnabled(false);
        mRewardKliksCostTextView.setEnabled(false);
    }

    public boolean isChecked() {
        return mCheckBox.isChecked();
    }

    // Disables unchecked rewards the user can no longer afford
    public void checkCost(long availableKliks) {
        // Example: a cost of 500 with 300 available disables an unchecked row but leaves a checked
        // one alone. With 600 available, a disabled row is enabled again.
        if (!isChecked() && mCost > availableKliks) {
            disable();
        } else if (!mCheckBox.isEnabled()) {
            enable();
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The external listener is optional, and it runs before the cost colour changes.
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
        }

        // A checked reward shows its cost in the primary colour; unchecking returns it to the
        // generic colour.
        if (isChecked) {
            mRewardKliksCostTextView.setTextColor(mResources.getColor(R.color.colorPrimary));
        } else {
            mRewardKliksCostTextView.setTextColor(mResources.getColor(R.color.colorTextGeneric));
        }
    }
}
