/*
 * Handles the login response for LoginActivity. On code 2000 it stores the user, token, id, name,
 * agent code and grade, connects the IM client, registers the device and then leaves the login
 * screen. The message from the response is toasted whatever the code.
 */
package com.evsarex.cleint.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.evsarex.cleint.util.PrefsUtil;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.model.UserModel;
import com.evsarex.cleint.user.UserInfoStore;

class LoginResponseListener2 implements Response.Listener<UserModel> {

    final LoginActivity activity;

    LoginResponseListener2(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    public void handleLoginResponse(UserModel userModel) {

        if (userModel.code == 2000) {
            activity.loadingDialog.dismiss();
            activity.user = userModel.data;
            UserInfoStore.setToken(activity.activity, activity.user.token);
            // The IM connection starts only when the token is non-empty; setToken above runs
            // either way.
            if (!StringUtils.isEmpty(activity.user.token))
                activity.connectRongIM(activity.user.token);
            PrefsUtil.save("UserInfo", activity, "uid", activity.user.userId);
            PrefsUtil.save("UserInfo", activity, "username", activity.user.userName);
            UserInfoStore.setAgentCode(activity, activity.user.userAgentCode);
            UserInfoStore.setUserGrade(activity, activity.user.userGrade);
            activity.registerDevice(activity);
            // A non-zero tabSelected sends the user to that tab of HomeTabActivity, passing it in
            // extras. The startActivityName check below still runs afterwards.
            if (activity.tabSelected != 0) {
                activity.extras.putInt("tabSelected", activity.tabSelected);
                activity.openActivity(HomeTabActivity.class, activity.extras);
                activity.finish();
                UserInfoStore.setLoadingShoppingCar(activity.activity, true);
            }
            // startActivityName holds a fully qualified class name that is loaded by reflection.
            // If the class is not found, the stack trace is printed and mActivity stays null when
            // it is handed to setClass.
            if (activity.startActivityName != null) {
                Class mActivity = null;
                try {
                    mActivity = Class.forName(activity.startActivityName);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                Intent i = new Intent();
                i.setClass(activity, mActivity);
                activity.startActivity(i);
                activity.finish();
            } else activity.finish();
        }
        ToastUtil.show(activity, userModel.msg);
    }

    public void onResponse(UserModel userModel) {
        handleLoginResponse(userModel);
    }

}
