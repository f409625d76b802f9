/*
 * Applies a page of goods to NewPhoneListActivity. A pull from the end appends the page to the
 * list, and any other mode replaces the list. After a page is applied, the empty view is toggled,
 * the page counter advances and both pull directions are enabled again.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evsarex.cleint.model.NewPhoneModel;
import com.evsarex.cleint.util.ToastUtil;

import java.util.ArrayList;

class NewPhoneListSuccessListener implements Response.Listener<NewPhoneModel> {

    final NewPhoneListActivity activity;

    NewPhoneListSuccessListener(NewPhoneListActivity activity) {
        this.activity = activity;
    }

    public void handleNewPhoneList(NewPhoneModel model) {

        // loading the next page: append to what is already shown
        if (activity.pullListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
            if (activity.goodsList == null)
                activity.goodsList = new ArrayList<>();

            // An empty page means there is no more data. The list stays as it is, page does not
            // advance and only pulling from the start stays enabled, so the user can't keep asking
            // for more.
            if (model.data == null || model.data.size() == 0) {
                activity.pullListView.onRefreshComplete();
                activity.pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                activity.loadingDialog.dismiss();
                ToastUtil.show(activity.activity, "亲，已经没有数据了");
                return;
            }

            activity.goodsList.addAll(model.data);
            activity.goodsAdapter.setList(activity.goodsList);
            activity.goodsAdapter.notifyDataSetChanged();

        } else {
            // model.data may be null here; the empty-view check below covers that case.
            activity.goodsList = model.data;
            activity.goodsAdapter.setList(activity.goodsList);
            activity.goodsAdapter.notifyDataSetChanged();
        }

        if (activity.goodsList == null || activity.goodsList.size() == 0)
            activity.emptyView.setVisibility(View.VISIBLE);
        else
            activity.emptyView.setVisibility(View.GONE);

        // page holds the next page to request. After page 1 loads it becomes 2, which the next
        // pull from the end uses.
        activity.page++;

        activity.pullListView.onRefreshComplete();
        activity.pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onResponse(NewPhoneModel response) {
        handleNewPhoneList(response);
    }


}
