package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.RegionsModel;

class RepairPointRegionsListener implements Response.Listener {
	final RepairPonitActivity activity;

	RepairPointRegionsListener(RepairPonitActivity paramRepairPonitActivity) {
		activity = paramRepairPonitActivity;
	}

	public void handleRegions(RegionsModel paramRegionsModel) {
		activity.cityState.setRegions(paramRegionsModel.data);
	}

	public void onResponse(Object paramObject) {
		handleRegions((RegionsModel) paramObject);
	}
}
