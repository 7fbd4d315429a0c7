/*
 * Fills the reward row holder's description, cost and checkbox fields by id and clears them on
 * unbind. Unlike the other row binders, it resolves no colours, because the holder reads them from
 * Resources itself.
 */
package com.ixberio.klikinapp.views.holders;

import android.view.View;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class RewardCheckListItemViewHolder$$ViewBinder<T extends RewardCheckListItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // A missing id makes the lookup fail with an error naming the field.
        view = finder.findRequiredView(source, R.id.reward_description_text_view, "field 'mRewardDescriptionTextView'");
        target.mRewardDescriptionTextView = finder.castView(view, R.id.reward_description_text_view, "field 'mRewardDescriptionTextView'");
        view = finder.findRequiredView(source, R.id.reward_kliks_cost_text_view, "field 'mRewardKliksCostTextView'");
        target.mRewardKliksCostTextView = finder.castView(view, R.id.reward_kliks_cost_text_view, "field 'mRewardKliksCostTextView'");
        view = finder.findRequiredView(source, R.id.check_box, "field 'mCheckBox'");
        target.mCheckBox = finder.castView(view, R.id.check_box, "field 'mCheckBox'");
    }

    @Override
    public void unbind(T target) {
        target.mRewardDescriptionTextView = null;
        target.mRewardKliksCostTextView = null;
        target.mCheckBox = null;
    }
}
