/*
 * Leaves the guide screen for the home tab screen; calling finish() after the launch removes the
 * guide, so Back does not return to it.
 */
package com.evsarex.cleint.activity;

import android.content.Intent;
import android.view.View;

class GuideEnterClickListener implements View.OnClickListener {
	final GuideActivity activity;

	GuideEnterClickListener(final GuideActivity activity) {
		this.activity = activity;
	}

@Override
public void onClick(View v) {
	Intent intent = new Intent(activity, HomeTabActivity.class);
	activity.startActivity(intent);
	activity.finish();
}
}
