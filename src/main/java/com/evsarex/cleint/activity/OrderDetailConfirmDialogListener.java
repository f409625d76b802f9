/*
 * Click handler for a confirm button on an order detail dialog: it first asks the activity to
 * submit the waybill number, then cancels the dialog.
 */
package com.evsarex.cleint.activity;

import android.app.AlertDialog;
import android.view.View;

class OrderDetailConfirmDialogListener implements View.OnClickListener {

    final OrderDetailActivity activity;
    private final AlertDialog dialog;

    OrderDetailConfirmDialogListener(OrderDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.submitWaybillNumber();
        dialog.cancel();
    }
}
