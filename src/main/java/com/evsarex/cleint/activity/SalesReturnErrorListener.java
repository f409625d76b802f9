/*
 * Volley error callback for SalesReturnActivity. It toasts the error message, closes the loading
 * dialog and shows the error view, which the retry click listener hides again before reloading.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class SalesReturnErrorListener implements Response.ErrorListener {
	final SalesReturnActivity activity;

	SalesReturnErrorListener(SalesReturnActivity salesReturnActivity) {
		activity = salesReturnActivity;
	}

	public void onErrorResponse(VolleyError error) {
		ToastUtil.show(activity.activity, error.getMessage());
		activity.loadingDialog.dismiss();
		activity.errorView.setVisibility(View.VISIBLE);
	}
}
