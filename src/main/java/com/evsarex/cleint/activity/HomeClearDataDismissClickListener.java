/*
 * Retry handler for HomeClearDataActivity: it hides the dismiss layout shown after a failed load
 * and calls loadData again.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class HomeClearDataDismissClickListener implements View.OnClickListener {
	final HomeClearDataActivity activity;

	HomeClearDataDismissClickListener(final HomeClearDataActivity activity) {
		this.activity = activity;
	}

@Override
public void onClick(View v) {
	activity.dismissLayout.setVisibility(View.GONE);
	activity.loadData();
}
}
