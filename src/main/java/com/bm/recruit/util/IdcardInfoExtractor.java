/*
 * The constructor validates the number once, widens a 15-digit number to 18 digits so one set of
 * offsets serves both, then fixes gender and age; the getters only return those results.
 */
package com.bm.recruit.util;

import java.util.Calendar;

/**
 * 从身份证号读出性别与周岁年龄；号码无效时性别为空、年龄为 0
 */
public class IdcardInfoExtractor {
    private String gender = "";
    private int age;

    public IdcardInfoExtractor(String idcard) {
        IdcardValidator validator = new IdcardValidator();
        if (!validator.isValidatedAllIdcard(idcard)) {
            return;
        }
        // The validator trims only its own copy, so the offsets below need this trim.
        idcard = idcard.trim();
        if (idcard.length() == 15) {
            idcard = validator.convertIdcarBy15bit(idcard);
        }
        int year = Integer.parseInt(idcard.substring(6, 10));
        int month = Integer.parseInt(idcard.substring(10, 12));
        int day = Integer.parseInt(idcard.substring(12, 14));
        // 第 17 位顺序码：奇数为男，偶数为女
        gender = (idcard.charAt(16) - '0') % 2 == 1 ? "男" : "女";
        Calendar today = Calendar.getInstance();
        // Age counts completed years: a year difference of 30, with the birthday in month 8 and
        // today in month 5, drops to 29. Calendar months start at 0, hence the +1.
        age = today.get(Calendar.YEAR) - year;
        int nowMonth = today.get(Calendar.MONTH) + 1;
        if (nowMonth < month || (nowMonth == month && today.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
    }

    public String getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }
}
