/*
 * Tab listener for the insurance order screen that swaps which pager page is visible. It hides the
 * view of the previously selected tab, shows the view of the newly checked one, resets page to 1
 * and moves viewPager there, then records the new tab in selectedTab.
 */
package com.evsarex.cleint.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.evsarex.cleint.R;

class InsuranceTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MyInsuranceOrderListActivity activity;

    InsuranceTabCheckedListener(MyInsuranceOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Example: with selectedTab 0, checking tab_door_film hides page view 0, shows page view
        // 1, moves the pager to item 1 and leaves selectedTab at 1.
        switch (checkedId) {
            case R.id.tab_clear_data:
                this.activity.pendingTab = 0;
                this.activity.page = 1;
                // selectedTab must still hold the old tab at this point, which is why it is
                // updated only after the switch.
                this.activity.pageViews.get(this.activity.selectedTab).setVisibility(View.GONE);
                this.activity.pageViews.get(this.activity.pendingTab).setVisibility(View.VISIBLE);
                this.activity.pagerAdapter.notifyDataSetChanged();
                this.activity.viewPager.setCurrentItem(0);
                break;
            case R.id.tab_door_film:
                this.activity.pendingTab = 1;
                this.activity.page = 1;
                this.activity.pageViews.get(this.activity.selectedTab).setVisibility(View.GONE);
                this.activity.pageViews.get(this.activity.pendingTab).setVisibility(View.VISIBLE);
                this.activity.pagerAdapter.notifyDataSetChanged();
                this.activity.viewPager.setCurrentItem(1);
                break;
        }
        // For an id matching neither case, selectedTab takes whatever pendingTab last held, and no
        // view changes.
        this.activity.selectedTab = this.activity.pendingTab;
    }
}
