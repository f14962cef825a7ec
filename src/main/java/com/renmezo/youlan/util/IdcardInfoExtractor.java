/*
 * Parses birth date and gender from an ID number already checked by IdcardValidator, and derives
 * age in full years. A null or invalid number leaves year at 0, which getAge treats as unknown.
 */
package com.renmezo.youlan.util;

import java.util.Calendar;

/**
 * 从身份证号取出生日期、年龄和性别（号码无效时年龄为 0、性别为空）
 */
public class IdcardInfoExtractor {

    private int year;
    private int month;
    private int day;
    private String gender = "";

    public IdcardInfoExtractor(String idcard) {
        if (idcard == null || !new IdcardValidator().isValidatedAllIdcard(idcard)) {
            return;
        }
        String id = idcard.trim();
        String birthday;
        int genderDigit;
        // 15-digit numbers carry a two-digit year, prefixed here with 19, and their last digit is
        // the gender digit. 18-digit numbers have an eight-digit date at positions 7-14 and the
        // gender digit at index 16.
        if (id.length() == 15) {
            birthday = "19" + id.substring(6, 12);
            genderDigit = id.charAt(14) - '0';
        } else {
            birthday = id.substring(6, 14);
            genderDigit = id.charAt(16) - '0';
        }
        year = Integer.parseInt(birthday.substring(0, 4));
        month = Integer.parseInt(birthday.substring(4, 6));
        day = Integer.parseInt(birthday.substring(6, 8));
        // An odd gender digit gives 男 and an even one gives 女.
        gender = genderDigit % 2 == 0 ? "女" : "男";
    }

    /**
     * 周岁
     */
    public int getAge() {
        if (year == 0) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        int nowMonth = now.get(Calendar.MONTH) + 1;
        // Subtracts one when this year's birthday is still ahead: for a birth in month 6, day 15,
        // checked on month 6, day 14, the plain year difference is reduced by one.
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age;
    }

    public String getGender() {
        return gender;
    }
}
