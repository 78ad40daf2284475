/*
 * Converts between Date or Calendar values and fixed date, time and weekday strings; each call
 * builds its own SimpleDateFormat, so no formatter is shared between calls.
 */
package com.ralmezo.ledmedia.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @function 日期与字符串互转
 */
public class DataUtil {

    private static final String[] CH_WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 日期 -> "yyyy-MM-dd"
     */
    public static String dataToStr(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * 时间 -> "HH:mm:ss"
     */
    public static String dataToStr2(Date date) {
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(date);
    }

    /**
     * "yyyy-M-d" -> Calendar
     */
    public static Calendar strToCal(String str) {
        // "yyyy-M-d" accepts both "2024-3-5" and "2024-03-05".
        return parse(str, "yyyy-M-d");
    }

    /**
     * "HH:mm:ss" -> Calendar
     */
    public static Calendar strToCal2(String str) {
        return parse(str, "HH:mm:ss");
    }

    private static Calendar parse(String str, String pattern) {
        Calendar calendar = Calendar.getInstance();
        try {
            // On a ParseException the calendar keeps the current time; a string parsed with
            // "HH:mm:ss" gets its date fields at 1970-01-01.
            calendar.setTime(new SimpleDateFormat(pattern, Locale.getDefault()).parse(str));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * 星期：格式含“星期”时为中文星期，否则按日期格式（如 "EEEE"、"EEE"）输出英文
     */
    public static String getWeekOfDate(Date date, String weekFormat) {
        if (weekFormat != null && weekFormat.contains("星期")) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so Sunday maps to index 0, "星期日".
            return CH_WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        }
        return new SimpleDateFormat(weekFormat, Locale.ENGLISH).format(date);
    }
}
