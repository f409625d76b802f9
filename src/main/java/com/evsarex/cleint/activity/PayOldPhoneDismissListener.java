/*
 * Dismiss button handler for a dialog on PayOldPhoneActivity: it dismisses the dialog and calls
 * ToastUtil.cancel. Unlike the confirm handler, it leaves the activity open.
 */
package com.evsarex.cleint.activity;

import android.app.AlertDialog;
import android.view.View;

import com.evsarex.cleint.util.ToastUtil;

class PayOldPhoneDismissListener implements View.OnClickListener {

    final PayOldPhoneActivity activity;
    private final AlertDialog dialog;

    PayOldPhoneDismissListener(PayOldPhoneActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ToastUtil.cancel();
    }
}
