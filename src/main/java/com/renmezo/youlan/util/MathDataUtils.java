/*
 * Formats numbers as strings. The intFormat overloads round through DecimalFormat, using either a
 * default pattern or one the caller supplies, while mathToInt drops the fraction only when the
 * value is whole.
 */
package com.renmezo.youlan.util;

import java.text.DecimalFormat;

public class MathDataUtils {

	/**
	 * Pattern "#" has no fraction digits and rounds half-even, so 2.5 gives "2" and 3.5 gives "4".
	 */
	private static DecimalFormat intDecimalFormat = new DecimalFormat("#");
	
	public static String intFormat(double d){
		return intDecimalFormat.format(d);
	}
	
	public static String intFormat(float d){
		return intDecimalFormat.format(d);
	}
	
	public static String intFormat(double d,String userFormat){
		DecimalFormat intDecimalFormat = new DecimalFormat(userFormat);
		return intDecimalFormat.format(d);
	}
	
	public static String intFormat(float d,String userFormat){
		DecimalFormat intDecimalFormat = new DecimalFormat(userFormat);
		return intDecimalFormat.format(d);
	}
	
	public static String mathToInt(double data) {
		Double d = new Double(data);

		int i = d.intValue();

		// Whole values within int range print without a decimal point: 3.0 gives "3", while 3.5
		// stays "3.5".
		if ((d - i) == 0) {
			return String.valueOf(i);
		} else {
			return String.valueOf(d);
		}
	}
	
	public static String mathToInt(float data) {
		Double d = new Double(data);

		int i = d.intValue();

		if ((d - i) == 0) {
			return String.valueOf(i);
		} else {
			return String.valueOf(d);
		}
	}
	
	public static String mathToInt(String data) {
		Double d = new Double(data);

		int i = d.intValue();

		if ((d - i) == 0) {
			return String.valueOf(i);
		} else {
			return String.valueOf(d);
		}
	}
}
