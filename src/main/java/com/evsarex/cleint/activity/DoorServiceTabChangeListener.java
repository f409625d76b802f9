/*
 * Switches MyDoorServiceActivity between its three tabs: clear data, door film and maintenance.
 * These map to index 0, 1 and 2 in both the pages list and the pager. firstIndex holds the page
 * currently shown and secondIndex the one being switched to. Each switch hides the old page, shows
 * the new one, resets that tab's page number to 1, tells the page adapter to refresh and moves the
 * pager.
 */
package com.evsarex.cleint.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.evsarex.cleint.R;

class DoorServiceTabChangeListener implements
        RadioGroup.OnCheckedChangeListener {

    final MyDoorServiceActivity activity;

    DoorServiceTabChangeListener(MyDoorServiceActivity myDoorServiceActivity) {
        activity = myDoorServiceActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        switch (checkId) {
            case R.id.tab_clear_data:
                activity.secondIndex = 0;
                activity.clearDataPageNo = 1;
                activity.pages.get(activity.firstIndex).setVisibility(View.GONE);
                activity.pages.get(activity.secondIndex).setVisibility(View.VISIBLE);
                activity.pageAdapter.notifyDataSetChanged();
                activity.pager.setCurrentItem(0);
                break;
            case R.id.tab_door_film:
                activity.secondIndex = 1;
                activity.doorFilmPageNo = 1;
                activity.pages.get(activity.firstIndex).setVisibility(View.GONE);
                activity.pages.get(activity.secondIndex).setVisibility(View.VISIBLE);
                activity.pageAdapter.notifyDataSetChanged();
                activity.pager.setCurrentItem(1);
                break;
            case R.id.tab_door_maintenance:
                activity.secondIndex = 2;
                activity.maintenancePageNo = 1;
                activity.pages.get(activity.firstIndex).setVisibility(View.GONE);
                activity.pages.get(activity.secondIndex).setVisibility(View.VISIBLE);
                activity.pageAdapter.notifyDataSetChanged();
                activity.pager.setCurrentItem(2);
                break;
            default:
                break;
        }
        // Records the new page as current, so the next switch hides it. For an id outside the
        // three tabs, nothing changes before this copy.
        activity.firstIndex = activity.secondIndex;
    }
}
