/*
 * Handles a tap on a row's repeat entry: it records the row's position as the adapter's selected
 * one, then opens the evaluation screen for that item.
 */
package com.evsarex.cleint.adapter;

import android.view.View;

class RepeatClickListener implements View.OnClickListener {
	private final RecycleBoxAdapter adapter;
	private final RecycleBoxAdapter.RecycleBoxHolder holder;

	RepeatClickListener(RecycleBoxAdapter adapter, RecycleBoxAdapter.RecycleBoxHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		adapter.selectedPosition=holder.position;
		adapter.openEvaluation();
	}
}
