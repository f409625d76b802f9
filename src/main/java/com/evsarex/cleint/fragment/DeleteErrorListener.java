/*
 * Handles a failed cart delete. It dismisses the fragment's loading dialog and shows a fixed
 * failure toast.
 */
package com.evsarex.cleint.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class DeleteErrorListener implements Response.ErrorListener {
    final ShoppingCartFragment fragment;

    DeleteErrorListener(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.fragment.loadingDialog.dismiss();
        ToastUtil.show(this.fragment.getActivity(), "删除数据失败");
    }
}
