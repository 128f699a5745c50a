/*
 * Holds string keys shared by preferences, Intents and request parameters, and the TimeUnit enum
 * that DateUtils.getTimeSpan uses to choose a divisor.
 */
package com.bm.recruit.util;

/**
 * 共用的键名与参数名
 */
public class Constant {
    /** 用户所在公司 id（偏好与 Intent 的键） **/
    public static final String USERCOMPANYID = "USERCOMPANYID";
    /** 由外部链接唤起 App 时保存的链接 **/
    public static final String APP_THIRD_LAUNCHER = "APP_THIRD_LAUNCHER";

    /**
     * Each of these keys has its own name as its value.
     */
    public static final String valicode = "valicode";
    public static final String cust_type = "cust_type";
    public static final String work_number = "work_number";
    public static final String job_apply_id = "job_apply_id";
    public static final String star = "star";
    public static final String label_name = "label_name";
    public static final String other = "other";
    public static final String skill_real_id = "skill_real_id";
    public static final String school_name = "school_name";

    public enum TimeUnit {
        /**
         * MSEC matches no case in getTimeSpan and falls to its default, which returns raw
         * milliseconds.
         */
        MSEC, SEC, MIN, HOUR, DAY
    }
}
