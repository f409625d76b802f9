/*
 * When the auto-login request fails, this closes the welcome screen's progress dialog, shows a
 * "log in again" toast and finishes the activity.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

/**
 * 自动登陆 回调方法
 */
class LoginErrorListener3 implements ErrorListener {

	final WelcomeActivity activity;

	LoginErrorListener3(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.progressDialog.dismiss();
		ToastUtil.show(activity, "登录失败，请重新登录");
		activity.finish();
	}

}
