/*
 * Handles pull-to-refresh on the adviser list. It stamps the last-updated label with the current
 * time, then reloads through the fragment.
 */
package com.evsarex.cleint.fragment;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AdviserRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final AdviserMapFragment fragment;

    AdviserRefreshListener(AdviserMapFragment adviserMapFragment) {
        this.fragment = adviserMapFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // Formats the current time for the pull header using the given DateUtils flag set.
        String formatDateTime = DateUtils.formatDateTime(this.fragment.getActivity(), System.currentTimeMillis(), 524305);
        pullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(formatDateTime);
        // On a pull-down, page resets to 1 before reloading. Otherwise loadAdvisers runs with
        // page unchanged.
        if (pullToRefreshBase.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            this.fragment.page = 1;
            this.fragment.loadAdvisers();
            return;
        }
        this.fragment.loadAdvisers();
    }
}
