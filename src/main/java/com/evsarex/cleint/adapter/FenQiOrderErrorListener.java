/*
 * Volley error callback for the adapter's order request: it shows the error message as a toast and
 * dismisses the adapter's loading dialog.
 */
package com.evsarex.cleint.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class FenQiOrderErrorListener implements Response.ErrorListener {
	final InstallmentOrderAdapter adapter;

	FenQiOrderErrorListener(InstallmentOrderAdapter orderadapter) {
		this.adapter = orderadapter;
	}

	@Override
	public void onErrorResponse(VolleyError volleyerror) {
		ToastUtil.show(adapter.mContext, volleyerror.getMessage());
		adapter.loadingDialog.dismiss();
	}
}
