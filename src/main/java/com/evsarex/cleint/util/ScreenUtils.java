package com.evsarex.cleint.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels.
 */
public class ScreenUtils {

    private final DisplayMetrics metrics;

    private ScreenUtils(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public static ScreenUtils getInstance(Context context) {
        return new ScreenUtils(context);
    }

    public int getScreenWidth() {
        return metrics.widthPixels;
    }

    /**
     * {width, height}
     */
    public static int[] getScreenSize(Context context) {
        ScreenUtils screen = getInstance(context);
        return new int[] { screen.getScreenWidth(), screen.metrics.heightPixels };
    }
}
