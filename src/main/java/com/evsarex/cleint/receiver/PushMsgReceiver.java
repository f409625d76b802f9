/*
 * Handles broadcasts from the push SDK (PushManager), with onReceive as the entry point
 * dispatching on the integer "action" extra. A payload broadcast sends a delivery receipt and
 * turns the JSON payload into a notification whose tap opens a screen chosen by the message type.
 * A client-id broadcast stores the id and reports it with the user id to the server.
 * registerClient reads the id back from UserInfoStore, so it must run after setCid.
 */
package com.evsarex.cleint.receiver;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.android.volley.RequestQueue;
import com.evsarex.cleint.R;
import com.evsarex.cleint.activity.ActivActivity;
import com.evsarex.cleint.activity.NewPhoneDetailActivity;
import com.evsarex.cleint.activity.OrderDetailActivity;
import com.evsarex.cleint.activity.SecondaryMarketDetailActivity;
import com.evsarex.cleint.activity.WebViewActivity;
import com.evsarex.cleint.activity.WelcomeActivity;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.util.LogUtil;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.model.PushMsgModel;
import com.evsarex.cleint.user.UserInfoStore;
import com.igexin.sdk.PushManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 个推消息的消息接收器
 *
 * <p/>
 * 用来处理所有个推过来的消息
 *
 * 本次需要处理两类消息
 *
 * 1. action为 10001
 * 收到个推服务器发送给应用的消息内容，有消息体（payload），数据格式为json
 *
 * 2. action为 10002
 * 获取到个推 Client id
 *
 */
public class PushMsgReceiver extends BroadcastReceiver {

    @SuppressLint("NewApi")
    private void showPushNotification(Context context, String json) {
        PushMsgModel msg = JSON.parseObject(json, PushMsgModel.class);
        // Both checks must pass: clientType must equal "c" ignoring case, and userId must equal
        // the uid stored on this device, so pushes for another logged-in account are dropped.
        if (!"c".equalsIgnoreCase(msg.clientType)
                || !msg.userId.equals(UserInfoStore.getUid(context))) {
            // 过来的消息不是发相应角色的消息，过滤掉
            return;
        }

        Intent activity = new Intent();
        // The type picks the target screen and the extra key that screen receives: "id" for type
        // 1, "ID" for type 2, "orderNo" for type 5. Any type outside 1 to 5 opens the welcome
        // screen.
        switch (msg.type) {
            case 1:
                // 新机
                activity.setClass(context, NewPhoneDetailActivity.class);
                activity.putExtra("id", msg.content);
                break;

            case 2:
                // 中间市场
                activity.setClass(context, SecondaryMarketDetailActivity.class);
                activity.putExtra("ID", msg.content);
                break;

            case 3:
                // H5
                activity.setClass(context, WebViewActivity.class);
                activity.putExtra("title", msg.title);
                activity.putExtra("data", msg.content);
                break;

            case 4:
                // 活动
                activity.setClass(context, ActivActivity.class);
                break;

            case 5:
                // Type 5 also broadcasts the order number under "orderNo", the key
                // OrderDetailReceiver reads, as soon as the push arrives, whether or not the
                // notification is later tapped.
                Intent broadCast = new Intent("com.evsarex.cleint.activity.Refresh");
                broadCast.putExtra("orderNo", msg.content);
                context.sendBroadcast(broadCast);
                //订单状态变化消息
                activity.setClass(context, OrderDetailActivity.class);
                activity.putExtra("orderNo", msg.content);
                break;

            default:
                // 默认情况清下为打开APP主页
                activity.setClass(context, WelcomeActivity.class);
                break;
        }

        PendingIntent pi = PendingIntent.getActivity(context, 0, activity, 0x10000000);
        Notification.Builder builder = new Notification.Builder(context);
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setContentTitle(msg.title);
        builder.setContentText(msg.desc);
        builder.setContentIntent(pi);
        builder.setAutoCancel(true);
        builder.setDefaults(Notification.DEFAULT_VIBRATE);

        Notification noti = builder.build();
        // Auto-cancel is set on both the builder and the flags, so a tap removes the notification.
        // It is posted with id 0, so a newer push replaces the one shown.
        noti.flags = Notification.FLAG_AUTO_CANCEL;

        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(0, noti);

    }

    private void registerClient(Context context, String cid) {
        // Sends app_register through the shared Volley queue. The cid sent is read from
        // UserInfoStore, not taken from the parameter, and both listeners leave the response
        // unused.
        RequestQueue queue = RequestManager.getRequestQueue();
        Map<String, String> params = new HashMap<String, String>();
        params.put("cid", UserInfoStore.getCid(context));
        params.put("user_id", UserInfoStore.getUid(context));
        ApiRequest request = new ApiRequest(  "app_register",
                                                params,
                                                BaseModel.class,
                                                new RegisterSuccessListener(this),
                                                new RegisterErrorListener(this));

        queue.add(request);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        LogUtil.info("GeTui", "onReceive() action=" + bundle.getInt("action"));

        // The action is read with getInt, so a broadcast without that extra yields 0 and falls to
        // default.
        switch (bundle.getInt("action")) {
            case 10001:
                // 透传数据，有数据时展示通知
                byte[] payload = bundle.getByteArray("payload");
                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");
                // 第三方回执调用接口
                boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid,
                        messageid, 90001);
                LogUtil.info("GeTui", "第三方回执接口调用" + (result ? "成功" : "失败"));

                if (payload != null) {
                    // The bytes are decoded with the platform default charset.
                    String data = new String(payload);
                    LogUtil.info("GeTui", "Got Payload:" + data);

                    // 展示通知
                    showPushNotification(context, data);

                }
                break;
            case 10002:
                // 获取ClientID(CID)
                // 将CID上传到服务器，并与当前用户帐号关联
                String cid = bundle.getString("clientid");
                LogUtil.info("GeTui", "cid: " + cid);
                // Stored first because registerClient reads the cid back from UserInfoStore.
                UserInfoStore.setCid(context, cid);
                registerClient(context, cid);
                break;
            default:
                break;
        }
    }
}
