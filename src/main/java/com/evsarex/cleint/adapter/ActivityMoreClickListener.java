/*
 * Handles clicks on a group's more link by opening ActivActivity with a Type extra of "5" or "6"
 * that matches the group's type.
 */
package com.evsarex.cleint.adapter;

import android.content.Intent;
import android.view.View;

import com.evsarex.cleint.activity.ActivActivity;
import com.evsarex.cleint.model.ActivityItemsModel;

class ActivityMoreClickListener implements android.view.View.OnClickListener {
	final ActivityItemsAdapter owner;

	ActivityMoreClickListener(ActivityItemsAdapter adapter, ActivityItemsModel.Data data) {
		owner = adapter;
		this.data = data;
	}

	@Override
	public void onClick(View view) {
		// Groups of any other type ignore the click.
		if (data.type == 5) {
			Intent intent = new Intent();
			intent.putExtra("Type", "5");
			intent.setClass(owner.mContext, ActivActivity.class);
			owner.mContext.startActivity(intent);
		}

		if (data.type == 6) {
			Intent intent = new Intent();
			intent.putExtra("Type", "6");
			intent.setClass(owner.mContext, ActivActivity.class);
			owner.mContext.startActivity(intent);
		}
	}

	/**
	 * The group this link belongs to, fixed when the row is bound.
	 */
	private final ActivityItemsModel.Data data;
}
