package com.evsarex.cleint.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ActivRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final ActivActivity activity;

    ActivRefreshListener(ActivActivity activActivity) {
        activity = activActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Both branches load page 1; the stored page is reset to 1 only on a pull from the start.
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            activity.page = 1;
            activity.loadActivities(activity.page);
        } else {
            activity.loadActivities(1);
        }
    }

}
