/*
 * Volley error callback for the repair point request. It closes the loading dialog, clears the
 * stored points and calls refreshMap, so the map is redrawn from an empty list.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RepairPointsErrorListener implements Response.ErrorListener {
	final RepairPonitActivity activity;

	RepairPointsErrorListener(RepairPonitActivity repairPonitActivity) {
		activity = repairPonitActivity;
	}

	public void onErrorResponse(VolleyError error) {
		activity.dismissLoadingDialog();
		activity.points.clear();
		activity.refreshMap();
	}
}
