/*
 * Volley success callback that applies one page of past insurance orders to
 * MyInsuranceOrderListActivity. It first hides pastEmptyView and pastButton, dismisses the loading
 * dialog and ends the refresh on pastListView, then on code 2000 merges the page into
 * insurancesPast by pull mode and sets the empty view from the merged list. Unless it returns
 * early, it then advances page and puts the list back into pulling from both ends.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evsarex.cleint.model.MyInsuranceModel;
import com.evsarex.cleint.util.ToastUtil;

import java.util.ArrayList;

/**
 * Applies a page of past insurance orders: on a pull from the start the list is replaced, on a pull from the end
 * the page is appended, otherwise it is replaced. It also sets the empty view and the pull mode.
 */
class InsuranceOrderSuccessListener implements Response.Listener<MyInsuranceModel> {
    final MyInsuranceOrderListActivity activity;

    InsuranceOrderSuccessListener(MyInsuranceOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(MyInsuranceModel response) {
        // Hiding the empty-state views first means a non-2000 reply or an early return leaves them
        // hidden.
        activity.pastEmptyView.setVisibility(View.GONE);
        activity.pastButton.setVisibility(View.GONE);
        activity.loadingDialog.dismiss();
        activity.pastListView.onRefreshComplete();
        if (response.code == 2000) {
            // A 2000 code with null data returns here, so neither page nor the pull mode changes.
            if (response.data == null)
                return;
            if (activity.pastListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                activity.insurancesPast = response.data;
                activity.pastAdapter.setList(activity.insurancesPast);
                activity.pastAdapter.notifyDataSetChanged();
            } else if (activity.pastListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                // Appending needs a list, and insurancesPast is still null before the first page
                // is applied.
                if (activity.insurancesPast == null)
                    activity.insurancesPast = new ArrayList();
                // An empty page ends paging: pastListView is set to pull from the start only, and
                // page stays as it was.
                if (response.data == null || response.data.size() == 0) {
                    activity.pastListView.onRefreshComplete();
                    activity.pastListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    activity.loadingDialog.dismiss();
                    ToastUtil.show(activity, "亲，已经没有数据了");
                    return;
                }
                // Example: 15 orders held plus a page of 5 leaves 20 in insurancesPast, which is
                // handed to pastAdapter again before the redraw.
                activity.insurancesPast.addAll(response.data);
                activity.pastAdapter.setList(activity.insurancesPast);
                activity.pastAdapter.notifyDataSetChanged();
            } else {
                activity.insurancesPast = response.data;
                activity.pastAdapter.setList(activity.insurancesPast);
                activity.pastAdapter.notifyDataSetChanged();
            }
            // The empty view and button appear only when the merged list holds no orders.
            if (activity.insurancesPast == null || activity.insurancesPast.size() == 0) {
                activity.pastEmptyView.setVisibility(View.VISIBLE);
                activity.pastButton.setVisibility(View.VISIBLE);
            } else {
                activity.pastEmptyView.setVisibility(View.GONE);
                activity.pastButton.setVisibility(View.GONE);
            }
        } else {
            // A non-2000 code only shows response.msg; the held list is kept.
            ToastUtil.show(activity, response.msg);
        }
        // Unlike the other success listeners, page advances whatever the code was, e.g. from 1 to
        // 2 after a reply whose message was only shown as a toast.
        activity.page = activity.page + 1;
        activity.pastListView.setMode(PullToRefreshBase.Mode.BOTH);
    }
}
