package com.evsarex.cleint.fragment;

import com.android.volley.Response;
import com.evsarex.cleint.model.UserInfoModel;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.view.LoadingDialog;

import io.rong.imkit.RongIM;

class UserInfoResponseListener implements Response.Listener<UserInfoModel> {

    private final LoadingDialog dialog;
    final AdviserMapFragment fragment;

    UserInfoResponseListener(AdviserMapFragment fragment, LoadingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(UserInfoModel response) {
        // An empty rcToken counts as a failed chat login. The token is stored and the chat opened
        // only when it is non-empty. response.data is read without a null check.
        if (!response.data.rcToken.equals("")) {
            UserInfoStore.setToken(fragment.getActivity(), response.data.rcToken);
            RongIM.getInstance().startPrivateChat(fragment.getActivity(), fragment.selectedAdviser.userId, fragment.selectedAdviser.userName);
        } else {
            fragment.showConfirmDialog("\n账户登陆失败，是否继续登陆！\n", 2);
        }
        // The loading dialog is dismissed on both branches.
        dialog.dismiss();
    }

}
