/*
 * Pull-to-refresh handler for the financing list. It stamps the refresh header with the current
 * date and time, then calls loadFinancingList, resetting page on a pull from the start.
 */
package com.evsarex.cleint.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FenQiPullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final FenQiActivity activity;

	FenQiPullRefreshListener(FenQiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The flags give a short localized date-and-time label for the header's last-updated text.
		String label = DateUtils.formatDateTime(
				activity.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// On a pull from the start, page restarts at 1 before loading. Otherwise the current page is
		// loaded.
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			activity.page = 1;
			activity.loadFinancingList();
		} else {
			// A pull from the end keeps the page that FenQiListResponseListener advanced after the
			// last successful load.
			activity.loadFinancingList();
		}

	}
}
