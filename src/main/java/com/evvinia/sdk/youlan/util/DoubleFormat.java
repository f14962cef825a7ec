/*
 * Formats a double with a DecimalFormat pattern (default "0.00"), a maximum fraction-digit count
 * that overrides the pattern, and a rounding mode. The three-argument form truncates with
 * RoundingMode.DOWN.
 */
package com.evvinia.sdk.youlan.util;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 浮点转换类
 */
public class DoubleFormat {
	public static String doubleFormat(double sour, String formatStr, int maxNum, RoundingMode roundingMode) {
		if (StringUtil.isNull(formatStr)) {
			formatStr = "0.00";
		}
		DecimalFormat df = new DecimalFormat(formatStr);
		if (!StringUtil.isNull(roundingMode))
			df.setRoundingMode(roundingMode);
		// For example, 2.789 with "0.00", maxNum 1 and DOWN gives "2.7".
		df.setMaximumFractionDigits(maxNum);

		return df.format(sour);

	}

	public static String doubleFormat(double sour, String formatStr, int maxNum) {
		return doubleFormat(sour, formatStr, maxNum, RoundingMode.DOWN);
	}
	
	
}
