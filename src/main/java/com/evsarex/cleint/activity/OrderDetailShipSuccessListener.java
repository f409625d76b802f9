/*
 * Handles the server's answer to a shipping request on the order detail screen. On code 2000 the
 * waybill input is hidden and a read-only label shows the entered number. In every case the server
 * message is toasted.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.util.ToastUtil;

class OrderDetailShipSuccessListener implements Response.Listener<BaseModel> {

    final OrderDetailActivity activity;

    OrderDetailShipSuccessListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public void handleShipResult(BaseModel model) {
        activity.loadingDialog.dismiss();
        if (model.code == 2000) {
            activity.waybillLayout.setVisibility(View.GONE);
            activity.waybillNumberText.setVisibility(View.VISIBLE);
            // The label text is read from the edit field, not from the response.
            activity.waybillNumberText.setText("运单号:" + activity.waybillEdit.getText().toString());
            ToastUtil.cancel();
        }
        ToastUtil.show(activity, model.msg);
    }

    @Override
    public void onResponse(BaseModel response) {
        handleShipResult(response);
    }
}
