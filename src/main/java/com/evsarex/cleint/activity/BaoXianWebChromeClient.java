package com.evsarex.cleint.activity;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BaoXianWebChromeClient extends WebChromeClient {

    final BaoXianWebViewActivity activity;

    BaoXianWebChromeClient (BaoXianWebViewActivity bxWebViewActivity){
        activity = bxWebViewActivity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The page title is applied only when no title was passed in by the caller.
        if (TextUtils.isEmpty(activity.title)) {
            activity.setTitleText(title);
        }
    }
}
