/*
 * Volley success callback for repair points. It replaces the activity's point list with the
 * response data and calls refreshMap.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.RepairPoints;

class RepairPointsListener implements Response.Listener {
	final RepairPonitActivity activity;

	RepairPointsListener(RepairPonitActivity repairPonitActivity) {
		activity = repairPonitActivity;
	}

	public void handleRepairPoints(RepairPoints repairPoints) {
		activity.dismissLoadingDialog();
		// A null response or null data returns right after the dialog closes, leaving the previous
		// points and map untouched. An empty list still clears them.
		if ((repairPoints == null) || (repairPoints.data == null))
			return;
		// The same list object is cleared and refilled, so anything holding a reference to it sees
		// the new points before refreshMap runs.
		activity.points.clear();
		activity.points.addAll(repairPoints.data);
		activity.refreshMap();
	}

	public void onResponse(Object response) {
		handleRepairPoints((RepairPoints) response);
	}
}
