package com.evsarex.cleint.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull handler that reloads insurance orders with loadInsurancesType2 rather than rebuilding the
 * layout.
 */
class InsuranceOrderPullListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final MyInsuranceOrderListActivity activity;

	InsuranceOrderPullListener(MyInsuranceOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
				| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		// When n() holds, paging restarts at 1. Otherwise the page grows by one before the load.
		if (refreshView.n()) {
			this.activity.page = 1;
			this.activity.loadInsurancesType2();
		} else {
			this.activity.page += 1;
			this.activity.loadInsurancesType2();
		}

	}
}
