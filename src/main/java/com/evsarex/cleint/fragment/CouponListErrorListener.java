package com.evsarex.cleint.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evsarex.cleint.util.ToastUtil;

class CouponListErrorListener implements Response.ErrorListener {

    final CouponListFragment fragment;

    CouponListErrorListener(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.loadingDialog.dismiss();
        // Coupons are dropped only when the list is in neither pull mode. page is kept, so the error
        // view's retry requests the same page.
        if (fragment.listView.getCurrentMode() != PullToRefreshBase.Mode.PULL_FROM_START && fragment.listView.getCurrentMode() != PullToRefreshBase.Mode.PULL_FROM_END) {
            fragment.coupons = null;
            fragment.couponAdapter.setList(fragment.coupons);
        }
        ToastUtil.show(fragment.getActivity(), error.getMessage());
        fragment.errorView.setVisibility(View.VISIBLE);
        fragment.listView.onRefreshComplete();
    }
}
