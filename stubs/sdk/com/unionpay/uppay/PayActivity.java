// Stand-in for the UnionPay payment plugin's screen (com.unionpay.uppay.PayActivity). No bank is
// reached from here: it returns at once with "pay_result" = "cancel" (unpaid). Declare it in
// the manifest.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("pay_result", "cancel");
        setResult(RESULT_OK, result);
        finish();
    }
}
