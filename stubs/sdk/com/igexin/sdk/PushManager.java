// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager). initialize gives this install a
// client id (made once, kept in the app's preferences "getui_stub") and, like the push service,
// broadcasts it to the app's push receiver: action "com.igexin.sdk.action.<PUSH_APPID meta-data>"
// (or "com.igexin.sdk.action.<package>" without that meta-data), extras action=10002 and
// clientid. No push server is reached from here, so no payload (action 10001) arrives.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        String cid = getClientid(context);
        Intent intent = new Intent("com.igexin.sdk.action." + appId(context));
        intent.setPackage(context.getPackageName());
        intent.putExtra("action", 10002);
        intent.putExtra("clientid", cid);
        context.sendBroadcast(intent);
    }

    public String getClientid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("getui_stub", Context.MODE_PRIVATE);
        String cid = prefs.getString("clientid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", cid).apply();
        }
        return cid;
    }

    /** Acknowledges a received payload; true when the task and message ids are given. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        Log.i("GetuiStub", "feedback " + taskId + "/" + messageId + " action " + actionId);
        return taskId != null && messageId != null;
    }

    private static String appId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("PUSH_APPID") != null) {
                return String.valueOf(info.metaData.get("PUSH_APPID"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // falls back to the package name
        }
        return context.getPackageName();
    }
}
