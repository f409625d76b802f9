package com.evsarex.cleint.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class AdviserListErrorListener implements Response.ErrorListener {
    final AdviserMapFragment fragment;

    AdviserListErrorListener(AdviserMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.loadingDialog.dismiss();
        // The list is cleared only when neither n() nor o() is true; otherwise rows already shown
        // stay. page is not changed, so a retry asks for the same page.
        if (!fragment.pullListView.n() && !fragment.pullListView.o()) {
            fragment.adviserList = null;
            fragment.adapter.setList(fragment.adviserList);
            fragment.adapter.notifyDataSetChanged();
        }
        ToastUtil.showToast(fragment.getActivity(), error.getMessage());
        fragment.errorView.setVisibility(View.VISIBLE);
        fragment.pullListView.k();
    }
}
