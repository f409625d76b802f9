package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evsarex.cleint.model.MyServiceModel;
import com.evsarex.cleint.util.ToastUtil;

import java.util.ArrayList;

/**
 * Applies a page of door-film orders: on a pull from the start the list is replaced, on a pull from the end the
 * page is appended, otherwise it is replaced. It also sets the empty view and the pull mode.
 */
class DoorServiceSuccessListener implements Response.Listener<MyServiceModel> {
    final MyDoorServiceActivity activity;

    DoorServiceSuccessListener(MyDoorServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(MyServiceModel response) {
        // Hidden first so they reappear only when the resulting list is empty.
        activity.doorFilmEmptyView.setVisibility(View.GONE);
        activity.doorFilmButton.setVisibility(View.GONE);
        activity.loadingDialog.dismiss();
        activity.doorFilmList.onRefreshComplete();
        if (response.code == 2000) {
            // A null data returns here, before the page number or pull mode change.
            if (response.data == null)
                return;
            if (activity.doorFilmList.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                activity.doorFilmOrders = response.data;
                activity.doorFilmAdapter.setList(activity.doorFilmOrders);
                activity.doorFilmAdapter.notifyDataSetChanged();
            } else if (activity.doorFilmList.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                if (activity.doorFilmOrders == null)
                    activity.doorFilmOrders = new ArrayList();
                // An empty extra page keeps the existing rows, allows only pulling from the start,
                // and skips the page increment.
                if (response.data == null || response.data.size() == 0) {
                    activity.doorFilmList.onRefreshComplete();
                    activity.doorFilmList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    activity.loadingDialog.dismiss();
                    ToastUtil.show(activity, "亲，已经没有数据了");
                    return;
                }
                activity.doorFilmOrders.addAll(response.data);
                activity.doorFilmAdapter.setList(activity.doorFilmOrders);
                activity.doorFilmAdapter.notifyDataSetChanged();
            } else {
                activity.doorFilmOrders = response.data;
                activity.doorFilmAdapter.setList(activity.doorFilmOrders);
                activity.doorFilmAdapter.notifyDataSetChanged();
            }
            if (activity.doorFilmOrders == null || activity.doorFilmOrders.size() == 0) {
                activity.doorFilmEmptyView.setVisibility(View.VISIBLE);
                activity.doorFilmButton.setVisibility(View.VISIBLE);
            } else {
                activity.doorFilmEmptyView.setVisibility(View.GONE);
                activity.doorFilmButton.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.show(activity, response.msg);
        }
        // The page number advances only after a 2000 code; the pull mode resets after any non-null
        // result, including a non-2000 code that was only shown as a toast.
        if (response.code == 2000)
            activity.doorFilmPageNo = activity.doorFilmPageNo + 1;
        activity.doorFilmList.setMode(PullToRefreshBase.Mode.BOTH);
    }
}
