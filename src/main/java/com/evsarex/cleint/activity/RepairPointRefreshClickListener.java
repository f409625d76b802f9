/*
 * Click handler that calls showCityPopup on RepairPonitActivity, so this button opens the city
 * popup.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class RepairPointRefreshClickListener implements View.OnClickListener {
	final RepairPonitActivity activity;

	RepairPointRefreshClickListener(RepairPonitActivity repairPonitActivity) {
		activity = repairPonitActivity;
	}

	public void onClick(View view) {
		activity.showCityPopup();
	}
}
