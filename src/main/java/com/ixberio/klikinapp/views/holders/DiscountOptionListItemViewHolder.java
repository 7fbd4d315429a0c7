/*
 * Presents one discount from an OrderDiscountDTO as a selectable row. The constructor binds the
 * views, gives the radio button a freshly generated id so the RadioGroup can address it, and fills
 * the texts. It then wires row clicks to the group and check changes to Callbacks before applying
 * the DTO's checked and enabled states. Because the listener is set first, those initial states
 * are reported to Callbacks too.
 */
package com.ixberio.klikinapp.views.holders;

import android.content.Context;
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
import com.ixberio.klikinapp.model.entities.OrderDiscountDTO;
import com.ixberio.klikinapp.utils.ViewIdGenerator;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DiscountOptionListItemViewHolder {

    @Bind(R.id.radio_button)
    protected RadioButton mRadioButton;
    @Bind(R.id.discount_title_text_view)
    protected TextView mDiscountTitleTextView;
    @Bind(R.id.discount_description_text_view)
    protected TextView mDiscountDescriptionTextView;
    @Bind(R.id.discount_amount_text_view)
    protected TextView mDiscountAmountTextView;

    @BindColor(R.color.colorTextGeneric)
    protected int textGenericColor;
    @BindColor(R.color.colorTextSecondary)
    protected int textSecondaryColor;

    private View mView;
    /**
     * Generated once per holder and set as the radio button's id; check() and the row click pass
     * it to the RadioGroup.
     */
    private int id;
    private RadioGroup mRadioGroup;
    private OrderDiscountDTO mDiscount;
    private Callbacks mCallbacks;

    public DiscountOptionListItemViewHolder(@NonNull Context context, @NonNull View view, RadioGroup radioGroup, @NonNull OrderDiscountDTO discount, Callbacks callbacks) {
        mDiscount = discount;
        mCallbacks = callbacks;
        id = ViewIdGenerator.generateViewId();

        ButterKnife.bind(this, view);
        mView = view;
        mRadioGroup = radioGroup;
        mRadioButton.setId(id);
        // The button ignores direct taps, so every change goes through the row click or check().
        mRadioButton.setClickable(false);
        mDiscountTitleTextView.setText(discount.getTitle());
        mDiscountTitleTextView.setVisibility(discount.getTitle() != null && !discount.getTitle().isEmpty() ? View.VISIBLE : View.GONE);
        mDiscountDescriptionTextView.setText(discount.getDescription());

        // Discount amount is stored in cents
        BigDecimal totalValue = new BigDecimal(discount.getDiscountAmount() * 0.01f);
        // Example: an amount of 1250 gives 12.5 from the line above. It is kept at two decimals as
        // 12.50 with half-even rounding, then passed as a double with the currency to the format
        // string.
        totalValue = totalValue.setScale(2, RoundingMode.HALF_EVEN);
        mDiscountAmountTextView.setText(context.getString(R.string.cart_discount_amount, totalValue.doubleValue(), discount.getCurrency()));

        // Tapping a checked row clears the group's check, so a selection can be undone. Tapping an
        // unchecked row checks this button through the group.
        view.setOnClickListener(v -> {
            if (mRadioButton.isChecked()) {
                mRadioGroup.clearCheck();
            } else {
                mRadioGroup.check(id);
            }
        });

        mRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mCallbacks != null) {
                if (isChecked) {
                    mCallbacks.onDiscountSelected(mDiscount);
                } else {
                    mCallbacks.onDiscountUnselected(mDiscount);
                }
            }
        });

        // Runs after the check-change listener is set, so an initially checked discount reports
        // onDiscountSelected. A DTO that is both checked and disabled is then unchecked by
        // disable(), which reports onDiscountUnselected as well.
        if (discount.isChecked()) {
            check();
        }

        if (discount.isEnabled()) {
            enable();
        } else {
            disable();
        }
    }

    public void check() {
        if (mRadioGroup != null) {
            mRadioGroup.check(id);
        } else {
            mRadioButton.setChecked(true);
        }
    }

    public void enable() {
        mView.setEnabled(true);
        mRadioButton.setEnabled(true);
        mDiscountTitleTextView.setTextColor(textGenericColor);
        mDiscountDescriptionTextView.setTextColor(textGenericColor);
        mDiscountAmountTextView.setTextColor(textGenericColor);
    }

    /**
     * Unchecking a checked button here fires the listener, and so onDiscountUnselected.
     */
    public void disable() {
        mView.setEnabled(false);
        mRadioButton.setEnabled(false);
        mRadioButton.setChecked(false);
        mDiscountTitleTextView.setTextColor(textSecondaryColor);
        mDiscountDescriptionTextView.setTextColor(textSecondaryColor);
        mDiscountAmountTextView.setTextColor(textSecondaryColor);
    }

    public interface Callbacks {
        void onDiscountSelected(OrderDiscountDTO discount);

        void onDiscountUnselected(OrderDiscountDTO discount);
    }
}
