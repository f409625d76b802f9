/*
 * Cancel listener for the install-ready dialog: cancelling it, for example with the back key,
 * exits the whole application through the application singleton.
 */
package com.evsarex.cleint.update;

import android.content.DialogInterface;

import com.evsarex.cleint.HuanXinApplication;

class ForceDialogCancelListener
        implements DialogInterface.OnCancelListener {

    final UpdateManager updateManager;

    ForceDialogCancelListener(UpdateManager updateManager) {
       this.updateManager = updateManager;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        HuanXinApplication.getInstance().exit();
    }
}
