/*
 * Handles a failed cart load by switching to the empty-cart state. It shows the empty layout,
 * hides the cart, pay bar and error view, and sets the home tab badge to 0.
 */
package com.evsarex.cleint.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.activity.HomeTabActivity;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;

class ShoppingCarLoadErrorListener implements Response.ErrorListener {
    final ShoppingCartFragment fragment;

    ShoppingCarLoadErrorListener(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.fragment.loadingDialog.dismiss();
        this.fragment.layoutEmpty.setVisibility(View.VISIBLE);
        this.fragment.scrollView.setVisibility(View.GONE);
        this.fragment.layoutPay.setVisibility(View.GONE);
        this.fragment.errorView.setVisibility(View.GONE);
        ((HomeTabActivity) this.fragment.getActivity()).updateBadge(0);
        // A toast appears only when the error has a non-empty message.
        if (!StringUtils.isEmpty(volleyError.getMessage())) {
            ToastUtil.show(this.fragment.getActivity(), volleyError.getMessage());
        }
    }
}
