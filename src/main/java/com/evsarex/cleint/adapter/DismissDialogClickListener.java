/*
 * Closes the cancel-order confirmation without touching the order by dismissing the given dialog
 * and then calling ToastUtil.dismissDialog().
 */
package com.evsarex.cleint.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.evsarex.cleint.util.ToastUtil;

class DismissDialogClickListener implements View.OnClickListener {
    final CancelOrderClickListener owner;
    private final AlertDialog dialog;

    DismissDialogClickListener(CancelOrderClickListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ToastUtil.dismissDialog();
    }
}
