/*
 * Handles a failed cart request. It dismisses the loading dialog and toasts the error message.
 */
package com.evsarex.cleint.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class ShoppingCarErrorListener implements Response.ErrorListener {
    final ShoppingCartFragment fragment;

    ShoppingCarErrorListener(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.fragment.loadingDialog.dismiss();
        ToastUtil.show(this.fragment.getActivity(), volleyError.getMessage());
    }
}
