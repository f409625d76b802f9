/*
 * Volley error callback for the cancel-order request. It toasts the error message, then dismisses
 * the order detail activity's loading dialog, leaving the cached order status untouched.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class FenQiOrderCancelErrorListener implements Response.ErrorListener {
	final FenQiOrderDetailActivity activity;

	FenQiOrderCancelErrorListener(FenQiOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.show(activity.activity, error.getMessage());
		activity.loadingDialog.dismiss();
	}
}
