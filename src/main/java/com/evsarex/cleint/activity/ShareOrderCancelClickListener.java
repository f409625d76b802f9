/*
 * Click handler that calls cancel on the dialog given to its constructor, so any cancel listener
 * set on that dialog also runs.
 */
package com.evsarex.cleint.activity;

import android.app.Dialog;
import android.view.View;

class ShareOrderCancelClickListener implements View.OnClickListener {
    final ShareOrderActivity activity;
    private final Dialog dialog;

    ShareOrderCancelClickListener(ShareOrderActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
