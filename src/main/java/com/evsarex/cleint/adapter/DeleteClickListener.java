/*
 * Handles a tap on a row's delete entry: it records the row's position as the adapter's selected
 * one, which the later delete request reads, then asks for confirmation.
 */
package com.evsarex.cleint.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
	private final RecycleBoxAdapter adapter;
	private final RecycleBoxAdapter.RecycleBoxHolder holder;

	DeleteClickListener(RecycleBoxAdapter adapter, RecycleBoxAdapter.RecycleBoxHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		adapter.selectedPosition=holder.position;
		adapter.showDeleteConfirm();
	}
}
