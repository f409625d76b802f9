package com.evsarex.cleint.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values in the private shared-preferences file named by the first argument. A missing string
 * reads as "", a missing int as 0 and a missing boolean as false.
 */
public class PrefsUtil {

    private static SharedPreferences prefs(String file, Context context) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(String file, Context context, String key) {
        return prefs(file, context).getString(key, "");
    }

    public static void save(String file, Context context, String key, String value) {
        prefs(file, context).edit().putString(key, value).commit();
    }

    public static int getInt(String file, Context context, String key) {
        return prefs(file, context).getInt(key, 0);
    }

    public static void saveInt(String file, Context context, String key, int value) {
        prefs(file, context).edit().putInt(key, value).commit();
    }

    public static boolean getBoolean(String file, Context context, String key) {
        return prefs(file, context).getBoolean(key, false);
    }

    public static void saveBoolean(String file, Context context, String key, boolean value) {
        prefs(file, context).edit().putBoolean(key, value).commit();
    }

    /**
     * Removes every value in the file.
     */
    public static void clear(String file, Context context) {
        prefs(file, context).edit().clear().commit();
    }
}
