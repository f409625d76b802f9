/*
 * Applies a successful coupon list response to CouponListFragment by appending after a pull-up or
 * replacing coupons otherwise. It then updates the empty view, may start the hint timer, advances
 * page and resets the pull and loading states. CouponListErrorListener handles the failure side of
 * the same request using the same fragment fields.
 */
package com.evsarex.cleint.fragment;

import android.view.View;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.evsarex.cleint.model.CouponModel;
import com.evsarex.cleint.util.ToastUtil;

import java.util.ArrayList;

class CouponListResponseListener implements Response.Listener<CouponModel> {
    final CouponListFragment fragment;

    CouponListResponseListener(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(CouponModel response) {
        // After a pull-up the page is added to coupons. An empty page stops early: page does not
        // advance, hintTimer does not start, and only PULL_FROM_START is allowed. Otherwise the
        // response replaces coupons, even when null.
        if (fragment.listView.getCurrentMode() == Mode.PULL_FROM_END) {
            if (fragment.coupons == null) {
                fragment.coupons = new ArrayList<CouponModel.Coupon>();
            }
            if (response.data == null || response.data.size() == 0) {
                fragment.listView.onRefreshComplete();
                fragment.listView.setMode(Mode.PULL_FROM_START);
                fragment.loadingDialog.dismiss();
                ToastUtil.show(fragment.getActivity(), "亲，已经没有数据了");
                return;
            }
            fragment.coupons.addAll(response.data);
            fragment.couponAdapter.setList(fragment.coupons);
        } else {
            fragment.coupons = response.data;
            fragment.couponAdapter.setList(fragment.coupons);
        }
        // This check runs after either branch, so a replaced list that is null or empty shows the
        // empty view.
        if (fragment.coupons == null || fragment.coupons.size() == 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
        }
        /**
         * 提示文字可见时启动计时器
         */
        if (fragment.showText.getVisibility() == View.VISIBLE) {
            // The timer slides the hint body out after three seconds. showText is hidden from the
            // start when adapterMode is 0, so the timer starts only in other modes.
            fragment.hintTimer.start();
        }
        fragment.page++;
        fragment.listView.onRefreshComplete();
        fragment.listView.setMode(Mode.BOTH);
        fragment.loadingDialog.dismiss();
    }
}
