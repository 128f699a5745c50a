/*
 * Checks ID numbers in stages and stops at the first failure: digit pattern, province code against
 * the fixed list, a real birth date not in the future, and for 18 digits the final check
 * character. Widening from 15 to 18 digits uses the same check-character routine, so a widened
 * number passes the 18-digit check.
 */
package com.bm.recruit.util;

import java.util.Calendar;

/**
 * 居民身份证号校验。18 位：6 位地区码 + 8 位出生日期 + 3 位顺序码 + 1 位校验码（ISO 7064 MOD 11-2，
 * 可为 X）；15 位：6 位地区码 + 6 位出生日期（yyMMdd，19xx 年）+ 3 位顺序码
 */
public class IdcardValidator {
    /** 省级地区码 **/
    private static final String[] PROVINCE_CODES = {"11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33",
            "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63",
            "64", "65", "71", "81", "82", "91"};
    private static final int[] POWER = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** 15 位或 18 位均可 **/
    public boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        idcard = idcard.trim();
        // Any length other than 15 goes to the 18-digit rules, whose pattern rejects everything
        // but 18 characters.
        if (idcard.length() == 15) {
            return isValidate15Idcard(idcard);
        }
        return isValidate18Idcard(idcard);
    }

    public boolean isValidate18Idcard(String idcard) {
        // The pattern allows a lowercase x at the end; it is upper-cased before the final
        // comparison. There is no trim here, so surrounding spaces fail unless the caller trimmed.
        if (idcard == null || !idcard.matches("^\\d{17}[0-9Xx]$")) {
            return false;
        }
        if (!isValidProvince(idcard.substring(0, 2))) {
            return false;
        }
        if (!isValidBirth(Integer.parseInt(idcard.substring(6, 10)), Integer.parseInt(idcard.substring(10, 12)),
                Integer.parseInt(idcard.substring(12, 14)))) {
            return false;
        }
        return Character.toUpperCase(idcard.charAt(17)) == getCheckCode(idcard.substring(0, 17));
    }

    public boolean isValidate15Idcard(String idcard) {
        if (idcard == null || !idcard.matches("^\\d{15}$")) {
            return false;
        }
        if (!isValidProvince(idcard.substring(0, 2))) {
            return false;
        }
        // The two-digit year always maps into 1900 to 1999.
        return isValidBirth(1900 + Integer.parseInt(idcard.substring(6, 8)), Integer.parseInt(idcard.substring(8, 10)),
                Integer.parseInt(idcard.substring(10, 12)));
    }

    /** 15 位号码升为 18 位（出生年补 19，末位补校验码）；号码无效时为 null **/
    public String convertIdcarBy15bit(String idcard) {
        if (!isValidate15Idcard(idcard)) {
            return null;
        }
        // "19" goes after the 6-digit region code, giving 17 characters; the check character then
        // makes 18.
        String body = idcard.substring(0, 6) + "19" + idcard.substring(6);
        return body + getCheckCode(body);
    }

    /** 前 17 位的校验码 **/
    static char getCheckCode(String first17) {
        // Needs 17 digit characters. Each digit is weighted by POWER at the same index, and the
        // sum modulo 11 indexes CHECK_CODES: a sum of 100 gives index 1 and '0', a sum of 13 gives
        // index 2 and 'X'.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * POWER[i];
        }
        return CHECK_CODES[sum % 11];
    }

    private static boolean isValidProvince(String code) {
        for (String province : PROVINCE_CODES) {
            if (province.equals(code)) {
                return true;
            }
        }
        return false;
    }

    /** 日期存在，且在 1900 年之后、今天之前 **/
    private static boolean isValidBirth(int year, int month, int day) {
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        Calendar birth = Calendar.getInstance();
        // clear resets the time of day, so a birth date of today compares as midnight and is not
        // after now.
        birth.clear();
        // Setting day 1 first keeps the month fixed while its length is read; setting day 30 of
        // month 2 directly would roll into month 3 and be checked against the wrong month.
        birth.set(year, month - 1, 1);
        if (day > birth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return false;
        }
        birth.set(Calendar.DAY_OF_MONTH, day);
        return !birth.after(Calendar.getInstance());
    }
}
