package com.evsarex.cleint.activity;

import android.view.View;

class RepairPointRefreshClickListener implements View.OnClickListener {
	final RepairPonitActivity activity;

	RepairPointRefreshClickListener(RepairPonitActivity paramRepairPonitActivity) {
		activity = paramRepairPonitActivity;
	}

	public void onClick(View paramAnonymousView) {
		activity.showCityPopup();
	}
}
