/*
 * Click handler that cancels the web view screen's share dialog without sharing anything.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class WebViewCancelClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewCancelClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareDialog.cancel();
    }
}
