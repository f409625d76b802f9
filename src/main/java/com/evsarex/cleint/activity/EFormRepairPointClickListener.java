package com.evsarex.cleint.activity;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that opens RepairPonitActivity from the e-form screen.
 */
class EFormRepairPointClickListener implements View.OnClickListener
{
    final EFormActivity activity;

    EFormRepairPointClickListener(final EFormActivity act){ activity = act; }

    @Override
    public void onClick(final View v)
    {
        this.activity.startActivity(new Intent(this.activity, RepairPonitActivity.class));
    }
}
