/*
 * Handles clicks in the nested list of each ActivityItemsAdapter row: it reads the clicked item
 * and opens a detail screen chosen by the item's type, using the adapter's context.
 */
package com.evsarex.cleint.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evsarex.cleint.activity.ActivityDetailActivity;
import com.evsarex.cleint.activity.ExchangeProductListActivity;
import com.evsarex.cleint.activity.NewPhoneDetailActivity;
import com.evsarex.cleint.model.ActivityItemsModel;

class ActivityItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityItemsAdapter owner;

	ActivityItemClickListener(ActivityItemsAdapter activityitemsadapter) {
		owner = activityitemsadapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent intent = new Intent();
		ActivityItemsModel.Data.Item item = (ActivityItemsModel.Data.Item) parent.getItemAtPosition(position);
		if (item != null) {
			// Type 1 opens NewPhoneDetailActivity with id, 5 opens ActivityDetailActivity with
			// goodsId, and 6 opens ExchangeProductListActivity with act_id; each passes
			// relationId.
			if (item.type == 1) {
				intent.putExtra("id", item.relationId);
				intent.setClass(owner.mContext, NewPhoneDetailActivity.class);
			}

			if (item.type == 5) {
				intent.putExtra("goodsId", item.relationId);
				intent.setClass(owner.mContext, ActivityDetailActivity.class);
			}

			if(item.type == 6){
				intent.putExtra("act_id", item.relationId);
				intent.setClass(owner.mContext, ExchangeProductListActivity.class);
			}

			// Any other type leaves the intent without a component, so nothing is started.
			if (intent.getComponent() != null) {
				owner.mContext.startActivity(intent);
			}
		}
	}
}
