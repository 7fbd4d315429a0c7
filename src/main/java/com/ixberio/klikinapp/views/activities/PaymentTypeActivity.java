/*
 * Reuses the whole payment options screen under its own class, always opened with an editable
 * amount because fixedAmount is passed as false.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;

import com.ixberio.klikinapp.model.entities.PaymentDTO;

public class PaymentTypeActivity extends PaymentOptionsActivity {

    public static Intent newIntent(Context context, PaymentDTO payment) {
        return newIntent(context, PaymentTypeActivity.class, payment, false);
    }
}
