package com.evsarex.cleint.activity;

import android.view.View;

import com.evsarex.cleint.util.ToastUtil;

/**
 * Confirm-dialog button. Pending toasts are cancelled, the item goes into the cart, then
 * NewPhoneListActivity opens.
 */
class EvalustionResultNewPhoneClickListener implements View.OnClickListener
{
    final EvalustionResultActivity activity;

    EvalustionResultNewPhoneClickListener(final EvalustionResultActivity act){ activity = act; }

    @Override
    public void onClick(final View v)
    {
        this.activity.confirmDialog.dismiss();
        ToastUtil.cancel();
        this.activity.addToCart();
        this.activity.openActivity(NewPhoneListActivity.class);
    }
}
