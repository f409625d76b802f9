/*
 * On a failed insurance payment request, closes InsuranceServiceActivity's loading dialog and
 * toasts the error message, using that screen's activity field as the context; the screen stays
 * open.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class InsurancePayErrorListener implements Response.ErrorListener {

    final InsuranceServiceActivity activity;

    InsurancePayErrorListener(InsuranceServiceActivity insuranceServiceActivity) {
        activity = insuranceServiceActivity;
    }

    @Override
    /**
     * 接口调用过程出现错误处理函数
     */
    public void onErrorResponse(VolleyError vError) {

        activity.loadingDialog.dismiss();
        ToastUtil.show(activity.activity, vError.getMessage());

    }
}
