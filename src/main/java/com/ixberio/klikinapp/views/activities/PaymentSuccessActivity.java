/*
 * Shows a fixed success title above a details text built from two extras, the order id and the
 * transaction id; the order travels as Gson JSON.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.utils.ValidationUtils;

/**
 * Confirms a placed order; closing it, by the button or back, ends the flow with RESULT_OK.
 */
public class PaymentSuccessActivity extends AppCompatActivity {

    private static final String EXTRA_TRANSACTION_ID = "extras.transaction_id";
    private static final String EXTRA_ORDER = "extras.order";

    public static Intent newIntent(Context context, String transactionId, OrderDTO order) {
        return new Intent(context, PaymentSuccessActivity.class)
                .putExtra(EXTRA_TRANSACTION_ID, transactionId)
                .putExtra(EXTRA_ORDER, new Gson().toJson(order));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_result);
        setResult(RESULT_OK);
        OrderDTO order = new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class);
        String transactionId = getIntent().getStringExtra(EXTRA_TRANSACTION_ID);
        // A missing order extra decodes to null with Gson, and an order without an id adds no
        // line, so the details may start as an empty string.
        String details = order != null && order.getId() != null ? getString(R.string.payment_success_order, order.getId()) : "";
        // The transaction line is appended after a newline; when there is no order line, trim
        // below removes that leading newline, so for transaction "T1" only its own line shows.
        if (!ValidationUtils.isEmpty(transactionId)) {
            details += "\n" + getString(R.string.payment_success_transaction, transactionId);
        }
        ((TextView) findViewById(R.id.result_title_text_view)).setText(R.string.payment_success_title);
        ((TextView) findViewById(R.id.result_details_text_view)).setText(details.trim());
        findViewById(R.id.result_close_button).setOnClickListener(v -> finish());
    }
}
