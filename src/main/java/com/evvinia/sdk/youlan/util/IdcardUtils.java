/*
 * Checks an ID card number in three stages: length and digit format, then the birth date inside
 * it, then, for 18-character numbers only, the weighted check character. Each failure throws an
 * Exception whose message gives the reason, and success returns an empty string.
 */
package com.evvinia.sdk.youlan.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证号校验
 */
public class IdcardUtils {

	/**
	 * These are the weights for the first 17 digits. The weighted sum modulo 11 indexes
	 * CHECK_CODES; for example, a sum of 200 gives 200 % 11 = 2, so the last character must be
	 * 'X'.
	 */
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final char[] CHECK_CODES = { '1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2' };

	/**
	 * 校验 18 位（或 15 位）身份证号：位数、数字、出生日期、18 位的校验码
	 *
	 * @return 校验通过时返回空串
	 * @throws Exception 号码无效，消息为原因
	 */
	public static String IDCardValidate(String idCard) throws Exception {
		if (idCard == null) {
			throw new Exception("身份证号码不能为空");
		}
		// Spaces are dropped and letters upper-cased, so a trailing lowercase x compares equal to
		// 'X' in CHECK_CODES.
		String id = idCard.replace(" ", "").toUpperCase();
		String birth;
		if (id.length() == 18) {
			if (!id.substring(0, 17).matches("\\d{17}")) {
				throw new Exception("身份证号码除最后一位外都应为数字");
			}
			birth = id.substring(6, 14);
		} else if (id.length() == 15) {
			if (!id.matches("\\d{15}")) {
				throw new Exception("15位身份证号码都应为数字");
			}
			// A 15-digit number holds a two-digit year, so "19" is prefixed: 800101 becomes
			// 19800101, which means the year-1900 bound below never rejects it.
			birth = "19" + id.substring(6, 12);
		} else {
			throw new Exception("身份证号码长度应为15位或18位");
		}
		SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
		// Non-lenient parsing rejects dates such as 19800230 instead of rolling them over into
		// March.
		fmt.setLenient(false);
		try {
			Date date = fmt.parse(birth);
			// The exception thrown here is a plain Exception rather than a ParseException, so it
			// passes the catch below and reaches the caller with its own range message.
			if (date.after(new Date()) || Integer.parseInt(birth.substring(0, 4)) < 1900) {
				throw new Exception("身份证出生日期不在有效范围");
			}
		} catch (ParseException e) {
			throw new Exception("身份证出生日期无效");
		}
		if (id.length() == 18) {
			int sum = 0;
			for (int i = 0; i < 17; i++) {
				// Subtracting '0' gives each digit's value, which holds because the first 17
				// characters were already checked to be digits.
				sum += (id.charAt(i) - '0') * WEIGHTS[i];
			}
			if (CHECK_CODES[sum % 11] != id.charAt(17)) {
				throw new Exception("身份证校验码错误");
			}
		}
		return "";
	}
}
