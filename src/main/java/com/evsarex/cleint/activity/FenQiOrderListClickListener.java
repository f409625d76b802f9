package com.evsarex.cleint.activity;

import android.view.View;

/**
 * Opens FenQiOrderListActivity and finishes this success screen, so pressing back does not return
 * here.
 */
class FenQiOrderListClickListener implements View.OnClickListener
{
    final CreateFenQiOrderSuccessActivity activity;

    FenQiOrderListClickListener(final CreateFenQiOrderSuccessActivity act){ activity = act; }

    @Override
    public void onClick(final View v)
    {
        this.activity.openActivity(FenQiOrderListActivity.class);
        this.activity.finish();
    }
}
