/*
 * Volley failure callback for the order list load. It shows errorView, toasts the error message
 * and dismisses loadingDialog.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class OrderErrorListener implements Response.ErrorListener {

	final MyOrderActivity activity;

	OrderErrorListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The view is shown first. OrderResetClickListener hides it again when the user retries.
		this.activity.errorView.setVisibility(View.VISIBLE);
		ToastUtil.show(this.activity.activity, error.getMessage());
		this.activity.loadingDialog.dismiss();
	}
}
