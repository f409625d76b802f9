package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class MyServiceErrorListener implements Response.ErrorListener {

    final MyDoorServiceActivity activity;

    MyServiceErrorListener(MyDoorServiceActivity myDoorServiceActivity) {
        activity = myDoorServiceActivity;
    }

    @Override
    /**
     * 接口调用过程出现错误处理函数
     */
    public void onErrorResponse(VolleyError vError) {
        // Shows the error text, ends loading and the pull, and shows the clear-data error view; the
        // page number is left unchanged.
        ToastUtil.show(activity, vError.getMessage());
        activity.loadingDialog.dismiss();
        activity.clearDataList.onRefreshComplete();
        activity.clearDataErrorView.setVisibility(View.VISIBLE);
    }


}
