package com.melbelia.presentation.common.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Class with useful methods to work with data bundles
 */

public class SizeUtils {
    /**
     * The long literal keeps 2 * 1024^3 = 2147483648 from overflowing int.
     */
    private static long TwoGBinBytes = 2l * 1024 * 1024 * 1024;

    /**
     * Parse size into human readable strings (mb, kb, gb, tb, etc)
     * @param bytes representing size
     * @param si if use SI units
     * @return the human readable strings of the size
     */
    public static String humanReadableByteCount(double bytes, boolean si) {
        // Zero is shown as "0MB" rather than "0B".
        if(bytes == 0) {
            return "0MB";
        }
        DecimalFormatSymbols custom = new DecimalFormatSymbols();
        custom.setDecimalSeparator(',');
        // The comma is the decimal separator, with at most two decimals and no grouping: 1536
        // bytes gives "1,5KB".
        DecimalFormat df = new DecimalFormat("##.##", custom);
        double unit = si ? (double) 1000 : (double) 1024;
        if (bytes < unit) return df.format(bytes) + "B";
        // exp picks the largest unit not above the value: 1536 gives exp 1, which is K.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = "";
        pre += (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1);
        return String.format("%s%sB", df.format(bytes / Math.pow(unit, exp)), pre);
    }

    /**
     * Parse size into float
     * @param bytes representing size
     * @return the float number representing size
     */
    public static Float floatReadableByteCount(long bytes) {
        int unit = 1024;
        // This uses the same scaling but returns the number: 1536 gives 1.5. Values under 1024 are
        // returned as they are.
        if (bytes < unit) return (float) bytes;
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        return (float) (bytes / Math.pow(unit, exp));
    }

    /**
     * Return the human readable numeric part of the size
     * If error returns empty string
     */
    public static String humanReadableNumber(long bytes){
        String bytesFormatted = humanReadableByteCount(bytes, false);
        try {
            //Could error in case there is no letter for units
            String[] output = bytesFormatted.split("(?<=\\d)\\s*(?=[a-zA-Z])");
            return output[0];
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Return the human readable unit part of the size
     * If error returns empty string
     */
    public static String humanReadableUnits(long bytes){
        String bytesFormatted = humanReadableByteCount(bytes, false);
        try {
            //Could error in case there is no letter for units
            String[] output = bytesFormatted.split("(?<=\\d)\\s*(?=[a-zA-Z])");
            return output[1];
        } catch (Exception e) {
            return "";
        }
    }

    public static String humanReadableUnits(double value, long bytes){
        DecimalFormatSymbols custom = new DecimalFormatSymbols();
        custom.setDecimalSeparator(',');
        DecimalFormat df = new DecimalFormat("##.##", custom);
        // The unit is chosen from bytes, but value is what gets divided, so both should describe
        // the same size.
        int pow = (int) (Math.log(bytes) / Math.log(1024));
        for (int i = 0; i < pow; ++i) value /= 1024;
        if (bytes < 1024) return df.format(value) + "B";
        String pre="";
        pre += "KMGTPE".charAt(pow - 1);
        return String.format("%s%sB", df.format(value), pre);
    }

    /**
     * For the widget: truncates numbers and always display MB instead of GB below 2GB
     * @param value
     * @param bytes
     * @return
     */
    public static String humanReadableUnitsForWidget(double value, long bytes) {
        DecimalFormatSymbols customSymbols = new DecimalFormatSymbols();
        customSymbols.setDecimalSeparator(',');
        DecimalFormat df = new DecimalFormat("##.##", customSymbols);
        // DOWN truncates instead of rounding, so 1.999 shows as "1,99".
        df.setRoundingMode(RoundingMode.DOWN);

        int pow = (int) (Math.log(bytes) / Math.log(1024));
        // Below 2 GiB the size is forced to whole MB: 1610612736 bytes shows as "1536MB".
        if (bytes < TwoGBinBytes) {
            df.setMaximumFractionDigits(0);
            pow = 2;
        }
        for (int i = 0; i < pow; ++i) value /= 1024;
        if (bytes < 1024) return df.format(value) + "B";
        String pre="";
        pre += "KMGTPE".charAt(pow - 1);
        return String.format("%s%sB", df.format(value), pre);
    }
}
