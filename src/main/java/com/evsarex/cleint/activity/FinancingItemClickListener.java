/*
 * Handles taps in the financing option list of the product detail screen, keeping one option
 * marked selected and recording it on the activity.
 */
package com.evsarex.cleint.activity;

import android.view.View;
import android.widget.AdapterView;

class FinancingItemClickListener implements AdapterView.OnItemClickListener {
	final FenQiProductDetailActivity activity;

	FinancingItemClickListener(final FenQiProductDetailActivity activity) {
		this.activity = activity;
	}

@Override
public void onItemClick(AdapterView<?> parent, View view, int position,
		long id) {
	// Every flag is cleared first, so tapping row 2 of 3 leaves the flags false, false, true.
	for (int i = 0; i < activity.product.financings.size(); i++) {
		activity.product.financings.get(i).selected = false;
	}
	activity.product.financings.get(position).selected = true;
	activity.selectedFinancing = activity.product.financings.get(position);
	activity.financingAdapter.notifyDataSetChanged();
}
}
