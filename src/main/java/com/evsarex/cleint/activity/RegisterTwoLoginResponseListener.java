/*
 * Handles the login response that follows registration. On code 2000 it closes the loading dialog
 * and stores the user in activity state, the "UserInfo" prefs and UserInfoStore. It then posts the
 * app registration and picks where to go using tabSelected, tab and startActivityName. The server
 * message is toasted for every response code.
 */
package com.evsarex.cleint.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.model.UserModel;
import com.evsarex.cleint.util.PrefsUtil;
import com.evsarex.cleint.util.ToastUtil;

class RegisterTwoLoginResponseListener implements Response.Listener {
	final RegisterTwoActivity activity;

	RegisterTwoLoginResponseListener(RegisterTwoActivity registerTwoActivity) {
		activity = registerTwoActivity;
	}

	public void handleLoginResponse(UserModel userModel) {
		// Any other code skips this whole block, so only the toast below runs and the loading
		// dialog stays open.
		if (userModel.code == 2000) {
			activity.loadingDialog.dismiss();
			activity.user = userModel.data;
			PrefsUtil.save("UserInfo", activity, "uid", activity.user.userId);
			PrefsUtil.save("UserInfo", activity, "username", activity.user.userName);
			UserInfoStore.setAgentCode(activity, activity.user.userAgentCode);
			UserInfoStore.setUserGrade(activity, activity.user.userGrade);
			activity.postAppRegister(activity);
			// A nonzero tabSelected with tab other than 1 opens HomeTabActivity on that tab. It
			// also closes this screen and the LoginActivity instance, and flags the shopping car
			// for loading.
			if (this.activity.tabSelected != 0 && this.activity.tab != 1) {
				this.activity.extras.putInt("tabSelected", this.activity.tabSelected);
				this.activity.openActivity(HomeTabActivity.class, this.activity.extras);
				this.activity.finish();
				LoginActivity.instance.finish();
				UserInfoStore.setLoadingShoppingCar(activity.activity, true);
			}
			// A class name supplied to the activity is resolved by reflection and started with an
			// explicit intent.
			if (this.activity.startActivityName != null) {
				Class localClass = null;
				try {
					localClass = Class.forName(this.activity.startActivityName);
				} catch (ClassNotFoundException localClassNotFoundException) {
					localClassNotFoundException.printStackTrace();
				}
				Intent localIntent = new Intent();
				localIntent.setClass(activity, localClass);
				activity.startActivity(localIntent);
				LoginActivity.instance.finish();
				activity.finish();
			}
			// This check runs after the two blocks above, not instead of them. For example,
			// tabSelected 2 with tab 0 runs the first block and then this else branch. With tab 1,
			// it opens the home tab without finishing LoginActivity.
			if ((this.activity.tabSelected != 0) && (this.activity.tab == 1)) {
				this.activity.extras.putInt("tabSelected", this.activity.tabSelected);
				this.activity.openActivity(HomeTabActivity.class, this.activity.extras);
				this.activity.finish();
				UserInfoStore.setLoadingShoppingCar(activity.activity, true);
			} else {
				LoginActivity.instance.finish();
				activity.finish();
			}
		}
		ToastUtil.show(activity, userModel.msg);
	}

	public void onResponse(Object response) {
		handleLoginResponse((UserModel) response);
	}
}
