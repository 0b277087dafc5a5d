package com.prilelin.ui.widgets.dialog;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient that lets the WebView itself load every requested URL.
 */
public final class NoRedirectWebViewClient extends WebViewClient {

    NoRedirectWebViewClient() {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning false keeps every navigation inside this WebView instead of passing it to
        // another app.
        super.shouldOverrideUrlLoading(view, request);
        return false;
    }
}
