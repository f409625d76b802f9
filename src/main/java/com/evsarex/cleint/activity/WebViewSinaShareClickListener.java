/*
 * Share option that calls share with SHARE_MEDIA.SINA and then cancels the share dialog, so the
 * share call comes before the dialog closes.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class WebViewSinaShareClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewSinaShareClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.share(SHARE_MEDIA.SINA);
        activity.shareDialog.cancel();
    }
}
