package com.evsarex.cleint.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares the product to SHARE_MEDIA.SINA, then closes the share dialog.
 */
class ExchangeProductSinaShareClickListener implements View.OnClickListener
{
    final ExchangeProductDetailActivity activity;

    ExchangeProductSinaShareClickListener(final ExchangeProductDetailActivity act){ activity = act; }

    @Override
    public void onClick(final View v)
    {
        this.activity.share(SHARE_MEDIA.SINA);
        this.activity.shareDialog.cancel();
    }
}
