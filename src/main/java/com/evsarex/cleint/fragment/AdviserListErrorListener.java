package com.evsarex.cleint.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evsarex.cleint.util.ToastUtil;

class AdviserListErrorListener implements Response.ErrorListener {
    final AdviserMapFragment fragment;

    AdviserListErrorListener(AdviserMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.loadingDialog.dismiss();
        // The list is cleared only when the list is in neither pull mode; otherwise rows already shown
        // stay. page is not changed, so a retry asks for the same page.
        if (fragment.refreshListView.getCurrentMode() != PullToRefreshBase.Mode.PULL_FROM_START && fragment.refreshListView.getCurrentMode() != PullToRefreshBase.Mode.PULL_FROM_END) {
            fragment.advisers = null;
            fragment.adapter.setList(fragment.advisers);
            fragment.adapter.notifyDataSetChanged();
        }
        ToastUtil.show(fragment.getActivity(), error.getMessage());
        fragment.errorView.setVisibility(View.VISIBLE);
        fragment.refreshListView.onRefreshComplete();
    }
}
