/*
 * Formats chart values through one DecimalFormat built from the caller's pattern.
 */
package com.evvinia.sdk.youlan.chart.utils;

import java.text.DecimalFormat;

/**
 * 按给定格式显示数值（如 "###,##0.00" 显示为带千分位的两位小数）
 */
public class LargeValueFormatter implements ValueFormatter {

	private final DecimalFormat mFormat;

	public LargeValueFormatter(String pattern) {
		// An invalid pattern makes the DecimalFormat constructor throw IllegalArgumentException
		// here, when the formatter is built.
		mFormat = new DecimalFormat(pattern);
	}

	@Override
	public String getFormattedValue(float v) {
		// The float is widened to double before formatting. DecimalFormat is not synchronized, so
		// one formatter should not be used from several threads at once.
		return mFormat.format(v);
	}
}
