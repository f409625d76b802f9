/*
 * Handles a failed request for MyBancardManageActivity: it shows the error view, toasts the error
 * message and closes the loading dialog, and BancardRetryClickListener later hides that view
 * again.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class BancardErrorListener implements Response.ErrorListener {

    final MyBancardManageActivity activity;

    BancardErrorListener(MyBancardManageActivity
                                     myBancardManageActivity) {
        activity = myBancardManageActivity;
    }

    @Override
    /**
     * 接口调用过程出现错误处理函数
     */
    public void onErrorResponse(VolleyError vError) {
        activity.errorView.setVisibility(View.VISIBLE);
        ToastUtil.show(activity, vError.getMessage());
        activity.loadingDialog.dismiss();
    }
}
