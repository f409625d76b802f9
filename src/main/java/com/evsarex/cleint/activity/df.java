package com.evsarex.cleint.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares the product to SHARE_MEDIA.WEIXIN_CIRCLE, then closes the share dialog.
 */
class df implements View.OnClickListener
{
    final ExchangeProductDetailActivity activity;

    df(final ExchangeProductDetailActivity act){ activity = act; }

    @Override
    public void onClick(final View v)
    {
        ExchangeProductDetailActivity.accessShare(this.activity, SHARE_MEDIA.WEIXIN_CIRCLE);
        this.activity.shareDialog.cancel();
    }
}
