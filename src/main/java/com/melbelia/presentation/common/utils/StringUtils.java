package com.melbelia.presentation.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Amounts as the app shows them (Spanish format: "1.234,56"), and the e-mail check of the forms.
 */
public class StringUtils {

    private static final Locale LOCALE = new Locale("es", "ES");

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private static String format(String pattern, double value) {
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(LOCALE));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /** Two decimals, only where they are not zero: 12 → "12", 12.5 → "12,50". */
    public static String currencyFormat(double value) {
        return value == Math.rint(value) ? format("#,##0", value) : format("#,##0.00", value);
    }

    /** Always two decimals: 12 → "12,00". */
    public static String twoDigitsDecimalPartCurrencyFormat(double value) {
        return format("#,##0.00", value);
    }

    /** Every decimal the amount has, at least two: 0.0121 → "0,0121". */
    public static String currencyFormatWithAllFractionPart(float value) {
        return format("#,##0.00########", Double.parseDouble(Float.toString(value))); // the float's own decimals: 0.2f → "0,20"
    }

    /** The whole part with its sign: -12.5 → "-12". */
    public static String wholePartCurrencyFormat(double value) {
        String whole = format("#,##0", new BigDecimal(value).setScale(0, RoundingMode.DOWN).doubleValue());
        return value < 0 && !whole.startsWith("-") ? "-" + whole : whole;
    }

    /** The decimal part with the separator, rounded to digits: (12.5, 2) → ",50". */
    public static String decimalPartCurrencyFormat(double value, int digits) {
        String text = format(digits > 0 ? "0." + new String(new char[digits]).replace('\0', '0') : "0", value);
        int comma = text.indexOf(',');
        return comma < 0 ? "" : text.substring(comma);
    }

    public static boolean isValidEmailAddress(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
