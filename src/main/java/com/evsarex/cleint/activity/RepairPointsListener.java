package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.RepairPoints;

class RepairPointsListener implements Response.Listener {
	final RepairPonitActivity activity;

	RepairPointsListener(RepairPonitActivity paramRepairPonitActivity) {
		activity = paramRepairPonitActivity;
	}

	public void handleRepairPoints(RepairPoints paramRepairPoints) {
		activity.dismissLoadingDialog();
		if ((paramRepairPoints == null) || (paramRepairPoints.data == null))
			return;
		activity.points.clear();
		activity.points.addAll(paramRepairPoints.data);
		activity.refreshMap();
	}

	public void onResponse(Object paramObject) {
		handleRepairPoints((RepairPoints) paramObject);
	}
}
