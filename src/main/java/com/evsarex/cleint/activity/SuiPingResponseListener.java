/*
 * Volley success callback for the MySuiPingOrderListActivity list. It merges each returned page
 * into activity.insurances, refreshes adapter and sets emptyView and button to match. The list
 * view's current pull mode decides the merge: PULL_FROM_START replaces the list, PULL_FROM_END
 * appends to it, and any other mode replaces it. The activity's page counter is shared with
 * SuiPingResetClickListener, which sets it to 1, while this handler increments it after each code
 * 2000 response that gets past the early returns.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evsarex.cleint.model.MyInsuranceModel;
import com.evsarex.cleint.util.ToastUtil;

import java.util.ArrayList;

class SuiPingResponseListener implements Response.Listener<MyInsuranceModel> {

	final MySuiPingOrderListActivity activity;

	SuiPingResponseListener(MySuiPingOrderListActivity activity) {
		this.activity = activity;
	}

	/**
	 * The views, dialog and refresh indicator are reset before the code is checked, so they are
	 * handled on every path, including the early returns.
	 */
	public void handleSuiPingResponse(MyInsuranceModel response) {
		this.activity.emptyView.setVisibility(View.GONE);
		this.activity.button.setVisibility(View.GONE);
		this.activity.loadingDialog.dismiss();
		this.activity.listView.onRefreshComplete();
		if (response.code == 2000) {
			// With code 2000 but null data, the method returns here. Page is not advanced and the
			// mode is not reset to BOTH.
			if (response.data == null) {
				return;
			}
			// On a pull from the start, the list is replaced. On a pull from the end, the page is appended.
			// Otherwise the list is replaced.
			if (this.activity.listView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
				this.activity.insurances = response.data;
				this.activity.adapter.setList(this.activity.insurances);
				this.activity.adapter.notifyDataSetChanged();
			} else {
				if (this.activity.listView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
					// The list is created here so that addAll below has a target when no page was
					// stored before.
					if (this.activity.insurances == null) {
						this.activity.insurances = new ArrayList<>();
					}
					// Data is non-null here after the earlier check, so only the size test can
					// fire. An empty page narrows the mode to PULL_FROM_START, shows a
					// no-more-data toast and returns before page++ and the reset to BOTH.
					if (response.data == null || response.data.size() == 0) {
						this.activity.listView.onRefreshComplete();
						this.activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						this.activity.loadingDialog.dismiss();
						ToastUtil.show(this.activity, "亲，已经没有数据了");
						return;
					}
					// For example, with 10 items held and 5 returned, insurances grows to 15 and
					// the adapter is given the same list again.
					this.activity.insurances.addAll(response.data);
					this.activity.adapter.setList(this.activity.insurances);
					this.activity.adapter.notifyDataSetChanged();
				} else {
					this.activity.insurances = response.data;
					this.activity.adapter.setList(this.activity.insurances);
					this.activity.adapter.notifyDataSetChanged();
				}
			}
			
			// emptyView and button show only when the held list is null or empty after the merge.
			if (this.activity.insurances == null || this.activity.insurances.size() == 0) {
				this.activity.emptyView.setVisibility(View.VISIBLE);
				this.activity.button.setVisibility(View.VISIBLE);
			} else {
				this.activity.emptyView.setVisibility(View.GONE);
				this.activity.button.setVisibility(View.GONE);
			}

		} else {
			// For codes other than 2000, the list is left untouched and only response.msg is
			// shown.
			ToastUtil.show(this.activity, response.msg);
		}
		// Advances only after a 2000 response.
		if (response.code == 2000) {
			this.activity.page ++;
		}
		// The mode returns to BOTH after any response that reaches this point, so the list allows
		// pulls in both directions again.
		this.activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
	}

	@Override
	public void onResponse(MyInsuranceModel response) {
		handleSuiPingResponse(response);
	}

}
