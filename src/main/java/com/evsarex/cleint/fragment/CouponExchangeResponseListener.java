/*
 * Handles a successful coupon exchange by clearing the code field, showing the server message and
 * closing the loading dialog.
 */
package com.evsarex.cleint.fragment;

import android.view.View;

import com.android.volley.Response;
import com.evsarex.cleint.model.CouponModel;
import com.evsarex.cleint.util.ToastUtil;

class CouponExchangeResponseListener implements Response.Listener<CouponModel> {

    final CouponListFragment fragment;

    CouponExchangeResponseListener(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(CouponModel response) {
        fragment.couponCodeInput.setText("");
        // Only a non-empty data list replaces the adapter's rows and hides the empty view. An
        // empty response keeps the current rows, but its message is still shown.
        if (response.data != null && response.data.size() > 0) {
            fragment.couponAdapter.setList(response.data);
            fragment.emptyView.setVisibility(View.GONE);
        }
        ToastUtil.show(fragment.getActivity(), response.msg);
        fragment.loadingDialog.dismiss();
    }

}
