package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.UserInfoModel;
import com.evsarex.cleint.view.LoadingDialog;

class AdviserInfoLoadListener implements Response.Listener<UserInfoModel> {

    final AdviserCommentActivity activity;
    private final LoadingDialog dialog;

    AdviserInfoLoadListener(AdviserCommentActivity adviserCommentActivity, LoadingDialog loadingDialog) {
        activity = adviserCommentActivity;
        dialog = loadingDialog;
    }

    /**
     * userInfo is assigned before createRootLayout runs so the layout is built from fresh data;
     * the dialog closes last.
     */
    public void handleUserInfo(UserInfoModel userInfoModel) {
        activity.userInfo = userInfoModel.data;
        activity.createRootLayout();
        dialog.dismiss();
    }

    @Override
    public void onResponse(UserInfoModel model) {
        handleUserInfo(model);
    }
}
