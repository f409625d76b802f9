/*
 * On a failed login request, closes LoginActivity's loading dialog and toasts the error; this
 * listener changes no stored user data, and the login screen stays open.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class LoginErrorListener2 implements Response.ErrorListener {

    final LoginActivity activity;

    LoginErrorListener2(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.loadingDialog.dismiss();
        //将登陆失败的原因弹出
        ToastUtil.show(activity, volleyError.getMessage());
    }

}
