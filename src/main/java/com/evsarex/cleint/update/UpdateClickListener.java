/*
 * Handler for the optional-update dialog's "update now" button. It closes the dialog and any
 * toast, then starts the update service with the download URL and the target class as the "url"
 * and "Class" extras.
 */
package com.evsarex.cleint.update;

import android.content.Intent;
import android.view.View;

import com.evsarex.cleint.util.ToastUtil;

class UpdateClickListener
        implements View.OnClickListener {

    private final Intent intent;
    final UpdateManager updateManager;

    UpdateClickListener(UpdateManager updateManager, Intent intent) {
       this.updateManager = updateManager;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        updateManager.dialog.dismiss();
        ToastUtil.cancel();
        this.intent.putExtra("url", updateManager.downloadUrl);
        this.intent.putExtra("Class", updateManager.targetClass);
        updateManager.context.startService(this.intent);
    }
}
