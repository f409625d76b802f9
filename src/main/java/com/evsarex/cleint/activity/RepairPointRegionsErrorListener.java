package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RepairPointRegionsErrorListener implements Response.ErrorListener {
	final RepairPonitActivity activity;

	RepairPointRegionsErrorListener(RepairPonitActivity paramRepairPonitActivity) {
		activity = paramRepairPonitActivity;
	}

	public void onErrorResponse(VolleyError paramVolleyError) {
		activity.dismissLoadingDialog();
		activity.showToast("获取城市列表失败！");
	}
}
