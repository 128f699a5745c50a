/*
 * Static helpers used across screens: a global double-click guard, showing and hiding the soft
 * keyboard, external storage state, phone masking through StringUtils, date, weekday and duration
 * text, and text clean-up. Dates use the default Calendar and time zone.
 */
package com.bm.recruit.util;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 共用的小工具：防连点、软键盘、时间与文字格式
 */
public class CommonUtils {
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final String[] WEEKS_SHORT = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] NUMBERS = {"一", "二", "三", "四", "五", "六"};
    /**
     * Time of the last click accepted by isFastDoubleClick, shared by every caller.
     */
    private static long lastClickTime;

    /** 500 毫秒内的第二次点击为 true **/
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // A rejected click does not move lastClickTime, so the window runs from the last accepted
        // click: clicks at 1000, 1300 and 1600 ms give false, true, false. A clock that goes
        // backwards counts as a new click, and so does the first call, while lastClickTime is
        // still 0.
        if (time - lastClickTime < 500 && time >= lastClickTime) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static void hideSoftKeybord(Activity activity) {
        View view = activity.getCurrentFocus();
        // Nothing happens when no view has focus, since the window token comes from the focused
        // view.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput hides the keyboard instead if it is already showing.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static boolean isExitsSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** 手机号中间四位换成 *，如 138****1234 **/
    public static String midleReplaceStar(String phone) {
        return StringUtils.midleReplaceStar(phone, 3, 7);
    }

    public static String midleReplaceStar(String str, int start, int end) {
        return StringUtils.midleReplaceStar(str, start, end);
    }

    public static String getStringByFormat(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** 毫秒数（字符串）距今的相对时间，如 刚刚、5分钟前、3天前 **/
    public static String getStandardDate(String timeStr) {
        try {
            // Surrounding spaces are trimmed; null or non-numeric text falls into the catch and
            // gives "".
            return DateUtils.relative(Long.parseLong(timeStr.trim()));
        } catch (Exception e) {
            return "";
        }
    }

    /** 毫秒数拆成 "时,分,秒"，各两位 **/
    public static String getInterValTime(long millis) {
        long seconds = Math.max(0, millis / 1000);
        // For 3725000 ms, 3725 s gives 01,02,05; negative input clamps to 0, and hours past 99
        // print more than two digits.
        return String.format(Locale.CHINA, "%02d,%02d,%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** 剩余毫秒数写成 X天X时X分X秒 **/
    public static String getRemainigTime(Long millis) {
        long seconds = Math.max(0, millis / 1000);
        // Unboxes millis, so null throws; 90061000 ms is 90061 s, which gives 1天1时1分1秒.
        return seconds / 86400 + "天" + seconds % 86400 / 3600 + "时" + seconds % 3600 / 60 + "分" + seconds % 60 + "秒";
    }

    /** 中文标点换成英文标点，去掉『』，使 TextView 折行整齐 **/
    public static String StringFilter(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("【", "[").replaceAll("】", "]").replaceAll("！", "!").replaceAll("：", ":")
                .replaceAll("[『』]", "").trim();
    }

    /** 全角字符转为半角 **/
    public static String ToDBC(String input) {
        // Input must not be null. Char 12288 becomes a plain space, and chars strictly between
        // 65280 and 65375 move down by 65248, so 65281 becomes 33; all other chars stay as they
        // are.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = ' ';
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    public static int getDay(long millis) {
        return calendar(millis).get(Calendar.DAY_OF_MONTH);
    }

    public static String getWeek(long millis) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, which matches table indexes 0 to 6.
        return WEEKS[calendar(millis).get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getWeekScend(long millis) {
        return WEEKS_SHORT[calendar(millis).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** 当月的第几周，如 第二周 **/
    public static String getWeekScendThree(long millis) {
        // WEEK_OF_MONTH values 1 to 6 select the six entries of NUMBERS.
        return "第" + NUMBERS[calendar(millis).get(Calendar.WEEK_OF_MONTH) - 1] + "周";
    }

    /** 此刻是上午还是下午 **/
    public static String timeFormatStr() {
        return Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM ? "上午" : "下午";
    }

    /** 去掉小数末尾的 0 与小数点，如 12.50 → 12.5，12.00 → 12 **/
    public static String subZeroAndDot(String number) {
        if (number != null && number.indexOf('.') > 0) {
            // The dot check keeps whole numbers such as 100 intact. The anchored patterns drop
            // every trailing zero and then a bare trailing dot, and null comes back as null.
            number = number.replaceAll("0+?$", "").replaceAll("[.]$", "");
        }
        return number;
    }
}
