/*
 * When run, scrolls the first child of the product detail scroll container back to its top-left
 * origin.
 */
package com.evsarex.cleint.activity;

class ScrollToTopRunnable implements Runnable {
	final FenQiProductDetailActivity activity;

	ScrollToTopRunnable(final FenQiProductDetailActivity activity) {
		this.activity = activity;
	}

@Override
public void run() {
	activity.scrollContainer.getChildAt(0).scrollTo(0, 0);
}
}
