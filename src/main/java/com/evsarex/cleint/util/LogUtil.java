package com.evsarex.cleint.util;

import android.util.Log;

/**
 * Writes to the Android log: info at INFO level, debug at DEBUG level.
 */
public class LogUtil {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
