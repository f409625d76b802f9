package com.evsarex.cleint.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web client for the product parameters page; the loading dialog shown by initWebView closes
 * when the page has loaded.
 */
class FenQiProductWebViewClient extends WebViewClient {

    final FenQiProductDetailActivity activity;

    FenQiProductWebViewClient(FenQiProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.loadingDialog.dismiss();
    }
}
