/*
 * Retry button for JjzxActivity: hides the error view that JjzxBrandErrorListener showed and calls
 * the activity's createRootLayout again.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class JjzxRetryClickListener implements View.OnClickListener {

    final JjzxActivity activity;

    JjzxRetryClickListener(JjzxActivity jjzxActivity) {
        activity = jjzxActivity;
    }

    @Override
    /**
     *当接口调用失败提供重试的功能
     */
    public void onClick(View v) {
        activity.errorView.setVisibility(View.GONE);
        activity.createRootLayout();
    }
}
