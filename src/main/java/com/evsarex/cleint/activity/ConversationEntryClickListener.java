/*
 * Click handler on the home tab screen that opens the conversation list when a uid is stored and
 * otherwise opens LoginActivity.
 */
package com.evsarex.cleint.activity;

import android.content.Intent;
import android.view.View;

import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.im.ConversationListActivity;
import com.evsarex.cleint.user.UserInfoStore;

class ConversationEntryClickListener implements View.OnClickListener {
	final HomeTabActivity activity;

	ConversationEntryClickListener(final HomeTabActivity activity) {
		this.activity = activity;
	}

@Override
public void onClick(View v) {
	// 去聊天列表
	Intent intent = new Intent(activity, ConversationListActivity.class);
	// The uid is read with the home activity's own activity field as the context; an empty value
	// picks the login branch.
	if (StringUtils.isEmpty(UserInfoStore.getUid(activity.activity))) {
		// 还没有登录去登录
		intent = new Intent(activity, LoginActivity.class);
	} else {
		// 已经登录聊天去列表
		intent = new Intent(activity, ConversationListActivity.class);
	}
	// The home tab screen is not finished, so Back returns to it.
	activity.startActivity(intent);
}
}
