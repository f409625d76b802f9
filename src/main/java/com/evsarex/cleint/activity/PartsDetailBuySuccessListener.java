/*
 * Handles the answer to a buy request on the parts detail screen: code 2000 opens HomeTabActivity
 * with tab index 4 selected, and any other code toasts the server message.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;

import com.android.volley.Response;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.util.ToastUtil;

class PartsDetailBuySuccessListener implements Response.Listener<BaseModel> {

    final PartsDetailActivity activity;

    PartsDetailBuySuccessListener(PartsDetailActivity activity) {
        this.activity = activity;
    }

    public void handleBuyResult(BaseModel model) {
        // The loading dialog is dismissed before the branch, so both outcomes leave it closed.
        activity.dismissLoadingDialog();
        if (model.code == 2000) {
            Bundle bundle = new Bundle();
            bundle.putInt("tabSelected", 4);
            activity.openActivity(HomeTabActivity.class, bundle);
        } else {
            ToastUtil.show(activity.activity, model.msg);
        }
    }

    @Override
    public void onResponse(BaseModel response) {
        handleBuyResult(response);
    }
}
