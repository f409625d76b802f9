package com.evsarex.cleint.activity;

import android.content.Intent;
import android.view.View;

class RepairPointEFormClickListener implements View.OnClickListener {
	final RepairPonitActivity activity;

	RepairPointEFormClickListener(RepairPonitActivity paramRepairPonitActivity) {
		activity = paramRepairPonitActivity;
	}

	public void onClick(View paramAnonymousView) {
		Intent localIntent = new Intent(activity, EFormActivity.class);
		activity.startActivity(localIntent);
	}
}
