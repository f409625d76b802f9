/*
 * Retry button for MyAddressActivity: hides the error view and calls the activity's
 * createRootLayout again, in the same way as the card and brand retry buttons.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class MyAddressRetryClickListener implements View.OnClickListener {

    final MyAddressActivity activity;

    MyAddressRetryClickListener(MyAddressActivity myAddressActivity) {
        activity = myAddressActivity;
    }

    @Override
    /**
     * 当接口调用失败提供重试的功能
     */
    public void onClick(View v) {
        activity.errorView.setVisibility(View.GONE);
        activity.createRootLayout();
    }
}
