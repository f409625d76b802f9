package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.GetSecChartModel;

class SecondaryMarketDetailChartListener implements Response.Listener {
	final SecondaryMarketDetailActivity activity;

	SecondaryMarketDetailChartListener(SecondaryMarketDetailActivity paramSecondaryMarketDetailActivity) {
		activity = paramSecondaryMarketDetailActivity;
	}

	public void handleChartData(GetSecChartModel paramGetSecChartModel) {
		if (paramGetSecChartModel.code == 2000) {
			activity.detail = paramGetSecChartModel.data;
			if (activity.detail != null)
				activity.bindData();
		}
		activity.loadingDialog.dismiss();
	}

	public void onResponse(Object paramObject) {
		handleChartData((GetSecChartModel) paramObject);
	}
}
