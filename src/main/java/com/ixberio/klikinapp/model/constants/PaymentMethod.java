/*
 * Immutable holder for a payment method code that translates four known codes to localized names.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

public class PaymentMethod {

    private final String mValue;

    public PaymentMethod(String value) {
        mValue = value;
    }

    /**
     * The method's name for display; a value not listed here is returned as it is.
     */
    public String getLocaleValue(Context context) {
        // This guard is needed because switching on a null string throws NullPointerException; a
        // null code shows as empty text.
        if (mValue == null) {
            return "";
        }
        // Matching is exact and case-sensitive: "CASH" uses the cash string resource, while "Cash"
        // is returned unchanged.
        switch (mValue) {
            case "CASH":
                return context.getString(R.string.payment_method_cash);
            case "APP":
                return context.getString(R.string.payment_method_name_app);
            case "MASTERPASS":
                return context.getString(R.string.payment_method_name_masterpass);
            case "TICKET_RESTAURANT":
                return context.getString(R.string.payment_method_name_ticket_restaurant);
            default:
                return mValue;
        }
    }
}
