/*
 * Confirms the AdviserMapFragment dialog by calling the fragment's loadUser, then dismissing the
 * dialog and cancelling the current toast.
 */
package com.evsarex.cleint.fragment;

import android.view.View;

import com.evsarex.cleint.util.ToastUtil;

class ConfirmClickListener implements
        android.view.View.OnClickListener {
    final AdviserMapFragment fragment;

    ConfirmClickListener(AdviserMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadUser();
        fragment.dialog.dismiss();
        ToastUtil.cancel();
    }

}
