/*
 * Volley success callback for HomeClearDataActivity: it stores the response's data in the
 * activity's clearData field before calling bindData.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.ClearDataModel;

class HomeClearDataResponseListener implements Response.Listener<ClearDataModel> {
	final HomeClearDataActivity activity;

	HomeClearDataResponseListener(final HomeClearDataActivity activity) {
		this.activity = activity;
	}

@Override
public void onResponse(ClearDataModel response) {
	activity.clearData = response.data;
	activity.bindData();
}
}
