/*
 * Handles a failed goods-list request on NewPhoneListActivity. It dismisses the loading dialog and
 * may clear the list. It then toasts the error message, shows the error view and ends the
 * pull-to-refresh animation.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NewPhoneListErrorListener implements Response.ErrorListener {

    final NewPhoneListActivity activity;

    NewPhoneListErrorListener(NewPhoneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();

        // The list is cleared only when the pull is from neither the start nor the end. Otherwise the rows
        // already shown stay.
        if (activity.pullListView.getCurrentMode() != PullToRefreshBase.Mode.PULL_FROM_START && activity.pullListView.getCurrentMode() != PullToRefreshBase.Mode.PULL_FROM_END) {
            activity.goodsList = null;
            activity.goodsAdapter.setList(activity.goodsList);
            activity.goodsAdapter.notifyDataSetChanged();
        }

        // The error message is toasted as is, with no fallback text.
        ToastUtil.show(activity.activity, error.getMessage());
        activity.errorView.setVisibility(View.VISIBLE);
        // onRefreshComplete resets the pull view so that the user can pull again.
        activity.pullListView.onRefreshComplete();
    }
}
