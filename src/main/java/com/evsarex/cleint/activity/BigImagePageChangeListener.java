package com.evsarex.cleint.activity;

import org.wavefar.lib.widget.photoview.ViewPager;

class BigImagePageChangeListener implements ViewPager.e {

    final BigImageActivity activity;

    BigImagePageChangeListener(BigImageActivity bigImageActivity) {
        activity = bigImageActivity;
    }

    @Override
    public void a(int i) {

    }

    @Override
    public void a(int i, float v, int i2) {

    }

    /**
     * position is updated before createRootLayout, so the rebuilt screen uses the new page.
     */
    @Override
    public void b(int i) {
        activity.position = i;
        activity.createRootLayout();
    }
}
