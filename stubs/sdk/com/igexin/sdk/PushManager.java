// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager). initialize gives this install a
// client id (made once, kept in the app's preferences "getui_stub") and, like the push service,
// broadcasts it to the app's push receiver: action "com.igexin.sdk.action.<PUSH_APPID meta-data>"
// (or "com.igexin.sdk.action.<package>" without that meta-data), extras action=10002 and
// clientid. Once initialized, receive() is the push connection's turn (the phone stand-in calls
// it while the device settles): it takes what the push service holds for this client id (GET
// <system property stub.getui.url>pull?cid=..., set to the server stand-in's /getui/) and hands each
// message to the same receiver as the SDK does: extras action=10001, payload (the message's bytes,
// UTF-8), taskid and messageid.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    /** The app's context, once initialized: the push connection is open from then on. */
    private Context context;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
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

    /**
     * The push connection's turn: broadcasts each message the push service holds for this client
     * id to the app's receiver (action 10001). Nothing before initialize.
     */
    public void receive() {
        String service = System.getProperty("stub.getui.url");
        if (context == null || service == null) {
            return;
        }
        JSONArray messages;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(service + "pull?cid="
                    + URLEncoder.encode(getClientid(context), "UTF-8")).openConnection();
            try (InputStream in = c.getInputStream()) {
                messages = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException | JSONException e) {
            Log.w("GetuiStub", "push service not reached: " + e);
            return;
        }
        for (int i = 0; i < messages.length(); i++) {
            JSONObject m = messages.optJSONObject(i);
            Intent intent = new Intent("com.igexin.sdk.action." + appId(context));
            intent.setPackage(context.getPackageName());
            intent.putExtra("action", 10001);
            intent.putExtra("payload", m.optString("payload").getBytes(StandardCharsets.UTF_8));
            intent.putExtra("taskid", m.optString("taskid"));
            intent.putExtra("messageid", m.optString("messageid"));
            context.sendBroadcast(intent);
        }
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
