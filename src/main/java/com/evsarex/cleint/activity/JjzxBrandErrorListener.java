/*
 * When the brand request fails, JjzxActivity toasts the error, closes its loading dialog, shows
 * the error view and hides the brand text; JjzxRetryClickListener hides the error view again.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class JjzxBrandErrorListener implements Response.ErrorListener {

    final JjzxActivity activity;

    JjzxBrandErrorListener(JjzxActivity jjzxActivity) {
        activity = jjzxActivity;
    }

    @Override
    /**
     * 接口调用过程出现错误处理函数
     */
    public void onErrorResponse(VolleyError vError) {
        ToastUtil.show(activity.activity, vError.getMessage());
        activity.loadingDialog.dismiss();
        activity.errorView.setVisibility(View.VISIBLE);
        activity.brandText.setVisibility(View.GONE);
    }

}
