/*
 * Volley error callback for FindPassWordTwoActivity: it shows the error message as a toast, then
 * closes the activity's loading dialog, leaving the screen open for another try.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class LoginErrorListener implements Response.ErrorListener {
    final FindPassWordTwoActivity activity;

    LoginErrorListener(final FindPassWordTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // 弹出提示
        ToastUtil.show(activity, error.getMessage());
        // 关闭进度条
        activity.loadingDialog.dismiss();
    }
}
