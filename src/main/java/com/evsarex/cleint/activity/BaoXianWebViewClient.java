package com.evsarex.cleint.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evsarex.cleint.util.ToastUtil;

class BaoXianWebViewClient extends WebViewClient {

    final BaoXianWebViewActivity activity;

    BaoXianWebViewClient(BaoXianWebViewActivity bxWebViewActivity) {
        activity = bxWebViewActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // A title supplied by the caller takes precedence; the page title is used only when it is
        // empty.
        if (TextUtils.isEmpty(activity.title)) {
            activity.setTitleText(activity.webView.getTitle());
        }
        // Network images are unblocked once the page finishes loading.
        view.getSettings().setBlockNetworkImage(false);
        if (activity.extraUrls != null) {
            // Each entry overwrites the visibility, so the last entry in extraUrls decides whether
            // the page is hidden or shown.
            for (String mUrl : activity.extraUrls) {
                if (mUrl != null && mUrl.equals(url)) {
                    activity.webView.setVisibility(View.GONE);
                } else if (mUrl != null && mUrl.indexOf("?") > -1 && url.indexOf(mUrl) > -1) {
                    activity.webView.setVisibility(View.GONE);
                } else {
                    activity.webView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            activity.webView.setVisibility(View.VISIBLE);
        }
        activity.webView.requestFocus();
        activity.loading = false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {// 页面开始
        super.onPageStarted(view, url, favicon);
        activity.loading = true;
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return super.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // With pendingFlag set, links go to an external app. The method always returns true, so
        // the WebView never navigates on its own.
        if (activity.pendingFlag) {
            try {                                            //点击的链接交给系统浏览器打开
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                activity.startActivity(intent);
            } catch (Exception e) {
                ToastUtil.show(activity,
                        "对不起,我们找不到任何应用程序用于查看该url !");
            }
        } else {
            view.loadUrl(url);//使用webview原始逻辑跳转
        }
        return true;
    }


}
