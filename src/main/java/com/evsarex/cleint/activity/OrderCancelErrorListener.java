/*
 * Volley failure callback for an order request in MyOrderActivity. It toasts the error message and
 * dismisses loadingDialog.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class OrderCancelErrorListener implements Response.ErrorListener {

	final MyOrderActivity activity;

	OrderCancelErrorListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The activity's own activity field is the toast context. Unlike OrderErrorListener, no
		// error view is shown, so the screen keeps its current content.
		ToastUtil.show(this.activity.activity, error.getMessage());
		this.activity.loadingDialog.dismiss();
	}
}
