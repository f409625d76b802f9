/*
 * Confirm button of the cancel-order dialog: it calls cancelOrder on the activity first, then
 * dismisses cancelDialog and calls ToastUtil.cancel.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.evsarex.cleint.util.ToastUtil;

class ServiceDetailConfirmClickListener implements View.OnClickListener {
    final ServiceDetailActivity activity;

    ServiceDetailConfirmClickListener(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelOrder();
        activity.cancelDialog.dismiss();
        ToastUtil.cancel();
    }
}
