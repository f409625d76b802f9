/*
 * Click handler that opens EFormActivity from RepairPonitActivity, using an explicit intent that
 * carries no extras.
 */
package com.evsarex.cleint.activity;

import android.content.Intent;
import android.view.View;

class RepairPointEFormClickListener implements View.OnClickListener {
	final RepairPonitActivity activity;

	RepairPointEFormClickListener(RepairPonitActivity repairPonitActivity) {
		activity = repairPonitActivity;
	}

	public void onClick(View view) {
		Intent localIntent = new Intent(activity, EFormActivity.class);
		activity.startActivity(localIntent);
	}
}
