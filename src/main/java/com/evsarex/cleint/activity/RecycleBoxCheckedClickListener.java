package com.evsarex.cleint.activity;

import android.view.View;

class RecycleBoxCheckedClickListener implements View.OnClickListener {
	final RecycleBoxActivity activity;

	RecycleBoxCheckedClickListener(RecycleBoxActivity paramRecycleBoxActivity) {
		activity = paramRecycleBoxActivity;
	}

	public void onClick(View paramAnonymousView) {
		boolean bool = activity.selectAllBox.isChecked();
		activity.setAllSelected(bool);
	}
}
