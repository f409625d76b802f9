/*
 * Volley error callback for loading an installment order's detail: it dismisses the loading
 * dialog, reveals the error view and toasts the error message.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class FenQiOrderDetailErrorListener implements Response.ErrorListener {
	final FenQiOrderDetailActivity activity;

	FenQiOrderDetailErrorListener(FenQiOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();
		activity.errorView.setVisibility(View.VISIBLE);
		ToastUtil.show(activity.activity, error.getMessage());
	}
}
