/*
 * Pull-to-refresh handler for the order list. It stamps the refresh header with the current date
 * and time, then reloads through createRootLayout, restarting paging on a pull from the start.
 */
package com.evsarex.cleint.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FenQiOrderListPullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final FenQiOrderListActivity activity;

	FenQiOrderListPullRefreshListener(FenQiOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The time, date and abbreviation flags produce a short localized label for the header's
		// last-updated text.
		String label = DateUtils.formatDateTime(
				activity.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// On a pull from the start, page resets to 1 before createRootLayout. Otherwise it runs with the
		// current page.
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			activity.page = 1;
			activity.createRootLayout();
		} else {
			// The page kept here was already advanced by FenQiOrderListResponseListener after the
			// last successful load.
			activity.createRootLayout();
		}
	}

}
