/*
 * Checks ID number format with regular expressions only; the check character and real calendar
 * dates are not verified.
 */
package com.bm.recruit.util;

/**
 * 正则校验
 */
public class RegularUtils {

    /** 15 位身份证号：15 位数字，出生月日合法 **/
    public static boolean isIDCard15(String idCard) {
        // Day 01 to 31 is accepted for every month, so day 31 of month 02 still matches.
        return idCard != null && idCard.matches("^[1-9]\\d{5}\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");
    }

    /** 18 位身份证号：17 位数字加数字或 X，出生年为 18xx 至 20xx **/
    public static boolean isIDCard18(String idCard) {
        return idCard != null
                && idCard.matches("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");
    }
}
