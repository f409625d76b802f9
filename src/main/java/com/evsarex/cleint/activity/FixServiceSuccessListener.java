/*
 * Volley success callback that applies one page of repair orders to MyFixServiceActivity. It first
 * hides the empty view and button, dismisses the loading dialog and ends the refresh, then on code
 * 2000 merges the page into orders according to the list's current pull mode and sets the empty
 * view from the result. Unless it returns early, it then advances pageNo, which
 * FixListPullRefreshListener reuses as the next page to request, and puts the list back into
 * pulling from both ends.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evsarex.cleint.model.MyServiceModel;
import com.evsarex.cleint.util.ToastUtil;

import java.util.ArrayList;

/**
 * Applies a page of repair orders: on a pull from the start the list is replaced, on a pull from the end the
 * page is appended, otherwise it is replaced. It also sets the empty view and the pull mode.
 */
class FixServiceSuccessListener implements Response.Listener<MyServiceModel> {
    final MyFixServiceActivity activity;

    FixServiceSuccessListener(MyFixServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(MyServiceModel response) {
        // Hiding both empty-state views up front means that a non-2000 code or an early return
        // leaves them hidden.
        activity.emptyView.setVisibility(View.GONE);
        activity.button.setVisibility(View.GONE);
        activity.loadingDialog.dismiss();
        activity.orderList.onRefreshComplete();
        if (response.code == 2000) {
            // A 2000 code with null data returns here, before pageNo or the pull mode change.
            if (response.data == null)
                return;
            if (activity.orderList.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                activity.orders = response.data;
                activity.orderAdapter.setList(activity.orders);
                activity.orderAdapter.notifyDataSetChanged();
            } else if (activity.orderList.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                // Appending needs a list, and orders is still null if no page has been applied
                // yet.
                if (activity.orders == null)
                    activity.orders = new ArrayList();
                // An empty page marks the end: the list is set to pull from the start only, so
                // pulling from the end no longer loads, and pageNo is not advanced.
                if (response.data == null || response.data.size() == 0) {
                    activity.orderList.onRefreshComplete();
                    activity.orderList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    activity.loadingDialog.dismiss();
                    ToastUtil.show(activity, "亲，已经没有数据了");
                    return;
                }
                // Example: 10 orders held plus a page of 10 gives 20 in orders; the adapter
                // receives the same list object and is told to redraw.
                activity.orders.addAll(response.data);
                activity.orderAdapter.setList(activity.orders);
                activity.orderAdapter.notifyDataSetChanged();
            } else {
                activity.orders = response.data;
                activity.orderAdapter.setList(activity.orders);
                activity.orderAdapter.notifyDataSetChanged();
            }
            // The empty view and button show only when the merged list is empty, e.g. a 2000 reply
            // with an empty page while pulling from the start.
            if (activity.orders == null || activity.orders.size() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.button.setVisibility(View.VISIBLE);
            } else {
                activity.emptyView.setVisibility(View.GONE);
                activity.button.setVisibility(View.GONE);
            }
        } else {
            // A non-2000 code shows response.msg and keeps the current orders, but still reaches
            // the mode reset below.
            ToastUtil.show(activity, response.msg);
        }
        // The pull mode is reset after any non-null result; pageNo advances only on code 2000.
        if (response.code == 2000)
            activity.pageNo = activity.pageNo + 1;
        activity.orderList.setMode(PullToRefreshBase.Mode.BOTH);
    }
}
