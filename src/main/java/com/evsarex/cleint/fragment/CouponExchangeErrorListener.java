/*
 * Reports a failed coupon exchange by toasting the Volley error message and dismissing the loading
 * dialog. The list, code input and error view stay as they were.
 */
package com.evsarex.cleint.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class CouponExchangeErrorListener implements Response.ErrorListener {

    final CouponListFragment fragment;

    CouponExchangeErrorListener(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        ToastUtil.show(fragment.getActivity(), error.getMessage());
        fragment.loadingDialog.dismiss();
    }
}
