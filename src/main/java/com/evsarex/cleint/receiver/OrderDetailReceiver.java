/*
 * Forwards an order number from an incoming broadcast's "orderNo" extra to one registered
 * listener. setListener must be called before a broadcast arrives, because onReceive calls the
 * listener directly with no check.
 */
package com.evsarex.cleint.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evsarex.cleint.util.LogUtil;

public class OrderDetailReceiver extends BroadcastReceiver {
    private OrderNoListener listener;

    public void setListener(OrderNoListener listener) {
        this.listener = listener;
    }

    public  interface  OrderNoListener{
        void onOrderNoReceived(String no);
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle=intent.getExtras();
        LogUtil.debug("lf","bundle"+bundle.getString("orderNo"));
        listener.onOrderNoReceived(bundle.getString("orderNo"));
    }
}
