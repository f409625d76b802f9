/*
 * Login-gated entry to SelectTabActivity: a logged-in user goes straight there, and anyone else
 * goes to LoginActivity with the target's full class name in the "start_activity" extra.
 */
package com.evsarex.cleint.activity;

import android.content.Intent;
import android.view.View;

import com.evsarex.cleint.user.UserInfoStore;

class SelectTabEntryClickListener implements View.OnClickListener {
	final HomeTabActivity activity;

	SelectTabEntryClickListener(final HomeTabActivity activity) {
		this.activity = activity;
	}

@Override
public void onClick(View v) {
	// 底部或者头部右选优惠需要先做登录处理
	Intent intent = new Intent();
	if (!UserInfoStore.isLoggedIn(activity)) {
		// 未登录,去登录,登录完成后转到优惠
		intent.putExtra("start_activity",
				"com.evsarex.cleint.activity.SelectTabActivity");
		intent.setClass(activity, LoginActivity.class);
		activity.startActivity(intent);
	} else {
		// 已经登录转到优惠
		intent.setClass(activity, SelectTabActivity.class);
		activity.startActivity(intent);
	}
}
}
