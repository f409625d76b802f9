// Stand-in for the Umeng share SDK (com.umeng.socialize.controller.listener.SocializeListeners).
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public class SocializeListeners {
    public interface SnsPostListener {
        void onStart();

        /** statusCode 200 means the share was sent. */
        void onComplete(SHARE_MEDIA platform, int statusCode, SocializeEntity entity);
    }
}
