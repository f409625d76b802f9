package com.evsarex.cleint.activity;

import android.view.View;

class SecondaryMarketDetailRetryClickListener implements View.OnClickListener {
	final SecondaryMarketDetailActivity activity;

	SecondaryMarketDetailRetryClickListener(SecondaryMarketDetailActivity paramSecondaryMarketDetailActivity) {
		activity = paramSecondaryMarketDetailActivity;
	}

	public void onClick(View paramAnonymousView) {
		activity.errorView.setVisibility(View.GONE);
		activity.createRootLayout();
	}
}
