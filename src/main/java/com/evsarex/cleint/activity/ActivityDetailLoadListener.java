/*
 * Handles the first detail load. A response with code 2000 hides the error view, stores the
 * returned data as the activity's detail, then calls tryPurchase.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response.Listener;
import com.evsarex.cleint.model.ActivityDetailModel;

/**
 * 第一次加载完毕 回调
 */
class ActivityDetailLoadListener implements
		Listener<ActivityDetailModel> {
	final ActivityDetailActivity activity;

	ActivityDetailLoadListener(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Any other code does nothing, so the error view stays as it was and no dialog is closed here.
	 */
	public void handleDetailLoaded(ActivityDetailModel response) {
		if (response.code == 2000) {
			activity.errorView.setVisibility(View.GONE);
			activity.detail = response.data;
			activity.tryPurchase();
		}
	}

	@Override
	public void onResponse(ActivityDetailModel response) {
		handleDetailLoaded(response);
	}
}
