package com.evsarex.cleint.activity;

import android.view.View;

/**
 * Retry click. It hides the error view and rebuilds the confirm-order layout.
 */
class ConfirmOrderRetryClickListener implements View.OnClickListener
{
    final ConfirmOrderActivity activity;

    ConfirmOrderRetryClickListener(final ConfirmOrderActivity act){ activity = act; }

    @Override
    public void onClick(final View v)
    {
        this.activity.errorView.setVisibility(View.GONE);
        this.activity.createRootLayout();
    }
}
