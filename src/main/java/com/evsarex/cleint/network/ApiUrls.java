package com.evsarex.cleint.network;

/**
 * URL集合
 * 
 */
public class ApiUrls {

    /** 基础路径 */
    public static String apiBaseUrl = "https://api.tradein.example/index.php?";
    /**
     * resolveBaseUrl picks this for login, register and find_password. Each base ends with '?',
     * which ApiUrlBuilder relies on.
     */
    public static String apiSecureUrl = "https://api.tradein.example/index.php?";

    /** 基础路径 */
    public static String webBaseUrl = "http://www.tradein.example/web.php?";

    public static String shareCouponUrl = "http://weixin.tradein.example/share_coupon.php?";
}
