/*
 * Cancel button of the repair cancel dialog: it dismisses cancelDialog and calls ToastUtil.cancel,
 * leaving the order alone.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.evsarex.cleint.util.ToastUtil;

class FixDialogCancelClickListener implements View.OnClickListener {
    final MyFixServiceActivity activity;

    FixDialogCancelClickListener(MyFixServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cancelDialog.dismiss();
        ToastUtil.cancel();
    }
}
