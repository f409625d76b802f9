/*
 * Volley error callback for RegisterTwoActivity. It toasts the error message, then closes the
 * loading dialog.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class RegisterTwoErrorListener implements Response.ErrorListener {
	final RegisterTwoActivity activity;

	RegisterTwoErrorListener(RegisterTwoActivity registerTwoActivity) {
		activity = registerTwoActivity;
	}

	public void onErrorResponse(VolleyError error) {
		ToastUtil.show(activity, error.getMessage());
		activity.loadingDialog.dismiss();
	}
}
