/*
 * Runnable that scrolls the first child of scrollContainer back to (0, 0).
 */
package com.evsarex.cleint.activity;

class PhoneDetailScrollResetTask implements Runnable {

	final NewPhoneDetailActivity activity;

	PhoneDetailScrollResetTask(NewPhoneDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// scrollContainer must have at least one child when this runs.
		this.activity.scrollContainer.getChildAt(0).scrollTo(0, 0);
	}
}
