/*
 * Toggles listMode on the answer fragment, swaps the delete button background to suit the new
 * mode, and calls showMapOrList last so the fragment sees the updated flag.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.evsarex.cleint.R;

class ToggleMapListTabClickListener implements View.OnClickListener {
	final HomeTabActivity activity;

        ToggleMapListTabClickListener(HomeTabActivity activity) {
		this.activity = activity;
	}

@Override
public void onClick(View v) {

	// Starting from map mode, one click sets listMode to true and shows answer_topmap; a second
	// click restores answer_toplist.
	activity.answerFragment.listMode = !activity.answerFragment.listMode;
	if (activity.answerFragment.listMode) {
		activity.deleteButton.setBackgroundResource(R.drawable.answer_topmap);
	} else {
		activity.deleteButton.setBackgroundResource(R.drawable.answer_toplist);
	}
	activity.answerFragment.showMapOrList();

}
}
