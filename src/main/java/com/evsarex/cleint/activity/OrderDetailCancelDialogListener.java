/*
 * Click handler for a cancel button on an order detail dialog; it only cancels the dialog it was
 * given and leaves the activity untouched.
 */
package com.evsarex.cleint.activity;

import android.app.AlertDialog;
import android.view.View;

class OrderDetailCancelDialogListener implements View.OnClickListener {

    final OrderDetailActivity activity;
    private final AlertDialog dialog;

    OrderDetailCancelDialogListener(OrderDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
