/*
 * Handles the auto-login reply on the welcome screen. On code 2000 it saves the user id and name
 * to the "UserInfo" preferences and stores the agent code and grade through UserInfoStore. It then
 * goes to the guide page on first launch and to the home screen otherwise.
 */
package com.evsarex.cleint.activity;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.evsarex.cleint.model.UserModel;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.PrefsUtil;
import com.evsarex.cleint.util.ToastUtil;

/**
 * 登陆成功的 回调方法
 */
class LoginSuccessListener implements Listener<UserModel> {
	final WelcomeActivity activity;

	LoginSuccessListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	public void handleUserResponse(UserModel response) {

		// Only a code of 2000 saves the user and navigates. Any other code dismisses the progress
		// dialog and shows a message.
		if (response.code == 2000) {// 登陆成功,保存用户信息到本地.
			Intent intent = new Intent();
			// The user is set on the activity first because each save below reads its fields.
			activity.user = response.data;
			PrefsUtil.save("UserInfo", activity, "uid", activity.user.userId);
			PrefsUtil.save("UserInfo", activity, "username", activity.user.userName);
			UserInfoStore.setAgentCode(activity, activity.user.userAgentCode);
			UserInfoStore.setUserGrade(activity, activity.user.userGrade);
			// Dismissed before either navigation route is taken.
			activity.progressDialog.dismiss();

			if (activity.markFirstLaunch()) {
				// 是首次启动，导航到引导页面
				intent = new Intent(activity, GuideActivity.class);
				activity.startActivity(intent);
			} else {
				activity.enterHome();
			}
		} else {
			activity.progressDialog.dismiss();
			ToastUtil.show(activity, "登录失败");
		}
	}

	@Override
	public void onResponse(UserModel response) {
		handleUserResponse(response);
	}
}
