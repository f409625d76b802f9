/*
 * Starts a payment on a worker thread and owns the handler that receives the result. The handler
 * binds to the Looper of the constructing thread, so PayHelper belongs on the main thread.
 */
package com.evsarex.cleint.pay;

import android.app.Activity;
import android.os.Handler;

public class PayHelper {

    Activity activity;

    Handler handler = new PayHandler(this);

    public PayHelper(Activity activity) {
        this.activity = activity;
    }

    String price = "0";

    public void pay(String orderInfo, String price) {
        // price is set before the thread starts, so PayHandler reads this order's price.
        this.price = price;
        Runnable payRunnable = new PayRunnable(this, orderInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
