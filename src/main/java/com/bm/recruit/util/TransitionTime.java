/*
 * Formats a millisecond timestamp string as a relative label or a whole-day count, measured
 * against the fixed instant passed to the constructor, so all calls on one instance share the same
 * now.
 */
package com.bm.recruit.util;

/**
 * 以某一时刻为准计算时间差
 */
public class TransitionTime {
    private final long mNow;

    public TransitionTime(long now) {
        mNow = now;
    }

    /** 当前时间减去 millis **/
    public static long distanceMills(long millis) {
        return System.currentTimeMillis() - millis;
    }

    /** time（毫秒数的字符串）距此刻的相对时间，如 5分钟前 **/
    public String twoDateDistance(String time) {
        if (StringUtils.isEmpty(time)) {
            return "";
        }
        try {
            long millis = Long.parseLong(time.trim());
            // A gap of 150000 ms returns 2 plus the minutes suffix; a negative gap, from a future
            // timestamp, lands in the first branch.
            long gap = mNow - millis;
            if (gap < 60 * 1000L) {
                return "刚刚";
            } else if (gap < 60 * 60 * 1000L) {
                return gap / (60 * 1000L) + "分钟前";
            } else if (gap < 24 * 60 * 60 * 1000L) {
                return gap / (60 * 60 * 1000L) + "小时前";
            } else if (gap < 7 * 24 * 60 * 60 * 1000L) {
                return gap / (24 * 60 * 60 * 1000L) + "天前";
            }
            return DateUtils.formatMilliseconds(millis, "yyyy-MM-dd");
        } catch (NumberFormatException e) {
            return time;
        }
    }

    /** time（毫秒数的字符串）距此刻的天数 **/
    public long disTanceDay(String time) {
        // Integer division truncates, so 47 hours gives 1; unlike twoDateDistance, non-numeric
        // text throws NumberFormatException here.
        return (mNow - Long.parseLong(time.trim())) / (24 * 60 * 60 * 1000L);
    }
}
