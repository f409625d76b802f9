/*
 * Pages the clear-data orders of MyDoorServiceActivity. Every response ends the pull and the
 * loading dialog. On code 2000 it replaces or extends clearDataOrders according to the pull mode,
 * toggles the empty view and button, advances clearDataPageNo and reopens both pull directions. A
 * pull from the end that returns no rows tells the user there is no more data and returns early.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.model.MyServiceModel;

import java.util.ArrayList;

class MyServiceResponseListener implements Response.Listener<MyServiceModel> {

    final MyDoorServiceActivity activity;

    MyServiceResponseListener(MyDoorServiceActivity myDoorServiceActivity) {
        activity = myDoorServiceActivity;
    }

    public void handleMyServiceResponse(MyServiceModel myServiceModel) {
        // These are reset before the code check, so a non-2000 response, which only toasts its
        // message, leaves the empty view and the button hidden.
        activity.clearDataEmptyView.setVisibility(View.GONE);
        activity.clearDataButton.setVisibility(View.GONE);
        activity.loadingDialog.dismiss();
        activity.clearDataList.onRefreshComplete();
         /*
        接口数据处理函数
         */
        if (myServiceModel.code == 2000) {

            // Null data returns here, before the page number and the mode below are updated. After
            // that, a pull from the start replaces the list, one from the end appends to it, and any other case replaces it.
            if (myServiceModel.data == null) {
                return;
            } else if (activity.clearDataList.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                activity.clearDataOrders = myServiceModel.data;
                activity.clearDataAdapter.setList(activity.clearDataOrders);
                activity.clearDataAdapter.notifyDataSetChanged();
            } else if (activity.clearDataList.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                // Appending needs a list; if no page has been loaded yet, an empty one is made
                // first.
                if (activity.clearDataOrders == null) {
                    activity.clearDataOrders = new ArrayList<>();
                }
                // An empty page from a pull at the end limits pulling to the start and returns
                // early. Because of that, clearDataPageNo keeps its value and the mode is not
                // reset to BOTH below.
                if (myServiceModel.data == null || myServiceModel.data.size() == 0) {
                    activity.clearDataList.onRefreshComplete();
                    activity.clearDataList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    activity.loadingDialog.dismiss();
                    ToastUtil.show(activity, "亲，已经没有数据了");
                    return;
                } else {
                    // Appends in arrival order so earlier pages stay on top; the adapter receives
                    // the same list object again.
                    activity.clearDataOrders.addAll(myServiceModel.data);
                    activity.clearDataAdapter.setList(activity.clearDataOrders);
                    activity.clearDataAdapter.notifyDataSetChanged();
                }

            } else {
                activity.clearDataOrders = myServiceModel.data;
                activity.clearDataAdapter.setList(activity.clearDataOrders);
                activity.clearDataAdapter.notifyDataSetChanged();
            }
            // Checked on the merged list, so an append keeps the empty view hidden as long as
            // earlier rows exist.
            if (activity.clearDataOrders == null
                    || activity.clearDataOrders.size() == 0) {
                activity.clearDataEmptyView.setVisibility(View.VISIBLE);
                activity.clearDataButton.setVisibility(View.VISIBLE);
            } else {
                activity.clearDataEmptyView.setVisibility(View.GONE);
                activity.clearDataButton.setVisibility(View.GONE);
            }

        } else {
            ToastUtil.show(activity, myServiceModel.msg);
        }

        // Runs after every handled response, including codes other than 2000, and turns both pull
        // directions back on; the page number advances only on code 2000.
        if (myServiceModel.code == 2000) {
            activity.clearDataPageNo++;
        }
        activity.clearDataList.setMode(PullToRefreshBase.Mode.BOTH);

    }

    public void onResponse(MyServiceModel myServiceModel) {
        handleMyServiceResponse(myServiceModel);
    }

}
