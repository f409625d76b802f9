/*
 * Dialog button handler that only dismisses the dialog it was clicked in, whichever button was
 * pressed.
 */
package com.evsarex.cleint.activity;

import android.content.DialogInterface;

class PayNewPhoneDismissListener implements DialogInterface.OnClickListener {

    final PayNewPhoneActivity activity;

    PayNewPhoneDismissListener(PayNewPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
