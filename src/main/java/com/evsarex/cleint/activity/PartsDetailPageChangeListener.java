/*
 * Keeps the image counter in step with the pager: each selection shows the one-based position over
 * imageCount, so index 0 of 4 images shows 1/4.
 */
package com.evsarex.cleint.activity;

import android.support.v4.view.ViewPager;

class PartsDetailPageChangeListener implements ViewPager.OnPageChangeListener {

    final PartsDetailActivity activity;

    PartsDetailPageChangeListener(PartsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        activity.imageCountText.setText((i + 1) + "/" + activity.imageCount);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
