package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evsarex.cleint.model.ActivModel;
import com.evsarex.cleint.util.ToastUtil;

import java.util.ArrayList;

/**
 * Success callback for the paged activity list. It either replaces the list or appends a page,
 * depending on the list view's state.
 */
class ActivSuccessListener implements Response.Listener
{
    final ActivActivity activity;

    ActivSuccessListener(final ActivActivity act){ activity = act; }

    public void onActivListLoaded(final ActivModel response)
    {
        // The empty view is hidden first and is shown again below only when the list ends up
        // empty.
        this.activity.emptyView.setVisibility(View.GONE);
        this.activity.loadingDialog.dismiss();
        this.activity.listView.onRefreshComplete();

        if(response.code == 2000)
        {
            // With no data the method returns early, so the page counter is not advanced and the
            // pull mode is left unchanged.
            if(response.data == null)
                return;

            // On a pull from the start the new page replaces the whole list.
            if(this.activity.listView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START)
            {
                this.activity.activities = response.data;
                this.activity.adapter.setList(this.activity.activities);
                this.activity.adapter.notifyDataSetChanged();
            }
            else if(this.activity.listView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END)
            {
                // On a pull from the end the results are appended, and the list is created if no
                // earlier page was loaded.
                if(this.activity.activities == null)
                    this.activity.activities = new ArrayList<>();

                // An empty page ends paging: only pull-from-start stays enabled and the page
                // counter is not advanced.
                if(response.data == null || response.data.size() == 0)
                {
                    this.activity.listView.onRefreshComplete();
                    // 设置成只可以下拉
                    this.activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    this.activity.loadingDialog.dismiss();
                    ToastUtil.show(this.activity.activity, "亲，已经没有数据了");
                    return;
                }
                else
                {
                    this.activity.activities.addAll(response.data);
                    this.activity.adapter.setList(this.activity.activities);
                    this.activity.adapter.notifyDataSetChanged();
                }
            }
            else
            {
                this.activity.activities = response.data;
                this.activity.adapter.setList(this.activity.activities);
                this.activity.adapter.notifyDataSetChanged();
            }

            // This runs after every branch, so any empty result shows the empty view.
            if(this.activity.activities == null || this.activity.activities.size() == 0)
                this.activity.emptyView.setVisibility(View.VISIBLE);
            else
                this.activity.emptyView.setVisibility(View.GONE);
        }
        else
            ToastUtil.show(this.activity.activity, response.msg);

        // Both a 2000 reply with data and any other code reach this line; the page counter
        // moves on only for a 2000 reply.
        if(response.code == 2000)
            this.activity.page++;

        // 设置成可以下拉可以上拉
        this.activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onResponse(final Object response)
    {
        onActivListLoaded((ActivModel) response);
    }
}
