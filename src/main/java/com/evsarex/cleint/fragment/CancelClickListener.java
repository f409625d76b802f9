/*
 * Closes the AdviserMapFragment dialog and cancels any current toast, without calling loadUser as
 * ConfirmClickListener does.
 */
package com.evsarex.cleint.fragment;

import android.view.View;

import com.evsarex.cleint.util.ToastUtil;

class CancelClickListener implements View.OnClickListener {

    final AdviserMapFragment fragment;

    CancelClickListener(AdviserMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();
        ToastUtil.cancel();
    }

}
