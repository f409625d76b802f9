/*
 * Volley success callback for InsuranceServiceActivity: it closes the loading dialog, stores the
 * response data as the activity's insurance, and only then calls createRootLayout.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.InsuranceModel;

class InsuranceResponseListener implements Response.Listener<InsuranceModel> {
	final InsuranceServiceActivity activity;

	InsuranceResponseListener(final InsuranceServiceActivity activity) {
		this.activity = activity;
	}

@Override
public void onResponse(InsuranceModel response) {
	// 关闭进度框
	activity.loadingDialog.dismiss();
	// 绑定数据
	activity.insurance = response.data;
	// 创建视图
	activity.createRootLayout();
}
}
