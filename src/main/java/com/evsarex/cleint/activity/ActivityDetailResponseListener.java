/*
 * Handles the detail reply after a purchase or refresh. Only code 2000 hides the error view,
 * stores the new data and calls refreshDetail.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response.Listener;
import com.evsarex.cleint.model.ActivityDetailModel;

/**
 * 购买或刷新之后 回调
 */
class ActivityDetailResponseListener implements
		Listener<ActivityDetailModel> {
	final ActivityDetailActivity activity;

	ActivityDetailResponseListener(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	public void handleDetailResponse(ActivityDetailModel response) {
		// Closed before the code check, so a reply with any other code still dismisses the dialog.
		activity.loadingDialog.dismiss();
		if (response.code == 2000) {
			activity.errorView.setVisibility(View.GONE);
			activity.detail = response.data;
			activity.refreshDetail();
		}
	}

	@Override
	public void onResponse(ActivityDetailModel response) {
		handleDetailResponse(response);
	}
}
