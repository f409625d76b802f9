/*
 * Handles a tap on a recycle box row's check box: it stores the box's state in the row holder and
 * reports the item id and state to the activity.
 */
package com.evsarex.cleint.adapter;

import android.view.View;

class CheckClickListener implements View.OnClickListener {
	private final RecycleBoxAdapter adapter;
	private final RecycleBoxAdapter.RecycleBoxHolder holder;

	CheckClickListener(RecycleBoxAdapter adapter, RecycleBoxAdapter.RecycleBoxHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Clearing this ends any check-all override, so later binds show each item's own saved
		// state.
		adapter.checked=null;
		holder.checked = holder.checkBox.isChecked();
		adapter.getActivity().onItemChecked(adapter.getList().get(holder.position).id, holder.checked);
	}
}
