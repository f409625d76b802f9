/*
 * Click handler for the select-all box. It reads the box's checked state after the click has
 * toggled it and passes that state to RecycleBoxActivity.setAllSelected.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class RecycleBoxCheckedClickListener implements View.OnClickListener {
	final RecycleBoxActivity activity;

	RecycleBoxCheckedClickListener(RecycleBoxActivity recycleBoxActivity) {
		activity = recycleBoxActivity;
	}

	public void onClick(View view) {
		boolean bool = activity.selectAllBox.isChecked();
		activity.setAllSelected(bool);
	}
}
