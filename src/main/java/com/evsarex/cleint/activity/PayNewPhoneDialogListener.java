/*
 * Handles the OK button of a confirm dialog by finishing PayNewPhoneActivity; no other button is
 * handled here.
 */
package com.evsarex.cleint.activity;

import com.evsarex.cleint.view.ConfirmDialog;

class PayNewPhoneDialogListener implements ConfirmDialog.OnDialogButtonClickListener {

    final PayNewPhoneActivity activity;

    PayNewPhoneDialogListener(PayNewPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
        activity.finish();
    }
}
