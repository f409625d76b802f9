/*
 * Volley success callback for cancelling an installment order. On code 2000 it dismisses the
 * loading dialog, toasts the server's message and redraws; any other code does nothing.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.util.ToastUtil;

class FenQiOrderCancelResponseListener implements Response.Listener<BaseModel> {
	final FenQiOrderDetailActivity activity;

	FenQiOrderCancelResponseListener(FenQiOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(BaseModel response) {
		onCancelSuccess(response);
	}

	public void onCancelSuccess(BaseModel response) {
		if (response.code == 2000) {
			activity.loadingDialog.dismiss();
			ToastUtil.show(activity.activity, response.msg);
			// Updating the cached model's orderStatus to 2 lets createRootLayout redraw without
			// refetching. It needs model and its data already loaded.
			activity.model.data.orderStatus = 2;
			activity.createRootLayout();
		}
	}
}
