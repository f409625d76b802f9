/*
 * Volley success callback for InsuranceOrderDetailActivity's detail request: with code 2000 it
 * closes the loading dialog, stores the detail and calls bindData. Any other code is ignored.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.ServiceDetailModel;

class ServiceDetailResponseListener implements Response.Listener<ServiceDetailModel> {
	final InsuranceOrderDetailActivity activity;

	ServiceDetailResponseListener(final InsuranceOrderDetailActivity activity) {
		this.activity = activity;
	}

@Override
public void onResponse(ServiceDetailModel response) {
	if (response.code == 2000) {
		// 关闭进度框
		activity.loadingDialog.dismiss();
		// 绑定数据
		activity.serviceDetail = response.data;
		activity.bindData();
	}
}
}
