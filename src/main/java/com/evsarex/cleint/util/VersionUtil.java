package com.evsarex.cleint.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.evsarex.cleint.HuanXinApplication;

/**
 * The installed app's version, read from the PackageManager.
 */
public class VersionUtil {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The app's versionCode. Needs the application object to have been created.
     */
    public static int getCurrentVersion() {
        return packageInfo(HuanXinApplication.getInstance()).versionCode;
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }
}
