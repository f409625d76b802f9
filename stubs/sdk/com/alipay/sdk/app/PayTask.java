// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask). No Alipay app or server is reached
// from here, so every payment ends unpaid: pay answers resultStatus 6001 (the user cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Blocking call made off the main thread; returns the result string of the payment. */
    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={用户取消支付};result={}";
    }
}
