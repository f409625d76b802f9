/*
 * Broadcast receiver for the home tab screen that reads RongIM's total unread count and picks the
 * left button's background from it.
 */
package com.evsarex.cleint.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evsarex.cleint.R;

class UnreadCountReceiver extends BroadcastReceiver {
final HomeTabActivity activity;

UnreadCountReceiver(HomeTabActivity activity) {
	this.activity = activity;
}

@Override
public void onReceive(Context context, Intent intent) {
	// Both the RongIM instance and its client are checked; if either is null, the icon is left
	// unchanged.
	if ((io.rong.imkit.RongIM.getInstance() != null)
			&& (io.rong.imkit.RongIM.getInstance().getRongIMClient() != null)) {
		int count = io.rong.imkit.RongIM.getInstance().getRongIMClient()
				.getTotalUnreadCount();
		// Any count above zero selects answer2_toptalk, and zero selects answer_toptalk.
		if (count > 0) {
			activity.leftButton
					.setBackgroundResource(R.drawable.answer2_toptalk);
		} else {
			activity.leftButton
					.setBackgroundResource(R.drawable.answer_toptalk);
		}
	}
}
}
