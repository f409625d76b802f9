/*
 * Confirm button handler for a dialog on PayOldPhoneActivity: it dismisses the dialog, calls
 * ToastUtil.cancel and finishes the activity.
 */
package com.evsarex.cleint.activity;

import android.app.AlertDialog;
import android.view.View;

import com.evsarex.cleint.util.ToastUtil;

class PayOldPhoneConfirmListener implements View.OnClickListener {

    final PayOldPhoneActivity activity;
    private final AlertDialog dialog;

    PayOldPhoneConfirmListener(PayOldPhoneActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ToastUtil.cancel();
        activity.finish();
    }
}
