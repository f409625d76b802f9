/*
 * Runnable that scrolls the container's first child back to the origin. The container must have at
 * least one child when it runs.
 */
package com.evsarex.cleint.activity;

class ExchangeDetailScrollToTopTask implements Runnable {
	final ExchangeProductDetailActivity activity;

	ExchangeDetailScrollToTopTask(ExchangeProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scrollViewContainer.getChildAt(0).scrollTo(0, 0);
	}
}
