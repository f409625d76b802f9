/*
 * Cancel button of the door-service cancel dialog: it dismisses cancelDialog and calls
 * ToastUtil.cancel, and never calls cancelOrder.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.evsarex.cleint.util.ToastUtil;

class DoorDialogCancelClickListener implements View.OnClickListener {
    final MyDoorServiceActivity activity;

    DoorDialogCancelClickListener(MyDoorServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cancelDialog.dismiss();
        ToastUtil.cancel();
    }
}
