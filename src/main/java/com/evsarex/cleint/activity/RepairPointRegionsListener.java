/*
 * Volley success callback that hands the region list from RegionsModel to the activity's
 * cityState. It neither checks the response code nor closes the loading dialog.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.RegionsModel;

class RepairPointRegionsListener implements Response.Listener {
	final RepairPonitActivity activity;

	RepairPointRegionsListener(RepairPonitActivity repairPonitActivity) {
		activity = repairPonitActivity;
	}

	public void handleRegions(RegionsModel regionsModel) {
		activity.cityState.setRegions(regionsModel.data);
	}

	public void onResponse(Object response) {
		handleRegions((RegionsModel) response);
	}
}
