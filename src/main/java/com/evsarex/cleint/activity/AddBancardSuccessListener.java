package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.BancardManageModel;

class AddBancardSuccessListener implements Response.Listener<BancardManageModel> {

    final AddBancardActivity activity;

    AddBancardSuccessListener(AddBancardActivity addBancardActivity) {
        activity = addBancardActivity;
    }

    /**
     * No message is shown here; a code other than 2000 only closes the dialog and keeps the screen
     * open.
     */
    public void handleSuccess(BancardManageModel bancardManageModel) {
        activity.loadingDialog.dismiss();
        if (bancardManageModel.code == 2000) {
            activity.finish();
        }
    }

    @Override
    public void onResponse(BancardManageModel model) {
        handleSuccess(model);
    }


}
