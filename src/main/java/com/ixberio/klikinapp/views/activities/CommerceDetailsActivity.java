/*
 * Opens the same screen as SimpleCommerceDetailsActivity under its own class: newIntent builds the
 * parent's intent and retargets it to this class.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;

import com.ixberio.klikinapp.model.entities.CommerceDTO;

public class CommerceDetailsActivity extends SimpleCommerceDetailsActivity {

    public static Intent newIntent(Context context, CommerceDTO commerce) {
        return SimpleCommerceDetailsActivity.newIntent(context, commerce).setClass(context, CommerceDetailsActivity.class);
    }
}
