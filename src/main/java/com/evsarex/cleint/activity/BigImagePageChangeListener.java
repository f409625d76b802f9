package com.evsarex.cleint.activity;

import android.support.v4.view.ViewPager;

class BigImagePageChangeListener implements ViewPager.OnPageChangeListener {

    final BigImageActivity activity;

    BigImagePageChangeListener(BigImageActivity bigImageActivity) {
        activity = bigImageActivity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    /**
     * position is updated before createRootLayout, so the rebuilt screen uses the new page.
     */
    @Override
    public void onPageSelected(int i) {
        activity.position = i;
        activity.createRootLayout();
    }
}
