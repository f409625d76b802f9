package com.evsarex.cleint.activity;

import android.view.View;

class SecondaryMarketRetryClickListener implements View.OnClickListener {
	final SecondaryMarketActivity activity;

	SecondaryMarketRetryClickListener(SecondaryMarketActivity paramSecondaryMarketActivity) {
		activity = paramSecondaryMarketActivity;
	}

	public void onClick(View paramAnonymousView) {
		activity.errorView.setVisibility(View.GONE);
		activity.loadData();
	}
}
