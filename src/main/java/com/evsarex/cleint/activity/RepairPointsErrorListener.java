package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RepairPointsErrorListener implements Response.ErrorListener {
	final RepairPonitActivity activity;

	RepairPointsErrorListener(RepairPonitActivity paramRepairPonitActivity) {
		activity = paramRepairPonitActivity;
	}

	public void onErrorResponse(VolleyError paramVolleyError) {
		activity.dismissLoadingDialog();
		activity.points.clear();
		activity.refreshMap();
	}
}
