/*
 * Volley success callback for the insurance order list. It merges each returned page into
 * activity.insurancesCurrent, hands that list to insuranceAdapter and sets the empty view and
 * button to match. The list view's current pull mode decides the merge: PULL_FROM_START replaces
 * the list, PULL_FROM_END appends to it, and any other mode replaces it. The activity's page
 * counter is shared with InsuranceOrderResetListener, which sets it to 1, while this handler
 * increments it after each code 2000 response that gets past the early returns.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evsarex.cleint.model.MyInsuranceModel;
import com.evsarex.cleint.util.ToastUtil;

import java.util.ArrayList;

class InsuranceOrderResponseListener implements Response.Listener<MyInsuranceModel> {

	final MyInsuranceOrderListActivity activity;

	InsuranceOrderResponseListener(MyInsuranceOrderListActivity activity) {
		this.activity = activity;
	}

	/**
	 * The views are hidden and the dialog and refresh indicator are closed before the code is
	 * checked, so they are closed on every path, including the early returns below.
	 */
	public void handleInsuranceResponse(MyInsuranceModel response) {
		this.activity.insuranceEmptyView.setVisibility(View.GONE);
		this.activity.insuranceButton.setVisibility(View.GONE);
		this.activity.loadingDialog.dismiss();
		this.activity.insuranceListView.onRefreshComplete();
		if (response.code == 2000) {
			// With code 2000 but null data, the method returns here. Page is not advanced and the
			// mode is not reset to BOTH.
			if (response.data == null) {
				return;
			}
			// On a pull from the start, the list is replaced. On a pull from the end, the page is appended.
			// Otherwise the list is replaced.
			if (this.activity.insuranceListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
				this.activity.insurancesCurrent = response.data;
				this.activity.insuranceAdapter.setList(this.activity.insurancesCurrent);
				this.activity.insuranceAdapter.notifyDataSetChanged();
			} else {
				if (this.activity.insuranceListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
					// The list is created here so that addAll below has a target when no earlier
					// page was stored.
					if (this.activity.insurancesCurrent == null) {
						this.activity.insurancesCurrent = new ArrayList<>();
					}
					// Data was already checked for null above, so only the size test can fire
					// here. An empty page ends paging: the mode narrows to PULL_FROM_START, and
					// the return skips page++ and the reset to BOTH, so only a refresh from the
					// top stays possible.
					if (response.data == null || response.data.size() == 0) {
						this.activity.insuranceListView.onRefreshComplete();
						this.activity.insuranceListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						this.activity.loadingDialog.dismiss();
						ToastUtil.show(this.activity, "亲，已经没有数据了");
						return;
					}
					// For example, with 10 items held and 10 returned, insurancesCurrent grows to
					// 20 and the adapter is given the same list again.
					this.activity.insurancesCurrent.addAll(response.data);
					this.activity.insuranceAdapter.setList(this.activity.insurancesCurrent);
					this.activity.insuranceAdapter.notifyDataSetChanged();
				} else {
					this.activity.insurancesCurrent = response.data;
					this.activity.insuranceAdapter.setList(this.activity.insurancesCurrent);
					this.activity.insuranceAdapter.notifyDataSetChanged();
				}
			}
			// The empty view and button show only when the held list is null or empty after the
			// merge.
			if (this.activity.insurancesCurrent == null || this.activity.insurancesCurrent.size() == 0) {
				this.activity.insuranceEmptyView.setVisibility(View.VISIBLE);
				this.activity.insuranceButton.setVisibility(View.VISIBLE);
			} else {
				this.activity.insuranceEmptyView.setVisibility(View.GONE);
				this.activity.insuranceButton.setVisibility(View.GONE);
			}
		} else {
			// For codes other than 2000, the list is left untouched and only response.msg is
			// shown.
			ToastUtil.show(this.activity, response.msg);
		}
		// The page advances only after a 2000 response.
		if (response.code == 2000) {
			this.activity.page++;
		}
		// The mode returns to BOTH after any response that reaches this point, including codes
		// other than 2000, so the list allows pulls in both directions again.
		this.activity.insuranceListView.setMode(PullToRefreshBase.Mode.BOTH);
	}

	@Override
	public void onResponse(MyInsuranceModel response) {
		handleInsuranceResponse(response);
	}

}
