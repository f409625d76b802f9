package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evsarex.cleint.model.MyServiceModel;
import com.evsarex.cleint.util.ToastUtil;

import java.util.ArrayList;

/**
 * Applies a page of maintenance orders: on a pull from the start the list is replaced, on a pull from the end
 * the page is appended, otherwise it is replaced. It also sets the empty view and the pull mode.
 */
class DoorPadListSuccessListener implements Response.Listener<MyServiceModel> {
    final MyDoorServiceActivity activity;

    DoorPadListSuccessListener(MyDoorServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(MyServiceModel response) {
        // Hidden first so they reappear only when the resulting list is empty.
        activity.maintenanceEmptyView.setVisibility(View.GONE);
        activity.maintenanceButton.setVisibility(View.GONE);
        activity.loadingDialog.dismiss();
        activity.maintenanceList.onRefreshComplete();
        if (response.code == 2000) {
            // A null data returns here, before the page number or pull mode change.
            if (response.data == null)
                return;
            if (activity.maintenanceList.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                activity.maintenanceOrders = response.data;
                activity.maintenanceAdapter.setList(activity.maintenanceOrders);
                activity.maintenanceAdapter.notifyDataSetChanged();
            } else if (activity.maintenanceList.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                if (activity.maintenanceOrders == null)
                    activity.maintenanceOrders = new ArrayList();
                // An empty extra page keeps the existing rows, allows only pulling from the start,
                // and skips the page increment.
                if (response.data == null || response.data.size() == 0) {
                    activity.maintenanceList.onRefreshComplete();
                    activity.maintenanceList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    activity.loadingDialog.dismiss();
                    ToastUtil.show(activity, "亲，已经没有数据了");
                    return;
                }
                activity.maintenanceOrders.addAll(response.data);
                activity.maintenanceAdapter.setList(activity.maintenanceOrders);
                activity.maintenanceAdapter.notifyDataSetChanged();
            } else {
                activity.maintenanceOrders = response.data;
                activity.maintenanceAdapter.setList(activity.maintenanceOrders);
                activity.maintenanceAdapter.notifyDataSetChanged();
            }
            if (activity.maintenanceOrders == null || activity.maintenanceOrders.size() == 0) {
                activity.maintenanceEmptyView.setVisibility(View.VISIBLE);
                activity.maintenanceButton.setVisibility(View.VISIBLE);
            } else {
                activity.maintenanceEmptyView.setVisibility(View.GONE);
                activity.maintenanceButton.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.show(activity, response.msg);
        }
        // Reached after any non-null result, including a non-2000 code that was only shown as a
        // toast; the page number advances only for a 2000 code.
        if (response.code == 2000)
            activity.maintenancePageNo = activity.maintenancePageNo + 1;
        activity.maintenanceList.setMode(PullToRefreshBase.Mode.BOTH);
    }
}
