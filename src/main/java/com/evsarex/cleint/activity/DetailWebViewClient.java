package com.evsarex.cleint.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web client for the product parameters page; the loading dialog shown by setupWebView closes
 * when the page has loaded.
 */
class DetailWebViewClient extends WebViewClient {

    final ExchangeProductDetailActivity activity;

    DetailWebViewClient(ExchangeProductDetailActivity act){ activity = act; }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.loadingDialog.dismiss();
    }
}
