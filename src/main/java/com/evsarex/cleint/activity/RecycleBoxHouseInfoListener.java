/*
 * Volley success callback that casts the response to RecHouseInfo. It closes the loading dialog,
 * then passes the data to onRecycleDataLoaded.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.RecHouseInfo;

class RecycleBoxHouseInfoListener implements Response.Listener {
	final RecycleBoxActivity activity;

	RecycleBoxHouseInfoListener(RecycleBoxActivity recycleBoxActivity) {
		activity = recycleBoxActivity;
	}

	public void handleHouseInfo(RecHouseInfo recHouseInfo) {
		activity.dismissLoadingDialog();
		activity.onRecycleDataLoaded(recHouseInfo);
	}

	public void onResponse(Object response) {
		// The listener is raw-typed, so this cast throws ClassCastException if the request
		// delivers any other type.
		handleHouseInfo((RecHouseInfo) response);
	}
}
