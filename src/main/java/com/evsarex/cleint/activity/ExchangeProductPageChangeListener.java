package com.evsarex.cleint.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the "n/total" image counter in step with the pager.
 */
class ExchangeProductPageChangeListener implements ViewPager.OnPageChangeListener
{
    final ExchangeProductDetailActivity activity;

    ExchangeProductPageChangeListener(final ExchangeProductDetailActivity act){ activity = act; }

    @Override
    public void onPageScrollStateChanged(final int state)
    { }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels)
    { }

    @Override
    public void onPageSelected(final int position)
    {
        // position starts at zero, so the first page reads "1/" plus imageCount, for example 1/5.
        this.activity.imgSizeText.setText(new StringBuilder(String.valueOf(position + 1)).append("/")
            .append(this.activity.imageCount).toString());
    }
}
