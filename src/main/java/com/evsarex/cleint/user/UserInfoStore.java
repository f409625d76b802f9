/*
 * Static accessors over PrefsUtil for the user's stored state, each reading or writing one key.
 * Every key lives in the UserInfo store except cid, which is kept in UserInfo1, apart from the
 * store MineFragment clears on logout. Login is not a stored flag: it is derived from the
 * username.
 */
package com.evsarex.cleint.user;

import android.content.Context;

import com.evsarex.cleint.util.PrefsUtil;
import com.evsarex.cleint.util.StringUtils;

public class UserInfoStore {

    public static void setToken(Context cxt, String token) {
        PrefsUtil.save("UserInfo", cxt, "token", token);
    }

    public static String getToken(Context cxt) {
        return PrefsUtil.getString("UserInfo", cxt, "token");
    }

    /**
     * No setter here writes username; it is written elsewhere into the same UserInfo store, and an
     * empty value counts as logged out.
     */
    public static boolean isLoggedIn(Context cxt) {
        String username = PrefsUtil.getString("UserInfo", cxt, "username");
        return !StringUtils.isEmpty(username);
    }

    public static void setShoppingCarNumber(Context cxt, int number) {
        PrefsUtil.saveInt("UserInfo", cxt, "shoppingcar_number", number);
    }

    /**
     * Logout sets this back to false.
     */
    public static void setLoadingShoppingCar(Context cxt, boolean flag) {
        PrefsUtil.saveBoolean("UserInfo", cxt, "loading_shopping_car", flag);
    }

    public static boolean isLoadingShoppingCar(Context cxt) {
        return PrefsUtil.getBoolean("UserInfo", cxt, "loading_shopping_car");
    }

    public static int getShoppingCarNumber(Context cxt) {
        return PrefsUtil.getInt("UserInfo", cxt, "shoppingcar_number");
    }

    /**
     * MineFragment treats grade 0 as not upgraded and stores 1 after a successful upgrade.
     */
    public static void setUserGrade(Context cxt, int number) {
        PrefsUtil.saveInt("UserInfo", cxt, "user_grade", number);
    }

    public static int getUserGrade(Context cxt) {
        return PrefsUtil.getInt("UserInfo", cxt, "user_grade");
    }

    public static void setAgentCode(Context cxt, String number) {
        PrefsUtil.save("UserInfo", cxt, "agent_code", number);
    }

    public static String getAgentCode(Context cxt) {
        return PrefsUtil.getString("UserInfo", cxt, "agent_code");
    }

    public static void setCid(Context cxt, String number) {
        PrefsUtil.save("UserInfo1", cxt, "cid", number);
    }

    public static String getCid(Context cxt) {
        return PrefsUtil.getString("UserInfo1", cxt, "cid");
    }

    public static void setApkFile(Context cxt, String apkFile) {
        PrefsUtil.save("UserInfo", cxt, "apk_file", apkFile);
    }

    public static String getApkFile(Context cxt) {
        return PrefsUtil.getString("UserInfo", cxt, "apk_file");
    }

    public static void setConnect(Context cxt, boolean connect) {
        PrefsUtil.saveBoolean("UserInfo", cxt, "connect", connect);
    }

    public static String getUid(Context cxt) {
        return PrefsUtil.getString("UserInfo", cxt, "uid");
    }

}
