package com.evvinia.sdk.youlan.chart.utils;

import com.evvinia.sdk.youlan.chart.data.Entry;

/**
 * Interface that allows custom-colors for the BarChart bars. If implemented,
 * provide logic in the getColor(...) method to return the desired color. 可以对BarChart的柱自定义颜色。如果实现请在getColor(…)中提供方法返回所需的颜色。
 */
public interface ColorFormatter {

	/**
	 * 为每一个数据条目返回需要绘制的颜色。
	 * 
	 * @param e
	 * @param dataSetIndex
	 * @return
	 */
	int getColor(Entry e, int dataSetIndex);

}
