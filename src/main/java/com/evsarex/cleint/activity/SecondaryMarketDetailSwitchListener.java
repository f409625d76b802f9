/*
 * Price alert switch handler. Without a stored uid it flips the switch back off and asks the user
 * to log in. Otherwise it calls pushSetting with 1 and 1 when switched on, or 1 and 0 when
 * switched off.
 */
package com.evsarex.cleint.activity;

import android.text.TextUtils;

import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.view.SlipSwitch;

class SecondaryMarketDetailSwitchListener implements SlipSwitch.OnSwitchListener {
	final SecondaryMarketDetailActivity activity;

	SecondaryMarketDetailSwitchListener(SecondaryMarketDetailActivity secondaryMarketDetailActivity) {
		activity = secondaryMarketDetailActivity;
	}

	public void onSwitched(boolean on) {
		// TextUtils.isEmpty is true for both null and "", so either value counts as logged out.
		if (TextUtils.isEmpty(UserInfoStore.getUid(activity))) {
			activity.priceAlertSwitch.setSwitchState(false);
			ToastUtil.show(activity.activity, "请在登录后使用此功能");
		} else if (on) {
			activity.pushSetting(1, 1);
		} else {
			activity.pushSetting(1, 0);
		}
	}
}
