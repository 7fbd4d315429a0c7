/*
 * Mutable holder for an order status code that maps three known codes to localized strings.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

public class OrderStatus {

    private String mValue;

    public void setValue(String value) {
        mValue = value;
    }

    /**
     * The status for display; a value not listed here is returned as it is.
     */
    public String getLocaleValue(Context context) {
        // Switching on a null string throws, so an unset status displays as empty text instead.
        if (mValue == null) {
            return "";
        }
        // Matching is exact and case-sensitive: "PAID" gives the localized text, while "paid"
        // falls to the default.
        switch (mValue) {
            case "PENDING_PAYMENT":
                return context.getString(R.string.order_status_pending_payment);
            case "CONFIRMED":
                return context.getString(R.string.order_status_confirmed);
            case "PAID":
                return context.getString(R.string.order_status_paid);
            default:
                return mValue;
        }
    }
}
