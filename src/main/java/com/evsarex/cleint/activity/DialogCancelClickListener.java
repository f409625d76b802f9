/*
 * Click handler that cancels the AlertDialog passed in at construction; it also keeps the
 * JjzxActivity reference, but a click does nothing else.
 */
package com.evsarex.cleint.activity;

import android.app.AlertDialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {

    final JjzxActivity activity;

    private final AlertDialog dialog;

    DialogCancelClickListener(JjzxActivity jjzxActivity, AlertDialog dialog) {
        activity = jjzxActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
