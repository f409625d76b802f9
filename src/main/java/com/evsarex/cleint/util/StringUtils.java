package com.evsarex.cleint.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * Text checks and amount formatting. Amounts are shown with two decimals, e.g. 12.5 gives
 * "12.50"; an amount given as text is read as a number first.
 */
public class StringUtils {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private static final Pattern ZIPCODE = Pattern.compile("^\\d{6}$");

    private static final Pattern WAYBILL = Pattern.compile("^[A-Za-z0-9]{8,20}$");

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean isMobileNumber(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    /**
     * Six digits.
     */
    public static boolean isZipcode(String text) {
        return text != null && ZIPCODE.matcher(text).matches();
    }

    /**
     * A courier waybill number: 8 to 20 letters or digits.
     */
    public static boolean isWaybillNumber(String text) {
        return text != null && WAYBILL.matcher(text).matches();
    }

    public static String formatPrice(double amount) {
        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(amount);
    }

    public static String formatPrice(String amount) {
        return formatPrice(Double.parseDouble(amount));
    }

}
