/*
 * Title bar handler for the new-phone list: the left button finishes the activity, and the middle
 * and right buttons do nothing.
 */
package com.evsarex.cleint.activity;

import com.evsarex.cleint.view.TitleBar;

class NewPhoneListTitleBarListener implements TitleBar.OnTitleBarClickListener {

    final NewPhoneListActivity activity;

    NewPhoneListTitleBarListener(NewPhoneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftBtnClick() {
        activity.finish();
    }

    @Override
    public void onMiddleBtnClick() {

    }

    @Override
    public void onRightBtnClick() {

    }
}
