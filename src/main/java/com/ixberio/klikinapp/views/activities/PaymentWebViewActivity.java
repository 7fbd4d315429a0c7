/*
 * Loads the payment's hosted page URL in a WebView built in code and checks each page start
 * against the payment's ok and ko URL prefixes.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;

/**
 * The card gateway's hosted page. Reaching the payment's ok URL ends with RESULT_OK, reaching its
 * ko URL with RESULT_CANCELED.
 */
public class PaymentWebViewActivity extends AppCompatActivity {

    private static final String EXTRA_PAYMENT = "extras.payment";

    /**
     * The gateway page needs only the payment; the order is not shown here.
     */
    public static Intent newIntent(Context context, PaymentDTO payment, OrderDTO order) {
        return new Intent(context, PaymentWebViewActivity.class).putExtra(EXTRA_PAYMENT, new Gson().toJson(payment));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentDTO payment = new Gson().fromJson(getIntent().getStringExtra(EXTRA_PAYMENT), PaymentDTO.class);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Prefix matching lets a return URL with added query parameters still match, e.g.
                // the ok URL followed by "?id=7". The ok check runs first, so a URL matching both
                // prefixes counts as success, and a null URL turns its own check off. Leaving by
                // back sets no result, which Android reports as RESULT_CANCELED.
                if (payment.getOkUrl() != null && url.startsWith(payment.getOkUrl())) {
                    setResult(RESULT_OK);
                    finish();
                } else if (payment.getKoUrl() != null && url.startsWith(payment.getKoUrl())) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        });
        // Loading starts only after the client is set, so the very first page start is already
        // checked.
        webView.loadUrl(payment.getHppUrl());
    }
}
