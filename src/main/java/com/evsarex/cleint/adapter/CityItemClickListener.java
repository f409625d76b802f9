/*
 * Passes a tap on a city row to the adapter's listener, with the region at the position captured
 * when the row was bound.
 */
package com.evsarex.cleint.adapter;

import android.view.View;

class CityItemClickListener implements View.OnClickListener {
	final CityListAdapter owner;
	private final int position;

	CityItemClickListener(CityListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		owner.listener.OnSelectedCity(owner.mList.get(position));
	}
}
