package com.evsarex.cleint.util;

import android.content.Context;

import com.evsarex.cleint.R;

public class NetworkHint {

    /**
     * Toasts the network error text.
     */
    public static void showNoNetwork(Context context) {
        ToastUtil.show(context, context.getString(R.string.net_error));
    }
}
