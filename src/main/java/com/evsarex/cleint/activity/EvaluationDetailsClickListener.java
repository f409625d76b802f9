package com.evsarex.cleint.activity;

import android.view.View;

/**
 * Retry click. It hides the error view and rebuilds the evaluation details layout.
 */
class EvaluationDetailsClickListener implements View.OnClickListener
{
    final EvaluationDetailsInfoActivity activity;

    EvaluationDetailsClickListener(final EvaluationDetailsInfoActivity act){ activity = act; }

    @Override
    public void onClick(final View v)
    {
        this.activity.errorView.setVisibility(View.GONE);
        this.activity.createRootLayout();
    }
}
