/*
 * Tab click handler that uses the clicked view's id as the pager page index, so each tab's id must
 * equal its page position.
 */
package com.evsarex.cleint.activity;

import android.view.View;

class SelectBrandTabClickListener implements View.OnClickListener {
    final SelectBrandModelActivity activity;

    SelectBrandTabClickListener(SelectBrandModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goodsPager.setCurrentItem(v.getId());
    }
}
