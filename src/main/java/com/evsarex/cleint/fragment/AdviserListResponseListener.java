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
        // When o() is true the new page is added to the existing list; otherwise the response
        // replaces the list, even when data is null.
        if (fragment.pullListView.o()) {
            if (fragment.adviserList == null) {
                fragment.adviserList = new ArrayList<AdviserListModel.Adviser>();
            }
            // An empty page leaves page unchanged and limits the list to PULL_FROM_START. A later
            // successful response sets BOTH again.
            if (response.data == null || response.data.size() == 0) {
                fragment.pullListView.k();
                fragment.pullListView.setMode(Mode.PULL_FROM_START);
                fragment.loadingDialog.dismiss();
                ToastUtil.showToast(fragment.getActivity(), "亲，已经没有数据了");
                return;
            }
            fragment.adviserList.addAll(response.data);
            fragment.adapter.setList(fragment.adviserList);
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.adviserList = response.data;
            fragment.adapter.setList(fragment.adviserList);
            fragment.adapter.notifyDataSetChanged();
        }
        // page moves on only after a non-empty append or any replacing response.
        fragment.page++;
        fragment.pullListView.k();
        fragment.pullListView.setMode(Mode.BOTH);
        fragment.loadingDialog.dismiss();
    }
}
