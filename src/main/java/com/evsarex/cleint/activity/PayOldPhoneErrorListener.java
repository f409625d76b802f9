/*
 * Volley error callback for PayOldPhoneActivity. It closes the loading dialog, then toasts the
 * error message as given, with no fallback text when that message is empty.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class PayOldPhoneErrorListener implements Response.ErrorListener {
	final PayOldPhoneActivity activity;

	PayOldPhoneErrorListener(PayOldPhoneActivity payOldPhoneActivity) {
		activity = payOldPhoneActivity;
	}

	public void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();
		ToastUtil.show(activity.activity, error.getMessage());
	}
}
