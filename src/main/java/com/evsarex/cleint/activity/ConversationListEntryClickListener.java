/*
 * Click handler that starts ConversationListActivity from the home tab screen without checking
 * login state; the home screen is not finished.
 */
package com.evsarex.cleint.activity;

import android.content.Intent;
import android.view.View;

import com.evsarex.cleint.im.ConversationListActivity;

class ConversationListEntryClickListener implements View.OnClickListener {
final HomeTabActivity activity;

ConversationListEntryClickListener(HomeTabActivity activity) {
	this.activity = activity;
}

@Override
public void onClick(View v) {
	Intent intent = new Intent(activity, ConversationListActivity.class);
	activity.startActivity(intent);
}
}
