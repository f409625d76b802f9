package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.RecHouseInfo;

class RecycleBoxHouseInfoListener implements Response.Listener {
	final RecycleBoxActivity activity;

	RecycleBoxHouseInfoListener(RecycleBoxActivity paramRecycleBoxActivity) {
		activity = paramRecycleBoxActivity;
	}

	public void handleHouseInfo(RecHouseInfo paramRecHouseInfo) {
		activity.dismissLoadingDialog();
		activity.onRecycleDataLoaded(paramRecHouseInfo);
	}

	public void onResponse(Object paramObject) {
		handleHouseInfo((RecHouseInfo) paramObject);
	}
}
