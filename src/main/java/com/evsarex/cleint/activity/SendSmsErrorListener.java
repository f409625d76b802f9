/*
 * Volley error callback for FindPassWordActivity's SMS request: it closes the loading dialog and
 * shows the error message, without starting the resend countdown.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class SendSmsErrorListener implements Response.ErrorListener {
	final FindPassWordActivity activity;

	SendSmsErrorListener(final FindPassWordActivity activity) {
		this.activity = activity;
	}

@Override
public void onErrorResponse(VolleyError error) {
	activity.loadingDialog.dismiss();
	// 弹出提示
	ToastUtil.show(activity, error.getMessage());
}
}
