/*
 * Volley success callback for the welcome screen's login request. On code 2000 it stores the
 * returned user on the activity and in preferences, and dismisses the progress dialog. It then
 * routes the same way the animation listener does: to GuideActivity when markFirstLaunch returns
 * true, otherwise to enterHome.
 */
package com.evsarex.cleint.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.evsarex.cleint.util.PrefsUtil;
import com.evsarex.cleint.model.UserModel;
import com.evsarex.cleint.user.UserInfoStore;

/**
 * 如果用户直接登录成功
 */
class WelcomeUserSuccessListener implements Response.Listener<UserModel> {
    final WelcomeActivity activity;

    WelcomeUserSuccessListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(UserModel response) {
        handleUserResponse(response);
    }

    public void handleUserResponse(UserModel response) {
        // Any other code only closes the progress dialog and leaves the user on the welcome screen.
        if (response.code == 2000) {
            Intent intent = new Intent();
            activity.user = response.data;
            // The uid and username go into the UserInfo preferences file; the agent code and grade
            // are written through UserInfoStore instead.
            PrefsUtil.save("UserInfo", activity, "uid", activity.user.userId);
            PrefsUtil.save("UserInfo", activity, "username", activity.user.userName);
            UserInfoStore.setAgentCode(activity,activity.user.userAgentCode);
            UserInfoStore.setUserGrade(activity,activity.user.userGrade);
            // The dialog is dismissed here, before navigation, and in the other branch below, so
            // it closes on every response code.
            activity.progressDialog.dismiss();
            if (activity.markFirstLaunch()) {
                intent = new Intent(activity, GuideActivity.class);
                activity.startActivity(intent);
            } else {
                //直接进主界面
                activity.enterHome();
            }
        } else {
            activity.progressDialog.dismiss();
        }

    }
}
