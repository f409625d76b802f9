// Stand-in for Baidu mobile statistics (com.baidu.mobstat.StatService): page and web-view
// recorders that record nothing, as no statistics service is reached from here.
package com.baidu.mobstat;

import android.content.Context;
import android.webkit.WebView;

public class StatService {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void bindJSInterface(Context context, WebView webView) {
    }
}
