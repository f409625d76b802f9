package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.view.View;

import com.evsarex.cleint.util.ToastUtil;

/**
 * Works like EvalustionResultNewPhoneClickListener, but after adding to the cart it opens HomeTabActivity with tabSelected set to 4.
 */
class EvalustionResultHomeClickListener implements View.OnClickListener
{
    final EvalustionResultActivity activity;

    EvalustionResultHomeClickListener(final EvalustionResultActivity act){ activity = act; }

    @Override
    public void onClick(final View v)
    {
        this.activity.confirmDialog.dismiss();
        ToastUtil.cancel();
        this.activity.addToCart();

        final Bundle bundle = new Bundle();
        bundle.putInt("tabSelected",4);
        this.activity.openActivity(HomeTabActivity.class,bundle);
    }
}
