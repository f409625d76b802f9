/*
 * Applies a successful adviser list response to AdviserMapFragment by appending a page after a
 * pull-up or replacing the list otherwise. It then advances page and resets the pull-to-refresh
 * and loading states. The advisers list, adapter, page and refresh view are shared with the
 * fragment and its error listener.
 */
package com.evsarex.cleint.fragment;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.evsarex.cleint.model.AdviserListModel;
import com.evsarex.cleint.util.ToastUtil;

import java.util.ArrayList;

class AdviserListResponseListener implements Response.Listener<AdviserListModel> {
    final AdviserMapFragment fragment;

    AdviserListResponseListener(AdviserMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(AdviserListModel response) {
        // When the list was pulled up from its end the new page is added to the existing list; otherwise the response
        // replaces the list, even when data is null.
        if (fragment.refreshListView.getCurrentMode() == Mode.PULL_FROM_END) {
            if (fragment.advisers == null) {
                fragment.advisers = new ArrayList<AdviserListModel.Adviser>();
            }
            // An empty or missing page after a pull-up ends paging. page does not advance, and
            // only pull-down stays enabled until a later success sets BOTH again.
            if (response.data == null || response.data.size() == 0) {
                fragment.refreshListView.onRefreshComplete();
                fragment.refreshListView.setMode(Mode.PULL_FROM_START);
                fragment.loadingDialog.dismiss();
                ToastUtil.show(fragment.getActivity(), "亲，已经没有数据了");
                return;
            }
            fragment.advisers.addAll(response.data);
            fragment.adapter.setList(fragment.advisers);
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.advisers = response.data;
            fragment.adapter.setList(fragment.advisers);
            fragment.adapter.notifyDataSetChanged();
        }
        // page counts the next page to request. It rises on every response except the empty
        // pull-up case above.
        fragment.page++;
        fragment.refreshListView.onRefreshComplete();
        fragment.refreshListView.setMode(Mode.BOTH);
        fragment.loadingDialog.dismiss();
    }
}
