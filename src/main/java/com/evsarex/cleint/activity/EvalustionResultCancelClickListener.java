package com.evsarex.cleint.activity;

import android.view.View;

/**
 * Closes the share dialog without sharing anything.
 */
class EvalustionResultCancelClickListener implements View.OnClickListener
{
    final EvalustionResultActivity activity;

    EvalustionResultCancelClickListener(final EvalustionResultActivity act){ activity = act; }

    @Override
    public void onClick(final View v)
    {
        this.activity.shareDialog.cancel();
    }
}
