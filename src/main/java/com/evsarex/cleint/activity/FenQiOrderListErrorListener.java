/*
 * Volley error callback for the installment order list. It shows the error view, toasts the error
 * message and dismisses the loading dialog, leaving orders and page as they were.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class FenQiOrderListErrorListener implements Response.ErrorListener {
	final FenQiOrderListActivity activity;

	FenQiOrderListErrorListener(FenQiOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.errorView.setVisibility(View.VISIBLE);
		ToastUtil.show(activity.activity, error.getMessage());
		activity.loadingDialog.dismiss();
	}

}
