/*
 * Pager callback that keeps imageSizeText showing the one-based page number over imageCount. Only
 * onPageSelected does any work.
 */
package com.evsarex.cleint.activity;

import android.support.v4.view.ViewPager;

class PhoneDetailPageChangeListener implements ViewPager.OnPageChangeListener {

	final NewPhoneDetailActivity activity;

	PhoneDetailPageChangeListener(NewPhoneDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

		// position is zero-based, so 1 is added. For example, position 2 with imageCount 5 shows
		// "3/5".
		this.activity.imageSizeText.setText(new StringBuilder(String.valueOf(position + 1)).append("/").append
				(this.activity.imageCount)
				.toString());
	}
}
