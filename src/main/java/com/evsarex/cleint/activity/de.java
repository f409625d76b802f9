package com.evsarex.cleint.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares the product to SHARE_MEDIA.SINA, then closes the share dialog.
 */
class de implements View.OnClickListener
{
    final ExchangeProductDetailActivity activity;

    de(final ExchangeProductDetailActivity act){ activity = act; }

    @Override
    public void onClick(final View v)
    {
        ExchangeProductDetailActivity.accessShare(this.activity, SHARE_MEDIA.SINA);
        this.activity.shareDialog.cancel();
    }
}
