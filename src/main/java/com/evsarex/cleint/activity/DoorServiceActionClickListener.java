/*
 * Confirm button of the door-service cancel dialog, bound at construction to one order and its
 * list position: it passes both to cancelOrder, then dismisses the dialog and calls
 * ToastUtil.cancel.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.evsarex.cleint.model.MyServiceModel;
import com.evsarex.cleint.util.ToastUtil;

class DoorServiceActionClickListener implements View.OnClickListener {
    final MyDoorServiceActivity activity;
    private final MyServiceModel.MyService service;
    private final int position;

    DoorServiceActionClickListener(MyDoorServiceActivity activity, MyServiceModel.MyService service, int position) {
        this.activity = activity;
        this.service = service;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        activity.cancelOrder(service, position);
        activity.cancelDialog.dismiss();
        ToastUtil.cancel();
    }
}
