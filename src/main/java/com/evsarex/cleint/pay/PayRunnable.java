/*
 * Runs on a worker thread because PayTask.pay returns only when the payment flow ends. The
 * returned string is posted to the helper's handler as message 1, which PayHandler parses.
 */
package com.evsarex.cleint.pay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {

    final PayHelper helper;

    private final String orderInfo;

    PayRunnable(PayHelper helper, String orderInfo) {
        this.helper = helper;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(helper.activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderInfo);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        helper.handler.sendMessage(msg);
    }
}
