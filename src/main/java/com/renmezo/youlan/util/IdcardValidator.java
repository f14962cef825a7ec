/*
 * Validates ID numbers by length: isValidatedAllIdcard trims the input and sends 15-character
 * input to isValidate15Idcard and everything else to isValidate18Idcard. Both paths share the
 * province lookup and a strict birthday check, and the 18-digit path also recomputes the check
 * character with checkCode.
 */
package com.renmezo.youlan.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证号校验（GB 11643）：15 位与 18 位。
 * 18 位：前 17 位为数字，前两位为省级行政区划代码，第 7-14 位是不晚于今天的有效出生日期，
 * 最后一位是按加权和模 11 算出的校验码（0-9 或 X）。
 * 15 位：全为数字，前两位为省级代码，第 7-12 位为 19YYMMDD 的有效日期。
 */
public class IdcardValidator {

    /**
     * 省级行政区划代码
     */
    private static final String[] PROVINCE_CODES = {"11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33",
            "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63",
            "64", "65", "71", "81", "82", "91"};

    /**
     * 前 17 位的加权因子
     */
    private static final int[] POWER = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * 加权和模 11 后对应的校验码
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 15 位或 18 位身份证号是否有效
     */
    public boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        String id = idcard.trim();
        if (id.length() == 15) {
            return isValidate15Idcard(id);
        }
        // Any trimmed length other than 15 falls here and is rejected unless it is exactly 18.
        return isValidate18Idcard(id);
    }

    public boolean isValidate18Idcard(String idcard) {
        // No trimming happens here, so callers other than isValidatedAllIdcard must pass a trimmed
        // string.
        if (idcard == null || idcard.length() != 18) {
            return false;
        }
        String body = idcard.substring(0, 17);
        if (!body.matches("\\d{17}") || !isProvince(body.substring(0, 2))
                || !isBirthday(body.substring(6, 14), "yyyyMMdd")) {
            return false;
        }
        // The comparison ignores case, so a lowercase x is accepted as X.
        return Character.toUpperCase(idcard.charAt(17)) == checkCode(body);
    }

    public boolean isValidate15Idcard(String idcard) {
        if (idcard == null || !idcard.matches("\\d{15}")) {
            return false;
        }
        // The two-digit year is read as 19YY.
        return isProvince(idcard.substring(0, 2)) && isBirthday("19" + idcard.substring(6, 12), "yyyyMMdd");
    }

    /**
     * 前 17 位算出的校验码
     */
    static char checkCode(String body17) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body17.charAt(i) - '0') * POWER[i];
        }
        // Example: a weighted sum of 189 gives 189 % 11 = 2, and CHECK_CODES[2] is X. This assumes
        // all 17 characters are digits, which the caller checks first.
        return CHECK_CODES[sum % 11];
    }

    private static boolean isProvince(String code) {
        for (String province : PROVINCE_CODES) {
            if (province.equals(code)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isBirthday(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Non-lenient parsing rejects impossible dates, such as month 13 or day 30 of month 02,
        // instead of rolling them over.
        format.setLenient(false);
        try {
            Date birthday = format.parse(date);
            // A birthday later than the current moment fails.
            return birthday.getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }
}
