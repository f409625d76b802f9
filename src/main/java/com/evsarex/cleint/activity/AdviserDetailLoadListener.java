package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.AdviserDetailModel;
import com.evsarex.cleint.view.LoadingDialog;

class AdviserDetailLoadListener implements Response.Listener<AdviserDetailModel> {

    final AdviserDetailActivity activity;
    private final LoadingDialog dialog;

    AdviserDetailLoadListener(AdviserDetailActivity adviserDetailActivity, LoadingDialog loadingDialog) {
        activity = adviserDetailActivity;
        dialog = loadingDialog;
    }

    /**
     * The whole model, not just its data, is stored before bindData runs; the dialog closes after
     * binding.
     */
    public void handleDetail(AdviserDetailModel adviserDetailModel) {
        activity.detailModel = adviserDetailModel;
        activity.bindData();
        dialog.dismiss();
    }

    @Override
    public void onResponse(AdviserDetailModel model) {
        handleDetail(model);
    }
}
