/*
 * Formats, splits and compares dates using the default Calendar and time zone, with a fresh
 * SimpleDateFormat per call, and turns past instants into relative Chinese text. relative holds
 * the thresholds shared by DiffDate, getTimeInterval and CommonUtils.getStandardDate.
 */
package com.bm.recruit.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期处理
 */
public class DateUtils {
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    /**
     * These are fixed-length units used for division, so a DAY is always 24 hours.
     */
    private static final long DAY = 24 * HOUR;

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatMilliseconds(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    public static String formatDateByFormat(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String getStringByFormat(long millis) {
        return formatMilliseconds(millis, "yyyy-MM-dd");
    }

    /** 打卡时间，如 09:05 **/
    public static String getStringByFormatWhth(long millis) {
        return formatMilliseconds(millis, "HH:mm");
    }

    public static String getDateToString(long millis) {
        return formatMilliseconds(millis, "HH:mm");
    }

    /** 上传目录用的年月，如 201705/ **/
    public static String getDateString() {
        return format(new Date(), "yyyyMM") + "/";
    }

    public static String getSysTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getDate(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static String getDateTime(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static Date addDate(Date date, int days) {
        Calendar calendar = calendar(date);
        // Calendar rolls over months and years, so adding 1 to January 31 gives February 1, and
        // negative days go back.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static Date getNextDay(Date date) {
        return addDate(date, 1);
    }

    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static int getYear(Date date) {
        return calendar(date).get(Calendar.YEAR);
    }

    /** 月份，1 至 12 **/
    public static int getMonth(Date date) {
        return calendar(date).get(Calendar.MONTH) + 1;
    }

    /** Calendar 的月份，0 至 11 **/
    public static int getMonthFromDate(Date date) {
        return calendar(date).get(Calendar.MONTH);
    }

    public static int getDay(Date date) {
        return calendar(date).get(Calendar.DAY_OF_MONTH);
    }

    public static int getHour(Date date) {
        return calendar(date).get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        return calendar(date).get(Calendar.MINUTE);
    }

    public static String getDayWeek(Date date) {
        return WEEK_DAYS[calendar(date).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** 今天是周几：周一为 1，周日为 7 **/
    public static int getCurrentWeekday() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Calendar.SUNDAY is 1, so Sunday maps to 7 and Monday (2) maps to 1.
        return day == Calendar.SUNDAY ? 7 : day - 1;
    }

    public static boolean isLikeDay(long millis1, long millis2) {
        // Compares the yyyy-MM-dd text in the default time zone, so two instants on the same local
        // date match even when they are hours apart.
        return getDate(new Date(millis1)).equals(getDate(new Date(millis2)));
    }

    /** 距 millis 已过去的分钟数 **/
    public static int calculateTimeGap(long millis) {
        // Whole minutes, truncated; future times give negative values.
        return (int) ((System.currentTimeMillis() - millis) / MINUTE);
    }

    /** end 减 start，按 unit 取整 **/
    public static long getTimeSpan(Date start, Date end, Constant.TimeUnit unit) {
        // Division truncates toward zero: a span of 89 minutes is 1 HOUR, and a negative span
        // gives negative counts.
        long span = end.getTime() - start.getTime();
        switch (unit) {
            case SEC:
                return span / 1000;
            case MIN:
                return span / MINUTE;
            case HOUR:
                return span / HOUR;
            case DAY:
                return span / DAY;
            default:
                return span;
        }
    }

    public static long getGapInMillis(Date start, Date end) {
        return end.getTime() - start.getTime();
    }

    /** 下班时间不晚于上班时间时为 true（时间不合理） **/
    public static boolean getDistanceTime(Long downTime, Long upTime) {
        return downTime <= upTime;
    }

    /** 距今的相对时间，参数为 yyyy-MM-dd HH:mm:ss **/
    public static String getTimeInterval(String dateTime) {
        try {
            return relative(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(dateTime).getTime());
        } catch (ParseException e) {
            // Text that does not match the pattern is returned unchanged.
            return dateTime;
        }
    }

    /** 距今的相对时间，参数为毫秒数或 yyyy-MM-dd HH:mm:ss **/
    public static String DiffDate(String time) {
        try {
            // Text that is not a whole number goes on to the date-time parse.
            return relative(Long.parseLong(time));
        } catch (NumberFormatException e) {
            return getTimeInterval(time);
        }
    }

    static String relative(long millis) {
        long gap = System.currentTimeMillis() - millis;
        // Future instants give a negative gap and so also read 刚刚.
        if (gap < MINUTE) {
            return "刚刚";
        } else if (gap < HOUR) {
            return gap / MINUTE + "分钟前";
        } else if (gap < DAY) {
            // Each unit truncates: a 90-minute gap reads 1小时前, and a 59-second gap reads 刚刚.
            return gap / HOUR + "小时前";
        } else if (gap < 30 * DAY) {
            return gap / DAY + "天前";
        }
        // From 30 days on, the date itself is shown instead of a count.
        return formatMilliseconds(millis, "yyyy-MM-dd");
    }
}
