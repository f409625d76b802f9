/*
 * Volley error callback for an after-sale request. It shows the error's message in a toast and
 * dismisses the loading dialog that submitRepair opened.
 */
package com.evsarex.cleint.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class RepairErrorListener implements Response.ErrorListener {
	final SalesReturnItemAdapter adapter;

	RepairErrorListener(SalesReturnItemAdapter salesReturnItemAdapter) {
		adapter = salesReturnItemAdapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.show(adapter.mContext, error.getMessage());
		// The dialog is created in submitRepair before the request is queued, so it is set by the
		// time this callback runs.
		adapter.loadingDialog.dismiss();
	}
}
