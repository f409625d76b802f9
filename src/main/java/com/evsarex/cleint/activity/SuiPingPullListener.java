package com.evsarex.cleint.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh handler for this list. It always rebuilds through createRootLayout.
 */
class SuiPingPullListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final MySuiPingOrderListActivity activity;

	SuiPingPullListener(MySuiPingOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
				| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// On a pull from the start, paging restarts at 1. Otherwise the next page is loaded; the
		// response listener has already advanced page.
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			this.activity.page = 1;
			this.activity.createRootLayout();
		} else {
			this.activity.createRootLayout();
		}
	}

}
