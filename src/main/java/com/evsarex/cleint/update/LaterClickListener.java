/*
 * Handler for the optional-update dialog's "later" button: it closes the dialog, cancels any
 * pending toast and stops the update service for the shared intent.
 */
package com.evsarex.cleint.update;

import android.content.Intent;
import android.view.View;

import com.evsarex.cleint.util.ToastUtil;

class LaterClickListener
        implements View.OnClickListener {
    private final Intent intent;
    final UpdateManager updateManager;

    LaterClickListener(UpdateManager updateManager, Intent intent) {
       this.updateManager = updateManager;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
       updateManager.dialog.dismiss();
        ToastUtil.cancel();
        // The null check lets the listener be built without a service intent.
        if (this.intent != null) {
            updateManager.context.stopService(this.intent);
        }
    }
}
