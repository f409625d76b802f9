/*
 * Volley success callback that stores an installment order detail response as the activity's
 * model, then rebuilds the layout from it.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.FenQiOrderDetailModel;

class FenQiOrderDetailResponseListener implements Response.Listener<FenQiOrderDetailModel> {
	final FenQiOrderDetailActivity activity;

	FenQiOrderDetailResponseListener(FenQiOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(FenQiOrderDetailModel response) {
		loadOrderDetail(response);
	}

	public void loadOrderDetail(FenQiOrderDetailModel response) {
		// For any code other than 2000 the loading dialog stays up and model keeps its previous
		// value.
		if (response.code == 2000) {
			activity.loadingDialog.dismiss();
			activity.model = response;
			activity.createRootLayout();
		}

	}

}
