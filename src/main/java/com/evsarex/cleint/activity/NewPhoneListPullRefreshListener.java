/*
 * Reacts to a pull on the goods list: it stamps the current date and time as the last-updated
 * label, then loads a page of goods.
 */
package com.evsarex.cleint.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NewPhoneListPullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final NewPhoneListActivity activity;

    NewPhoneListPullRefreshListener(NewPhoneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        // pulled from the top: start again from the first page
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            activity.page = 1;
            activity.loadGoods();
        } else {
            // A pull from the end keeps the page number that the success listener advanced after
            // the last load, so the next page is fetched.
            activity.loadGoods();
        }

    }
}
