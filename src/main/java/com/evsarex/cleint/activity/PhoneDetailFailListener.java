/*
 * Volley failure callback that closes loadingDialog and toasts the error message.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class PhoneDetailFailListener implements Response.ErrorListener {

	final NewPhoneDetailActivity activity;

	PhoneDetailFailListener(NewPhoneDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		this.activity.loadingDialog.dismiss();
		// errorView is not shown here, unlike PhoneDetailLoadErrorListener, so the page keeps what
		// it already displays.
		ToastUtil.show(this.activity.activity, error.getMessage());
	}
}
