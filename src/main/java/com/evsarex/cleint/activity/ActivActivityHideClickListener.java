package com.evsarex.cleint.activity;

import android.view.View;

class ActivActivityHideClickListener implements View.OnClickListener {

	final ActivActivity activity;

	ActivActivityHideClickListener(ActivActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.errorView.setVisibility(View.GONE);
		activity.loadActivities(1);
	}
}
