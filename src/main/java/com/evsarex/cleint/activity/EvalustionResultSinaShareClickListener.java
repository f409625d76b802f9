package com.evsarex.cleint.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares to SHARE_MEDIA.SINA, then closes the share dialog.
 */
class EvalustionResultSinaShareClickListener implements View.OnClickListener
{
    final EvalustionResultActivity activity;

    EvalustionResultSinaShareClickListener(final EvalustionResultActivity act){ activity = act; }

    @Override
    public void onClick(final View v)
    {
        EvalustionResultActivity.share(this.activity, SHARE_MEDIA.SINA);
        this.activity.shareDialog.cancel();
    }
}
