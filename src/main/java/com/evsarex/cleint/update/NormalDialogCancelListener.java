/*
 * Cancel listener for the forced-update dialog: cancelling it exits the whole application through
 * the application singleton, so dismissing the prompt does not return to the app.
 */
package com.evsarex.cleint.update;

import android.content.DialogInterface;

import com.evsarex.cleint.HuanXinApplication;

class NormalDialogCancelListener
        implements DialogInterface.OnCancelListener {

    final UpdateManager updateManager;

    NormalDialogCancelListener(UpdateManager updateManager) {
       this.updateManager = updateManager;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        HuanXinApplication.getInstance().exit();
    }
}
