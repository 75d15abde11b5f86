package com.melbelia.presentation.common.utils;

import android.content.Context;

import com.melbelia.R;

import java.text.DecimalFormat;

/**
 * Useful methods to work with time
 */

public class TimeUtils {

    /**
     * The context supplies the unit strings and plural forms.
     */
    private Context context;

    public TimeUtils(Context context) {
        this.context = context;
    }

    /**
     * Get a string of a duration
     * @param seconds seconds amount
     * @return String representing a duration
     */
    public String stringOfDuration(Long seconds) {
        String secondsText = context.getString(R.string.unit_second);
        String minutesText = context.getString(R.string.unit_minute);
        String hoursText = context.getString(R.string.unit_hour);

        // All three parts are always printed, zeros included: 3725 gives 1 hour, 2 minutes and 5
        // seconds.
        Long hours = seconds / 3600;
        Long minutes = (seconds % 3600) / 60;
        Long sec = seconds % 60;

        return hours + hoursText + " " + minutes + minutesText + " " + sec + secondsText;
    }

    /**
     * Get a string of a duration decription
     * @param seconds seconds amount
     * @return String representing a duration
     */
    public String stringOfDurationDescription(Long seconds) {
        Long hours = seconds / 3600;
        Long minutes = (seconds % 3600) / 60;
        Long sec = seconds % 60;

        // Each part picks its own plural form from its count.
        String hoursText = context.getResources().getQuantityString(R.plurals.hour, hours.intValue());
        String minutesText = context.getResources().getQuantityString(R.plurals.minute, minutes.intValue());
        String secondsText = context.getResources().getQuantityString(R.plurals.second, sec.intValue());

        return hours + hoursText + " " + minutes + minutesText + " " + sec + secondsText;
    }

    /**
     * Get a string of a duration without units zero values
     * @param seconds seconds amount
     * @return String representing a duration
     */
    public String stringOfDurationWithoutZeros(Long seconds) {

        String secondsText = context.getString(R.string.unit_second);
        String minutesText = context.getString(R.string.unit_minute);
        String hoursText = context.getString(R.string.unit_hour);

        // Zero is shown as zero minutes instead of an empty string. A null argument throws on
        // unboxing.
        if (seconds == 0) {
            return "0" + minutesText;
        }

        Long hours = seconds / 3600;
        Long minutes = (seconds % 3600) / 60;
        Long sec = seconds % 60;


        String duration = "";

        String hoursString = "";
        String minutesString = "";
        String secondsString = "";

        // Zero parts are dropped, and a space goes only between parts that are present: 3605 gives
        // hours and seconds with one space, and 65 gives minutes and seconds.
        hoursString = hours > 0 ? hours + hoursText : "";
        minutesString = minutes > 0 ? minutes + minutesText : "";
        secondsString = sec > 0 ? sec + secondsText : "";

        duration = hoursString + ((minutes > 0 && hours > 0) ? " " : "") + minutesString  + ((sec > 0 && (minutes > 0 || hours > 0)) ? " " : "") +  secondsString;

        return duration;
    }

    /**
     * Get a string of a duration without units zero values
     * @param seconds seconds amount
     * @return String representing a duration
     */
    public String stringOfDurationWithoutZerosDescription(Long seconds) {

        // This keeps the same zero rule as above, with the plural form chosen for a count of 0.
        if (seconds == 0) {
            return "0" + context.getResources().getQuantityString(R.plurals.minute, 0);
        }

        Long hours = seconds / 3600;
        Long minutes = (seconds % 3600) / 60;
        Long sec = seconds % 60;


        String duration = "";

        String hoursString = "";
        String minutesString = "";
        String secondsString = "";

        hoursString = hours > 0 ? hours + context.getResources().getQuantityString(R.plurals.hour, hours.intValue()) : "";
        minutesString = minutes > 0 ? minutes + context.getResources().getQuantityString(R.plurals.minute, minutes.intValue()) : "";
        secondsString = sec > 0 ? sec + context.getResources().getQuantityString(R.plurals.second, sec.intValue()) : "";

        duration = hoursString + ((minutes > 0 && hours > 0) ? " " : "") + minutesString  + ((sec > 0 && (minutes > 0 || hours > 0)) ? " " : "") +  secondsString;

        return duration;
    }

    /**
     * Get the minutes of a seconds
     * @return minutes numeric value
     */
    public static Long minutesOfDuration(Long seconds) {
        // The result is truncated: 119 seconds gives 1.
        return seconds / 60;
    }

    /**
     * Get the seconds of a seconds
     * @return seconds numeric value
     */
    public static Long secondsOfDuration(Long seconds) {
        // Only the leftover seconds are returned: 119 gives 59.
        return seconds % 60;
    }

    /**
     * Get pretty print of a duration
     * @return String representing a duration in units like (2.5 M)
     */
    public String prettyPrintDuration(Long seconds) {
        // At most one decimal is shown. Zero prints in minutes, under 60 prints in seconds, and
        // otherwise minutes are shown, so 90 gives 1.5 minutes.
        DecimalFormat df = new DecimalFormat("#.#");

        if (seconds == 0) {
            return df.format(seconds) + context.getString(R.string.unit_minute);
        } else if (seconds < 60) {
            return df.format(seconds) + context.getString(R.string.unit_second);
        } else {
            return df.format(seconds / 60.0) + context.getString(R.string.unit_minute);
        }
    }

    /**
     * Ceils the seconds up to the next multiple of the given minutes, returned in seconds.
     */
    public static float ceilMinutesOfSeconds(Long seconds, int minutes) {
        // The duration is rounded up to whole blocks of the given minutes: 61 seconds with 1 gives
        // 120, 301 with 5 gives 600, and 0 stays 0.
        double ceil = Math.ceil(seconds.doubleValue() / 60.0 / minutes);

        return (long) (ceil * minutes) * 60L;
    }
}
