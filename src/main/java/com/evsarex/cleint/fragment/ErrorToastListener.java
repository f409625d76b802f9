/*
 * Handles a shopping-cart request failure. It always dismisses the loading dialog, then picks a
 * toast by the API error code.
 */
package com.evsarex.cleint.fragment;

import android.view.LayoutInflater;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.R;
import com.evsarex.cleint.network.ApiError;
import com.evsarex.cleint.util.ToastUtil;

class ErrorToastListener implements Response.ErrorListener {
    final ShoppingCartFragment fragment;

    ErrorToastListener(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.fragment.loadingDialog.dismiss();
        // Code 2200 shows the custom view_toast layout with 4000 as its duration. Any other code
        // shows the error message with 6000.
        if (ApiError.codeOf(volleyError) == 2200) {
            ToastUtil.showViewToast(this.fragment.getActivity(), LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.view_toast, null), 4000);
        } else {
            ToastUtil.showWithDuration(volleyError.getMessage(), 6000);
        }
    }
}
