package com.evsarex.cleint.activity;

import com.evsarex.cleint.view.ConfirmClearDialog;

class ClearDataConfirmListener implements ConfirmClearDialog.OnDialogButtonClickListener {

    final ClearDataActivity activity;

    ClearDataConfirmListener(ClearDataActivity clearDataActivity)
    {
        activity = clearDataActivity;
    }

    /**
     * Confirming wipes the device through DevicePolicyManager; flag 0 requests no extra wipe
     * options.
     */
    @Override
    public void onOk() {
        activity.devicePolicyManager.wipeData(0);
    }
}
