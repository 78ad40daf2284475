/*
 * Gives Chinese lunar-calendar text for one Gregorian date: the constructor converts the date once
 * with ICU's ChineseCalendar and keeps the cycle year, month and day, which the getters and name
 * converters turn into text, while getSolartermsMsg works on the Gregorian date alone with a
 * per-term formula.
 */
package com.ralmezo.ledmedia.utils;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

/**
 * @function 农历：天干地支年、农历月日、节气（由 ICU 的 ChineseCalendar 换算）
 */
public class LunarUtil {

    private static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] MONTH = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TEN = {"初", "十", "廿", "三"};
    private static final String[] DAY_NUM = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    // 每月两个节气，从一月的小寒开始
    private static final String[] SOLAR_TERM = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨",
            "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分",
            "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"};
    // 21 世纪节气日期公式的 C 值：日 = [Y*D+C]-L
    private static final double[] SOLAR_TERM_C = {5.4055, 20.12, 3.87, 18.73, 5.63, 20.646, 4.81, 20.1,
            5.52, 21.04, 5.678, 21.37, 7.108, 22.83, 7.5, 23.13, 7.646, 23.042,
            8.318, 23.438, 7.438, 22.36, 7.18, 21.94};

    /**
     * Kept only for getSolartermsMsg, which needs the Gregorian year, month and day.
     */
    private final Calendar mCalendar;
    private final int mCycleYear;
    private final int mChineseMonth;
    private final int mChineseDate;

    public LunarUtil(Calendar calendar) {
        mCalendar = calendar;
        ChineseCalendar chinese = new ChineseCalendar(calendar.getTime());
        mCycleYear = chinese.get(ChineseCalendar.YEAR);
        // ICU months are 0-based; the +1 makes 1 the first month.
        mChineseMonth = chinese.get(ChineseCalendar.MONTH) + 1;
        mChineseDate = chinese.get(ChineseCalendar.DAY_OF_MONTH);
    }

    /**
     * 干支纪年，如“甲辰年”
     */
    public String getGanZhi() {
        // ICU's YEAR is the 1-60 year of the sexagenary cycle; cycle year 41 gives GAN[0] and
        // ZHI[4], 甲辰年.
        return GAN[(mCycleYear - 1) % 10] + ZHI[(mCycleYear - 1) % 12] + "年";
    }

    public int getChineseMonth() {
        return mChineseMonth;
    }

    public int getChineseDate() {
        return mChineseDate;
    }

    /**
     * 农历月名，1 -> “正月”
     */
    public String convertNlMoeth(int month) {
        return MONTH[(month - 1) % 12] + "月";
    }

    /**
     * 农历日名，1 -> “初一”，20 -> “二十”，30 -> “三十”
     */
    public String convertNlDay(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        // day must be 1 to 30; multiples of ten return earlier because day % 10 - 1 would be -1.
        // Example: 15 gives DAY_TEN[1] + DAY_NUM[4], 十五.
        return DAY_TEN[day / 10] + DAY_NUM[day % 10 - 1];
    }

    /**
     * 当天的节气名，不是节气日返回 ""
     */
    public String getSolartermsMsg() {
        int year = mCalendar.get(Calendar.YEAR);
        int month = mCalendar.get(Calendar.MONTH);
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        int y = year % 100;
        // Calendar.MONTH is 0-based, so January checks terms 0 and 1. Example: 2024-01-06 has
        // y=24, leap=23/4=5, (int)(5.8128+5.4055)-5=6, a match for 小寒.
        for (int i = month * 2; i < month * 2 + 2; i++) {
            // 一、二月的节气用上一年的闰年数
            int leap = i < 4 ? (y - 1) / 4 : y / 4;
            int termDay = (int) (y * 0.2422 + SOLAR_TERM_C[i]) - leap;
            if (termDay == day) {
                return SOLAR_TERM[i];
            }
        }
        return "";
    }
}
