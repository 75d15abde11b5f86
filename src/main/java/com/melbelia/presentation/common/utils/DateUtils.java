/*
 * Static date helpers: parsing and formatting with patterns in the default locale, month and day
 * differences, calendar shifts, month lengths and day-of-month, plus the upper-case month labels
 * used by chart axes. Each method builds its own formatter or calendar, so no state is shared
 * between calls.
 */
package com.melbelia.presentation.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtils {
    // Formats
    public static final String DATE_FORMAT_D_MMM = "d MMM";
    public static final String DATE_FORMAT_DD_MM = "dd/MM";
    public static final String DATE_FORMAT_MMMM = "MMMM";

    /**
     * Date from string
     **/
    public static Date dateFromString(String dateString, String formatString){
        // A new formatter per call means no instance is shared between threads. On ParseException
        // the trace is printed and null is returned.
        SimpleDateFormat BACKEND_DATE_FORMAT = new SimpleDateFormat(formatString, Locale.getDefault());
        Date date = null;

        try {
            date = BACKEND_DATE_FORMAT.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * String from date
     **/
    public static String stringFromDate(Date date, String formatString){
        SimpleDateFormat dateFormat = new SimpleDateFormat(formatString, Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * Months between two dates
     **/
    public static Integer monthsBetweenDates(Date initialDate, Date finalDate){
        Calendar initialCalendar = new GregorianCalendar();
        initialCalendar.setTime(initialDate);

        Calendar finalCalendar = new GregorianCalendar();
        finalCalendar.setTime(finalDate);
        int diffYear = finalCalendar.get(Calendar.YEAR) - initialCalendar.get(Calendar.YEAR);
        // Counts month boundaries only, ignoring days: 31 Jan to 1 Feb gives 1, and 1 Jan to 31
        // Jan gives 0. The sign is dropped, so argument order does not matter.
        int diffMonth = diffYear * 12 + finalCalendar.get(Calendar.MONTH) - initialCalendar.get(Calendar.MONTH);

        return Math.abs(diffMonth);
    }

    /**
     * DifferentDaysBetweenDates
     **/
    public static long differentDaysBetweenDates(Date initialDate, Date finalDate){
        // Truncates toward zero on whole 24-hour spans, so 47 hours gives 1 and a final date
        // before the initial one gives a negative count.
        long diffInMillies = finalDate.getTime() - initialDate.getTime();
        return TimeUnit.DAYS.convert(diffInMillies, TimeUnit.MILLISECONDS);
    }

    /**
     * Date with the given amount added to a calendar field
     **/
    public static Date modifiedDate(Date date, int field, int amount){
        GregorianCalendar subsStartDateCal = new GregorianCalendar();
        subsStartDateCal.setTime(date);
        // Calendar.add handles rollover; for example, adding 1 month to 31 Jan lands on the last
        // day of February.
        subsStartDateCal.add(field, amount);
        return subsStartDateCal.getTime();
    }

    /**
     * Returns the last day of the month for a given date
     **/
    public static Date lastDayOfMonthFromDate(Date date){
        Calendar gc = Calendar.getInstance();
        gc.setTime(date);
        // getActualMaximum gives 28, 29, 30 or 31 for that month, and the time of day is kept.
        gc.set(Calendar.DAY_OF_MONTH, gc.getActualMaximum(Calendar.DAY_OF_MONTH));
        return gc.getTime();
    }


    /**
     * Monthly cycle close
     */
    public static Date nextCycleDate(Date startDate) {
        Calendar cycleCalendar = Calendar.getInstance();
        cycleCalendar.setTime(startDate);
        // One month forward then one day back gives the cycle end; for example, a start of 15
        // March ends on 14 April.
        cycleCalendar.add(Calendar.MONTH, 1);
        cycleCalendar.add(Calendar.DAY_OF_MONTH, -1);
        return cycleCalendar.getTime();
    }

    /**
     * getDaysInMonth
     **/
    public static int getDaysInMonth(Date date){
        Calendar mCal = Calendar.getInstance();
        mCal.setTime(date);
        return mCal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * getDay of month from Date
     **/
    public static int getDayOfDate(Date date){
        Calendar mCal = Calendar.getInstance();
        mCal.setTime(date);
        return mCal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * getMonthFromDate
     **/
    public static String getMonthFromDate(Date date){
        // Dots are stripped before upper-casing so abbreviated month names that carry a trailing
        // period in some locales print without it.
        return stringFromDate(date, DATE_FORMAT_MMMM).replaceAll("\\.", "").toUpperCase();
    }

    /**
     * getDayAndShortMonthFromDate => "d MMM"
     **/
    public static String getDayAndShortMonthFromDate(Date date){
        return stringFromDate(date, DATE_FORMAT_D_MMM).replaceAll("\\.", "").toUpperCase();
    }
}
