/*
 * Carries out the cancellation offered by CancelOrderClickListener. It passes the order to
 * MyOrderActivity, reached through owner.adapter, and only then closes the dialog it was given and
 * the one ToastUtil tracks.
 */
package com.evsarex.cleint.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.evsarex.cleint.model.OrderModel;
import com.evsarex.cleint.util.ToastUtil;

class ConfirmCancelClickListener implements View.OnClickListener {
    final CancelOrderClickListener owner;
    private final OrderModel.Orders order;
    private final AlertDialog dialog;

    ConfirmCancelClickListener(CancelOrderClickListener owner, OrderModel.Orders order, AlertDialog dialog) {
        this.owner = owner;
        this.order = order;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        owner.adapter.activity.cancelOrder(order);
        dialog.dismiss();
        ToastUtil.dismissDialog();
    }
}
