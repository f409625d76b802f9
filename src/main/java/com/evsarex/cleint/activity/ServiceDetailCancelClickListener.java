/*
 * Dismiss button of the cancel-order dialog: it closes cancelDialog without calling cancelOrder,
 * then calls ToastUtil.cancel.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.evsarex.cleint.util.ToastUtil;

class ServiceDetailCancelClickListener implements View.OnClickListener {
    final ServiceDetailActivity activity;

    ServiceDetailCancelClickListener(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelDialog.dismiss();
        ToastUtil.cancel();
    }
}
