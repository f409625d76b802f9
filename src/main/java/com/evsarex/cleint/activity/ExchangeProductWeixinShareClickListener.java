package com.evsarex.cleint.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares the product to SHARE_MEDIA.WEIXIN, then closes the share dialog.
 */
class ExchangeProductWeixinShareClickListener implements View.OnClickListener
{
    final ExchangeProductDetailActivity activity;

    ExchangeProductWeixinShareClickListener(final ExchangeProductDetailActivity act){ activity = act; }

    @Override
    public void onClick(final View v)
    {
        this.activity.share(SHARE_MEDIA.WEIXIN);
        this.activity.shareDialog.cancel();
    }
}
