/*
 * Chart data whose initial data set is a pie data set. Both constructors pass straight to
 * ChartData.
 */
package com.evvinia.sdk.youlan.chart.data;

import java.util.List;

/**
 * 饼图的数据
 */
public class PieData extends ChartData<PieDataSet> {

	public PieData(List<String> xVals, PieDataSet dataSet) {
		super(xVals, dataSet);
	}

	public PieData(String[] xVals, PieDataSet dataSet) {
		super(xVals, dataSet);
	}
}
