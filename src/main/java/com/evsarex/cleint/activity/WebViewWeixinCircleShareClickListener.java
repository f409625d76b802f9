/*
 * Share option that calls share with SHARE_MEDIA.WEIXIN_CIRCLE and then cancels the web view
 * activity's share dialog, in that order.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class WebViewWeixinCircleShareClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewWeixinCircleShareClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.share(SHARE_MEDIA.WEIXIN_CIRCLE);
        activity.shareDialog.cancel();
    }
}
