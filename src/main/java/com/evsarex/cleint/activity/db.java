package com.evsarex.cleint.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares to SHARE_MEDIA.WEIXIN_CIRCLE, then closes the share dialog.
 */
class db implements View.OnClickListener
{
    final EvalustionResultActivity activity;

    db(final EvalustionResultActivity act){ activity = act; }

    @Override
    public void onClick(final View v)
    {
        EvalustionResultActivity.accessShareTo(this.activity, SHARE_MEDIA.WEIXIN_CIRCLE);
        this.activity.shareDialog.cancel();
    }
}
