/*
 * Retry click for ShoppingCartFragment's error view: it hides the error view, then calls loadCart,
 * which shows the loading dialog and queues the cart request again.
 */
package com.evsarex.cleint.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class ErrorRetryListener implements OnClickListener {
	final ShoppingCartFragment owner;

	ErrorRetryListener(ShoppingCartFragment shoppingCartFragment) {
		super();
		owner = shoppingCartFragment;
	}

	@Override
	public void onClick(View v) {
		owner.errorView.setVisibility(View.GONE);
		owner.loadCart();
	}
}
