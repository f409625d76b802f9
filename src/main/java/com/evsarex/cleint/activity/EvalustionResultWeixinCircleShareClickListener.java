package com.evsarex.cleint.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares to SHARE_MEDIA.WEIXIN_CIRCLE, then closes the share dialog.
 */
class EvalustionResultWeixinCircleShareClickListener implements View.OnClickListener
{
    final EvalustionResultActivity activity;

    EvalustionResultWeixinCircleShareClickListener(final EvalustionResultActivity act){ activity = act; }

    @Override
    public void onClick(final View v)
    {
        EvalustionResultActivity.share(this.activity, SHARE_MEDIA.WEIXIN_CIRCLE);
        this.activity.shareDialog.cancel();
    }
}
