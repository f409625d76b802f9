package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.BaseModel;

class BalancePaySuccessListener implements Response.Listener<BaseModel> {

    final BalanceActivity activity;

    BalancePaySuccessListener(BalanceActivity balanceActivity) {
        activity = balanceActivity;
    }

    /**
     * On code 2000 the pay-success screen opens and this one finishes; any other code leaves the
     * dialog showing.
     */
    public void handlePaySuccess(BaseModel baseModel) {
        if (baseModel.code == 2000) {
            activity.loadingDialog.dismiss();
            activity.openActivity(PaySuccessActivity.class);
            activity.finish();
        }
    }

    @Override
    public void onResponse(BaseModel model) {
        handlePaySuccess(model);
    }


}
