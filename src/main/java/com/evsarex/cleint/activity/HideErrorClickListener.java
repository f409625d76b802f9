package com.evsarex.cleint.activity;

import android.view.View;

class HideErrorClickListener implements View.OnClickListener {

	final ActivActivity activity;

	HideErrorClickListener(ActivActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.errorView.setVisibility(View.GONE);
		activity.loadActivities(1);
	}
}
