package com.evsarex.cleint.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares to SHARE_MEDIA.WEIXIN, then closes the share dialog.
 */
class EvalustionResultWeixinShareClickListener implements View.OnClickListener
{
    final EvalustionResultActivity activity;

    EvalustionResultWeixinShareClickListener(final EvalustionResultActivity act){ activity = act; }

    @Override
    public void onClick(final View v)
    {
        EvalustionResultActivity.share(this.activity, SHARE_MEDIA.WEIXIN);
        this.activity.shareDialog.cancel();
    }
}
