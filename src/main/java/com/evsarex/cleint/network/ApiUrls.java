package com.evsarex.cleint.network;

import java.util.regex.Matcher;

/**
 * URL集合
 * 
 * The system property app.api.base, when set (e.g. "http://127.0.0.1:8080/"), replaces the
 * scheme and host of each address below, so "https://api.tradein.example/index.php?" becomes
 * "http://127.0.0.1:8080/index.php?".
 */
public class ApiUrls {

    /** 基础路径 */
    public static String apiBaseUrl = at("https://api.tradein.example/index.php?");
    /**
     * resolveBaseUrl picks this for login, register and find_password. Each base ends with '?',
     * which ApiUrlBuilder relies on.
     */
    public static String apiSecureUrl = at("https://api.tradein.example/index.php?");

    /** 基础路径 */
    public static String webBaseUrl = at("http://www.tradein.example/web.php?");

    public static String shareCouponUrl = "http://weixin.tradein.example/share_coupon.php?";

    private static String at(String url) {
        String base = System.getProperty("app.api.base");
        if (base == null || base.length() == 0) {
            return url;
        }
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        return url.replaceFirst("^[A-Za-z]+://[^/]+/", Matcher.quoteReplacement(base));
    }
}
