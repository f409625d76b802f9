/*
 * Turns payment messages into toasts and navigation on the Looper that PayHelper's handler was
 * bound to. Message 1 carries the raw result string from PayRunnable, which PayResult parses into
 * a status. Message 2 carries a Boolean and picks one of two long toasts.
 */
package com.evsarex.cleint.pay;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.evsarex.cleint.HuanXinApplication;
import com.evsarex.cleint.activity.PaySuccessNewPhoneActivity;
import com.evsarex.cleint.model.PayResult;

class PayHandler extends Handler {

    final PayHelper helper;

    PayHandler(PayHelper helper) {
        this.helper = helper;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // msg.obj must be the String sent by PayRunnable; PayResult splits out the status
                // code compared below.
                PayResult payResult = new PayResult((String) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(HuanXinApplication.getInstance(), "支付成功", Toast.LENGTH_SHORT).show();
                    // On success, the price saved by PayHelper.pay goes to the success screen. The
                    // paying activity then finishes, so back navigation does not return to it.
                    Intent intent = new Intent(helper.activity, PaySuccessNewPhoneActivity.class);
                    intent.putExtra("price", helper.price);
                    helper.activity.startActivity(intent);
                    helper.activity.finish();
                } else {
                    // “8000”代表支付结果还在确认中
                    if (TextUtils.equals(resultStatus, "8000")) {
                        // Neither this branch nor the failure branch finishes the activity; each
                        // only shows a toast.
                        Toast.makeText(HuanXinApplication.getInstance(), "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他值判断为支付失败
                        Toast.makeText(HuanXinApplication.getInstance(), "支付失败", Toast.LENGTH_SHORT).show();

                    }
                }
                break;
            }
            case 2: {

                // Unboxing throws if obj is not a Boolean.
                boolean isInstalled = (Boolean) msg.obj;
                if (isInstalled) {
                    Toast.makeText(HuanXinApplication.getInstance(), "已经安装", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(HuanXinApplication.getInstance(), "请先安装支付宝客户端", Toast.LENGTH_LONG).show();
                }

                break;
            }
            default:
                break;
        }
    }
}
