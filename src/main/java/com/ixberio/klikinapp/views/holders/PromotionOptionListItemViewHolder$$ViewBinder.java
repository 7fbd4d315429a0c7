/*
 * Fills the promotion row holder's four view fields by id and resolves its two text colours, which
 * the holder uses to show enabled and disabled states; unbind clears the view fields. The holder
 * calls ButterKnife.bind from its constructor, so the row layout must contain every listed id.
 */
package com.ixberio.klikinapp.views.holders;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class PromotionOptionListItemViewHolder$$ViewBinder<T extends PromotionOptionListItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup fails with an error naming the field if the id is missing, and castView
        // checks the view against the field type.
        view = finder.findRequiredView(source, R.id.radio_button, "field 'mRadioButton'");
        target.mRadioButton = finder.castView(view, R.id.radio_button, "field 'mRadioButton'");
        view = finder.findRequiredView(source, R.id.promotion_title_text_view, "field 'mPromotionTitleTextView'");
        target.mPromotionTitleTextView = finder.castView(view, R.id.promotion_title_text_view, "field 'mPromotionTitleTextView'");
        view = finder.findRequiredView(source, R.id.promotion_description_text_view, "field 'mPromotionDescriptionTextView'");
        target.mPromotionDescriptionTextView = finder.castView(view, R.id.promotion_description_text_view, "field 'mPromotionDescriptionTextView'");
        view = finder.findRequiredView(source, R.id.promotion_min_amount_text_view, "field 'mPromotionMinAmountTextView'");
        target.mPromotionMinAmountTextView = finder.castView(view, R.id.promotion_min_amount_text_view, "field 'mPromotionMinAmountTextView'");

        Resources res = finder.getContext(source).getResources();
        target.textGenericColor = res.getColor(R.color.colorTextGeneric);
        target.textSecondaryColor = res.getColor(R.color.colorTextSecondary);
    }

    @Override
    public void unbind(T target) {
        // Colour fields stay set; only the views are released.
        target.mRadioButton = null;
        target.mPromotionTitleTextView = null;
        target.mPromotionDescriptionTextView = null;
        target.mPromotionMinAmountTextView = null;
    }
}
