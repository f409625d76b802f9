package com.evsarex.cleint.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

/**
 * Styled text for prices and labels.
 */
public class TextSpanUtil {

    private static SpannableString span(String text, Object what, int start, int end) {
        SpannableString span = new SpannableString(text);
        span.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * text drawn at size px.
     */
    public static SpannableString createSizedSpan(String text, int size) {
        return span(text, new AbsoluteSizeSpan(size), 0, text.length());
    }

    /**
     * text drawn in color.
     */
    public static SpannableString colorSpan(String text, int color) {
        return span(text, new ForegroundColorSpan(color), 0, text.length());
    }

    /**
     * A price text such as "¥ 12.50": everything up to the amount's first digit (the currency
     * sign) is drawn at 0.8 of the view's text size.
     */
    public static SpannableString formatPriceText(String text) {
        int amountStart = 0;
        while (amountStart < text.length() && !Character.isDigit(text.charAt(amountStart))) {
            amountStart++;
        }
        return span(text, new RelativeSizeSpan(0.8f), 0, amountStart);
    }

}
