package com.evsarex.cleint.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh handler for the insurance order list. It always rebuilds through
 * createRootLayout.
 */
class InsuranceOrderRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final MyInsuranceOrderListActivity activity;

	InsuranceOrderRefreshListener(MyInsuranceOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {

		String label = DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
				| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// A pull from the start restarts paging at 1. Otherwise the next page is loaded; the
		// response listener has already advanced page.
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			this.activity.page = 1;
			this.activity.createRootLayout();
		} else {
			this.activity.createRootLayout();
		}
	}

}
