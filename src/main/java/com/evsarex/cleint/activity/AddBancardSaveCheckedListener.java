package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.BancardManageModel;
import com.evsarex.cleint.util.ToastUtil;

class AddBancardSaveCheckedListener implements Response.Listener<BancardManageModel> {

    final AddBancardActivity activity;

    AddBancardSaveCheckedListener(AddBancardActivity addBancardActivity) {
        activity = addBancardActivity;
    }

    /**
     * Unlike the save listener, this closes the dialog only on code 2000; any other code leaves it
     * showing while the message is toasted.
     */
    public void handleSaveCheckedResponse(BancardManageModel bancardManageModel) {
        if (bancardManageModel.code == 2000) {
            activity.loadingDialog.dismiss();
            activity.finish();
        }
        ToastUtil.show(activity, bancardManageModel.msg);
    }

    @Override
    public void onResponse(BancardManageModel model) {
        handleSaveCheckedResponse(model);
    }
}
