package com.talrodor.changshaanpei.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date and duration formatting in the device's time zone. Durations in seconds are shown as
 * "mm:ss" (secondToMin_Sec), "m分s秒" (getMin_Sec) or "HH:mm:ss" (getDate); minutes and hours are
 * not wrapped, so 3725 seconds give "62:05".
 */
public class TimeUtils {

    /** The current time in the given pattern, e.g. "yyyy-MM-dd HH:mm:ss". */
    public static String millis2String(String pattern) {
        return millis2String(pattern, System.currentTimeMillis());
    }

    public static String millis2String(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentTime() {
        return millis2String("yyyy-MM-dd HH:mm:ss");
    }

    /** Today as "yyyy-MM-dd". */
    public static String getNowYearMonthDay() {
        return millis2String("yyyy-MM-dd");
    }

    /** This month as "yyyy-MM". */
    public static String getNowYearAndMonth() {
        return millis2String("yyyy-MM");
    }

    /** The current year, e.g. "2024". */
    public static String getSysYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /** The current month 1 to 12 without a leading zero, e.g. "7". */
    public static String getSysMonth() {
        return String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    /** The current day of the month, 1 to 31. */
    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** Seconds as "mm:ss", e.g. 125 gives "02:05". */
    public static String secondToMin_Sec(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Milliseconds as "mm:ss", for countdowns; 150000 gives "02:30". */
    public static String getLeftTime(long millis) {
        return secondToMin_Sec((int) TimeUnit.MILLISECONDS.toSeconds(millis));
    }

    /** Seconds as "m分s秒", e.g. 125 gives "2分5秒". */
    public static String getMin_Sec(int seconds) {
        return seconds / 60 + "分" + seconds % 60 + "秒";
    }

    /** Seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05". */
    public static String getDate(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * A clock string ("mm:ss" or "HH:mm:ss") in seconds, e.g. "01:02:05" gives 3725. Null, empty
     * or unreadable text gives 0.
     */
    public static int getIntTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        int seconds = 0;
        try {
            for (String part : time.trim().split(":")) {
                seconds = seconds * 60 + Integer.parseInt(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds;
    }

    /**
     * Whole days from start to end, both "yyyy-MM-dd" (anything after the date is ignored): negative
     * when end is before start. Empty text or text that is not a date gives 0.
     */
    public static int getOffsetDay2(String start, String end) {
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            long from = format.parse(dayPart(start)).getTime();
            long to = format.parse(dayPart(end)).getTime();
            return (int) Math.round((to - from) / (double) TimeUnit.DAYS.toMillis(1));
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String dayPart(String date) {
        return date.length() > 10 ? date.substring(0, 10) : date;
    }
}
