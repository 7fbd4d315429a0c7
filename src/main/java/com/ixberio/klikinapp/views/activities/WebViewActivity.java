/*
 * Opens the URL from the url extra in a full-screen WebView built in code, with no layout file.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewActivity extends AppCompatActivity {

    private static final String URL_EXTRA = "url";

    public static Intent newIntent(Context context, String url) {
        return new Intent(context, WebViewActivity.class).putExtra(URL_EXTRA, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // With a plain WebViewClient, links followed in the page load in this WebView instead of
        // being handed to a browser app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // The URL loads on every onCreate, so a recreation starts again from the original URL.
        webView.loadUrl(getIntent().getStringExtra(URL_EXTRA));
    }
}
