/*
 * Volley error callback for the city list request. It closes the loading dialog and shows a fixed
 * city-list failure toast instead of the error's own message.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RepairPointRegionsErrorListener implements Response.ErrorListener {
	final RepairPonitActivity activity;

	RepairPointRegionsErrorListener(RepairPonitActivity repairPonitActivity) {
		activity = repairPonitActivity;
	}

	public void onErrorResponse(VolleyError error) {
		activity.dismissLoadingDialog();
		activity.showToast("获取城市列表失败！");
	}
}
