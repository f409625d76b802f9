// Stand-in for the UnionPay payment plugin (com.unionpay.UPPayAssistEx). It opens the given pay
// activity for a result (request code 10) with the transaction number and mode; the stand-in
// pay activity (com.unionpay.uppay.PayActivity) answers unpaid ("pay_result" = "cancel").
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
    public static final int REQUEST_CODE = 10;

    public static void startPayByJAR(Activity activity, Class<?> payActivity, String spId,
                                     String sysProvider, String tn, String mode) {
        Intent intent = new Intent(activity, payActivity);
        intent.putExtra("tn", tn);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
