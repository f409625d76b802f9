/*
 * Pager listener that keeps the image counter text in step with the selected product image. Scroll
 * events are ignored.
 */
package com.evsarex.cleint.activity;

import android.support.v4.view.ViewPager;

class FenQiProductPageChangeListener implements ViewPager.OnPageChangeListener {
	final FenQiProductDetailActivity activity;

	FenQiProductPageChangeListener(FenQiProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		// Positions are zero-based, so selecting position 0 with imageCount 3 shows "1/3".
		activity.imgSizeText.setText((arg0 + 1) + "/" + activity.imageCount);
	}

}
