package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.BancardManageModel;
import com.evsarex.cleint.util.ToastUtil;

class AddBancardSaveListener implements Response.Listener<BancardManageModel> {

    final AddBancardActivity activity;

    AddBancardSaveListener(AddBancardActivity addBancardActivity) {
        activity = addBancardActivity;
    }

    /**
     * The dialog closes for every code, and the server message is toasted even after a 2000 result
     * has finished the screen.
     */
    public void handleSaveResponse(BancardManageModel bancardManageModel) {
        activity.loadingDialog.dismiss();
        if (bancardManageModel.code == 2000) {
            activity.finish();
        }
        ToastUtil.show(activity, bancardManageModel.msg);
    }

    @Override
    public void onResponse(BancardManageModel model) {
        handleSaveResponse(model);
    }
}
