// Stand-in for the Umeng share SDK (com.umeng.socialize.bean.SocializeConfig): the share
// service's settings. No platform single-sign-on runs here, so no request code has a handler.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

    /** The sign-on handler waiting for this activity result's request code, or null. */
    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }
}
