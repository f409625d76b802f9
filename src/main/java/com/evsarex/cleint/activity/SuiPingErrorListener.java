/*
 * Volley failure callback for the MySuiPingOrderListActivity list. It toasts the error message,
 * closes loadingDialog and shows errorView.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class SuiPingErrorListener implements Response.ErrorListener {

	final MySuiPingOrderListActivity activity;

	SuiPingErrorListener(MySuiPingOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.show(this.activity, error.getMessage());
		this.activity.loadingDialog.dismiss();
		// The view is shown last. SuiPingResetClickListener hides it again when the user retries.
		this.activity.errorView.setVisibility(View.VISIBLE);
	}
}
