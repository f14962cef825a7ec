/*
 * Converts density-independent sizes to pixels using the system display density.
 */
package com.evvinia.sdk.youlan.chart.utils;

import android.content.res.Resources;

/**
 * 图表用的换算
 */
public class Utils {

	/** dp 换算为像素 */
	public static float convertDpToPixel(float dp) {
		// Resources.getSystem() needs no Context. With a density of 2.0, 4 dp gives 8 px.
		return dp * Resources.getSystem().getDisplayMetrics().density;
	}
}
