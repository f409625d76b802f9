/*
 * Volley error callback for RegisterActivity. It makes the send-code view clickable and selected
 * again so the user can retry, then closes the loading dialog and toasts the error.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class RegisterErrorListener implements Response.ErrorListener {
	final RegisterActivity activity;

	RegisterErrorListener(RegisterActivity registerActivity) {
		activity = registerActivity;
	}

	public void onErrorResponse(VolleyError error) {
		activity.sendCodeView.setClickable(true);
		activity.sendCodeView.setSelected(true);
		activity.loadingDialog.dismiss();
		ToastUtil.show(activity, error.getMessage());
	}
}
