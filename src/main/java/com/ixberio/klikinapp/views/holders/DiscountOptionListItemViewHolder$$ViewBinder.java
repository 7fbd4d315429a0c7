/*
 * Fills the discount row holder's four view fields by id and resolves its two text colours from
 * the row's resources; unbind clears the view fields again. The holder triggers bind through
 * ButterKnife.bind in its constructor, so the layout must contain every listed id.
 */
package com.ixberio.klikinapp.views.holders;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class DiscountOptionListItemViewHolder$$ViewBinder<T extends DiscountOptionListItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when an id is absent, and castView
        // checks the view against the field's type.
        view = finder.findRequiredView(source, R.id.radio_button, "field 'mRadioButton'");
        target.mRadioButton = finder.castView(view, R.id.radio_button, "field 'mRadioButton'");
        view = finder.findRequiredView(source, R.id.discount_title_text_view, "field 'mDiscountTitleTextView'");
        target.mDiscountTitleTextView = finder.castView(view, R.id.discount_title_text_view, "field 'mDiscountTitleTextView'");
        view = finder.findRequiredView(source, R.id.discount_description_text_view, "field 'mDiscountDescriptionTextView'");
        target.mDiscountDescriptionTextView = finder.castView(view, R.id.discount_description_text_view, "field 'mDiscountDescriptionTextView'");
        view = finder.findRequiredView(source, R.id.discount_amount_text_view, "field 'mDiscountAmountTextView'");
        target.mDiscountAmountTextView = finder.castView(view, R.id.discount_amount_text_view, "field 'mDiscountAmountTextView'");

        Resources res = finder.getContext(source).getResources();
        target.textGenericColor = res.getColor(R.color.colorTextGeneric);
        target.textSecondaryColor = res.getColor(R.color.colorTextSecondary);
    }

    @Override
    public void unbind(T target) {
        // Only view references are cleared; the colour ints keep their values.
        target.mRadioButton = null;
        target.mDiscountTitleTextView = null;
        target.mDiscountDescriptionTextView = null;
        target.mDiscountAmountTextView = null;
    }
}
