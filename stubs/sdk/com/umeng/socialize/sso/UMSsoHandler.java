// Stand-in for the Umeng share SDK (com.umeng.socialize.sso.UMSsoHandler): a platform's
// single-sign-on, finished by the activity result it asked for.
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {
    public abstract void authorizeCallBack(int requestCode, int resultCode, Intent data);
}
