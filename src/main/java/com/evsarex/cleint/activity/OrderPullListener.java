package com.evsarex.cleint.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderPullListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final MyOrderActivity activity;

	OrderPullListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
				| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		// Only a pull from the start resets page to 1. The other direction rebuilds with page as
		// it stands, which this activity's response handler advances.
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			this.activity.page = 1;
			this.activity.createRootLayout();
		} else {
			this.activity.createRootLayout();
		}
	}
}
