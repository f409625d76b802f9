/*
 * On a failed address request, MyAddressActivity shows its error view, toasts the error message
 * and closes the loading dialog; MyAddressRetryClickListener hides the view again and calls
 * createRootLayout.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class MyAddressErrorListener implements Response.ErrorListener {

    final MyAddressActivity activity;

    MyAddressErrorListener(MyAddressActivity myAddressActivity) {
        activity = myAddressActivity;
    }

    @Override
    /**
     * 接口调用过程出现错误处理函数
     */
    public void onErrorResponse(VolleyError vError) {
        activity.errorView.setVisibility(View.VISIBLE);
        ToastUtil.show(activity, vError.getMessage());
        activity.loadingDialog.dismiss();
    }
}
