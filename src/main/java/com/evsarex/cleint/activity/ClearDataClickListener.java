package com.evsarex.cleint.activity;

import android.view.View;

class ClearDataClickListener implements View.OnClickListener {

    final ClearDataActivity activity;

    ClearDataClickListener(ClearDataActivity clearDataActivity) {
        activity = clearDataActivity;
    }

    /**
     * A single click both shows the dialog and sends the clear request.
     */
    @Override
    public void onClick(View v) {
        activity.showClearDialog();
        activity.requestClear();
    }

}
