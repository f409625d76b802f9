/*
 * Retry handler for the home error view: it hides the error view and calls loadActivityItems
 * again, which shows a new loading dialog.
 */
package com.evsarex.cleint.fragment;

import android.view.View;

class HomeRetryClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeRetryClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

	@Override
	public void onClick(View v) {
		this.fragment.errorView.setVisibility(View.GONE);
		this.fragment.loadActivityItems();
	}
}
