/*
 * Retry button for MyBancardManageActivity: hides the error view that BancardErrorListener showed,
 * then calls the activity's createRootLayout again.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class BancardRetryClickListener implements View.OnClickListener {

    final MyBancardManageActivity activity;

    BancardRetryClickListener(MyBancardManageActivity
                                          myBancardManageActivity) {
        activity = myBancardManageActivity;
    }

    @Override
    /**
     * 当接口调用失败提供重试的功能
     */
    public void onClick(View view) {
        activity.errorView.setVisibility(View.GONE);
        activity.createRootLayout();
    }
}
