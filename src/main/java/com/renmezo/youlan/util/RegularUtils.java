/*
 * Checks 15- and 18-character ID card numbers by pattern only: a nonzero first digit, month and
 * day fields, and for 18 characters a final digit or X. No checksum is computed and null returns
 * false.
 */
package com.renmezo.youlan.util;

/**
 * 正则校验
 */
public class RegularUtils {

    private static final String REGEX_IDCARD15 = "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$";
    private static final String REGEX_IDCARD18 = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9Xx])$";

    public static boolean isIDCard15(String input) {
        return input != null && input.matches(REGEX_IDCARD15);
    }

    public static boolean isIDCard18(String input) {
        return input != null && input.matches(REGEX_IDCARD18);
    }
}
