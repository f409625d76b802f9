/*
 * Click handler for the forced-update dialog's button. It shows a downloading message, starts the
 * update service with the download URL and target class as extras, then hides the button and the
 * divider view.
 */
package com.evsarex.cleint.update;

import android.content.Intent;
import android.view.View;

class ForceUpdateClickListener
        implements View.OnClickListener
{

    private final Intent intent;

    final UpdateManager updateManager;

    ForceUpdateClickListener(UpdateManager updateManager, Intent intent){
        this.updateManager = updateManager;
        this.intent = intent;
    }

    @Override
    public void onClick(View view)
    {
        updateManager.messageView.setText("下载更新中...");
        this.intent.putExtra("url", updateManager.downloadUrl);
        this.intent.putExtra("Class", updateManager.targetClass);
        // The extras are put before this call so the service receives the intent with them.
        updateManager.context.startService(this.intent);
        updateManager.okButton.setVisibility(View.GONE);
        updateManager.driveView.setVisibility(View.GONE);
    }
}
