package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.ClearDataModel;

class ClearDataServiceLoadListener implements Response.Listener<ClearDataModel> {

    final ClearDataServiceActivity activity;

    ClearDataServiceLoadListener(ClearDataServiceActivity clearDataServiceActivity)
    {
        activity = clearDataServiceActivity;
    }

    /**
     * Goods and address are stored before createRootLayout runs; the response code is not checked,
     * so data must be present.
     */
    public void handleClearData(ClearDataModel model) {
        activity.loadingDialog.dismiss();
        activity.goodsItems = model.data.config;
        activity.address = model.data.address;
        activity.createRootLayout();
    }

    @Override
    public void onResponse(ClearDataModel model) {
        handleClearData(model);
    }

}
