package com.evsarex.cleint.util;

import android.content.Context;

public class Util {

    public static void show(Context context, String msg) {
        ToastUtil.show(context, msg);
    }
}
