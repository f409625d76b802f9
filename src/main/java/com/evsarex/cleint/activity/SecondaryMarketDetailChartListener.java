/*
 * Volley success callback for the detail chart. On code 2000 it stores the data as detail and
 * binds it when non-null. The loading dialog closes for every code, but other codes show no
 * message.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.GetSecChartModel;

class SecondaryMarketDetailChartListener implements Response.Listener {
	final SecondaryMarketDetailActivity activity;

	SecondaryMarketDetailChartListener(SecondaryMarketDetailActivity secondaryMarketDetailActivity) {
		activity = secondaryMarketDetailActivity;
	}

	public void handleChartData(GetSecChartModel getSecChartModel) {
		if (getSecChartModel.code == 2000) {
			// detail is overwritten even when the data is null, so a null payload clears earlier
			// data without calling bindData.
			activity.detail = getSecChartModel.data;
			if (activity.detail != null)
				activity.bindData();
		}
		activity.loadingDialog.dismiss();
	}

	public void onResponse(Object response) {
		handleChartData((GetSecChartModel) response);
	}
}
