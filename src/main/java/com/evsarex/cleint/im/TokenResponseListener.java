/*
 * Success handler for fetchUserInfo: stores the returned chat token and shows the conversation
 * list, or prompts again in mode 2 when the token is empty. The loading dialog closes in either
 * case.
 */
package com.evsarex.cleint.im;

import com.android.volley.Response;
import com.evsarex.cleint.R;
import com.evsarex.cleint.model.UserInfoModel;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.view.LoadingDialog;

class TokenResponseListener implements Response.Listener<UserInfoModel> {

    final ConversationListActivity activity;
    private final LoadingDialog loadingDialog;

    TokenResponseListener(ConversationListActivity conversationListActivity, LoadingDialog loadingDialog) {
        activity = conversationListActivity;
        this.loadingDialog = loadingDialog;
    }

    public void handleUserInfo(UserInfoModel userInfoModel) {

        // data and rcToken must be non-null here; an empty rcToken means the server returned no
        // chat token.
        if (!userInfoModel.data.rcToken.equals("")) {
            UserInfoStore.setToken(activity, userInfoModel.data.rcToken);
            // A fresh fragment replaces whatever layout_fragment holds, so a repeated success does
            // not stack lists.
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_fragment, activity.createRootLayout()).commit();
        } else {
            activity.showConfirmDialog("\n" +
                    "账户登陆失败，是否继续登陆！\n", 2);

        }

        loadingDialog.dismiss();


    }

    @Override
    public void onResponse(UserInfoModel response) {
        handleUserInfo(response);
    }

}
