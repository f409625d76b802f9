package com.evsarex.cleint.util;

public class PriceUtil {

    /**
     * The amount with two decimals, e.g. 12.5 gives "12.50".
     */
    public static String format(double amount) {
        return StringUtils.formatPrice(amount);
    }
}
