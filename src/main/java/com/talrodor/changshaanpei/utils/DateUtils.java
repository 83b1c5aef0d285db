/*
 * Converts between a count of seconds and an "HH:mm" string. Seconds are dropped in one direction
 * and assumed to be zero in the other.
 */
package com.talrodor.changshaanpei.utils;

public class DateUtils {

    /**
     * Example: 3725 seconds gives hour 1 and minute 2, so "01:02". Leftover seconds are discarded,
     * and hours above 99 print with more digits, e.g. 360000 gives "100:00".
     */
    public static String secToTime(int second) {
        StringBuilder timeStr = new StringBuilder();
        Integer hour = second / 3600;
        Integer minute = (second / 60) % 60;

        if (hour < 10) {
            timeStr.append("0");
        }
        timeStr.append(hour); // 时

        timeStr.append(":"); // 时分隔符:

        if (minute < 10) {
            timeStr.append("0");
        }
        timeStr.append(minute); // 分

        return timeStr.toString();
    }

    /**
     * 时间转换为秒
     */
    public static int TimeToSec(String time) {
        // Expects at least "h:m", and later parts are ignored, so "01:30:45" yields 5400. Input
        // without a colon throws ArrayIndexOutOfBoundsException, and non-numeric parts throw
        // NumberFormatException.
        String[] splitTimes = time.split(":");
        Integer hour = Integer.valueOf(splitTimes[0]);
        Integer minute = Integer.valueOf(splitTimes[1]);
        Integer second = Integer.valueOf(0);
        int DAY = hour * 3600;
        second += DAY;
        Integer HOUR = minute * 60;
        second += HOUR;
        return second;
    }
}
