package com.ixberio.klikinapp.model.constants;

import android.content.Context;

public class Currency {

    private final String mValue;

    public Currency(String value) {
        mValue = value;
    }

    /**
     * The currency symbol in the app's locale, such as "€" for "EUR"; an unknown code is returned
     * as it is, and null gives "".
     */
    public String getLocaleValue(Context context) {
        if (mValue == null) {
            return "";
        }
        try {
            return java.util.Currency.getInstance(mValue)
                    .getSymbol(context.getResources().getConfiguration().locale);
        } catch (IllegalArgumentException e) {
            return mValue;
        }
    }
}
