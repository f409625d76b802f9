/*
 * Volley success callback that only dismisses the detail screen's loading dialog. onResponse
 * forwards to handleResponse, which reads nothing from the BaseModel, not even its code.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.BaseModel;

class SecondaryMarketDetailSuccessListener implements Response.Listener<BaseModel> {
    final SecondaryMarketDetailActivity activity;

    SecondaryMarketDetailSuccessListener(SecondaryMarketDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseModel response) {
        handleResponse(response);
    }

    public void handleResponse(BaseModel baseModel) {
        activity.loadingDialog.dismiss();
    }
}
