/*
 * Keeps the brand pager and its tab strip in step when a page is selected, and records the new
 * index in the activity's selectedBrand field.
 */
package com.evsarex.cleint.activity;

import android.support.v4.view.ViewPager;

class SelectBrandPageChangeListener implements ViewPager.OnPageChangeListener {
    final SelectBrandModelActivity activity;

    SelectBrandPageChangeListener(SelectBrandModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        //页面选中时
        if (activity.goodsPager.getCurrentItem() != i) {
            activity.goodsPager.setCurrentItem(i);
        }

        // This check runs before selectedBrand is overwritten below, so highlighting and scrolling
        // happen only when the index really changes.
        if (activity.selectedBrand != i) {
            activity.highlightTab(i);
            activity.scrollToTab(i);
        }

        activity.selectedBrand = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
