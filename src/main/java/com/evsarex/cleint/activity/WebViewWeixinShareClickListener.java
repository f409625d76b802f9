/*
 * Share option that calls share with SHARE_MEDIA.WEIXIN, then cancels the share dialog held by the
 * web view activity.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class WebViewWeixinShareClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewWeixinShareClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.share(SHARE_MEDIA.WEIXIN);
        activity.shareDialog.cancel();
    }
}
