// Stand-in for the Umeng share SDK (com.umeng.socialize.controller.UMSocialService). postShare
// hands the share to the chosen platform: no platform app or network is reached from here, so
// the share counts as sent; it is logged, a toast says so, and the listener hears onStart and
// then, on the main thread, onComplete with status 200.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

public class UMSocialService {
    private final String descriptor;
    private final SocializeConfig config = new SocializeConfig();
    private String shareContent;
    private UMImage shareMedia;

    UMSocialService(String descriptor) {
        this.descriptor = descriptor;
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareContent(String content) {
        shareContent = content;
    }

    public void setShareMedia(UMImage media) {
        shareMedia = media;
    }

    public void postShare(final Context context, final SHARE_MEDIA platform,
                          final SocializeListeners.SnsPostListener listener) {
        final SocializeEntity entity = new SocializeEntity(descriptor, shareContent,
                shareMedia == null ? null : shareMedia.getTargetUrl());
        if (listener != null) {
            listener.onStart();
        }
        Log.i("UMShare", "share to " + platform + ": " + entity.getShareContent() + " " + entity.getTargetUrl());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "已分享到" + platform.getLabel(), Toast.LENGTH_SHORT).show();
                if (listener != null) {
                    listener.onComplete(platform, 200, entity);
                }
            }
        });
    }
}
