/*
 * Receives the service-unavailable broadcast and opens ServiceUnavaliableActivity. NEW_TASK is
 * added because the activity is started from a receiver Context, not from an Activity.
 */
package com.evsarex.cleint.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evsarex.cleint.activity.ServiceUnavaliableActivity;

/**
 * 服务器不可用广播接收
 * <br/>
 * 收到广播，需要打开一个界面并显示服务器不可用
 *
 */
public class ServiceUnavailableReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent unavaliable = new Intent(context, ServiceUnavaliableActivity.class);
        unavaliable.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(unavaliable);
    }
}
