/*
 * Camera option of the dialog passed to the constructor. It dismisses that dialog, then launches
 * the system image-capture intent with request code 1, so the result comes back to the activity's
 * onActivityResult under that code.
 */
package com.evsarex.cleint.activity;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class ShareOrderCameraClickListener implements View.OnClickListener {
    final ShareOrderActivity activity;
    private final Dialog dialog;

    ShareOrderCameraClickListener(ShareOrderActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.startActivityForResult(intent, 1);
    }
}
