package com.evsarex.cleint.util;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

/**
 * Shares a text, a link and an image to one platform through the Umeng share service.
 */
public class ShareHelper {

    private final Activity activity;

    private final UMSocialService controller = UMServiceFactory.getUMSocialService("com.umeng.share");

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The share service, whose config holds the SSO handlers that onActivityResult hands back to.
     */
    public UMSocialService getController() {
        return controller;
    }

    /**
     * Shares content with the link url and image to platform; listener (may be null) hears the
     * outcome.
     */
    public void share(String content, String url, UMImage image, SHARE_MEDIA platform,
                      SocializeListeners.SnsPostListener listener) {
        image.setTargetUrl(url);
        controller.setShareContent(content);
        controller.setShareMedia(image);
        controller.postShare(activity, platform, listener);
    }
}
