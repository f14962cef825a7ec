/*
 * Chart data whose initial data set is a line data set. Both constructors pass straight to
 * ChartData.
 */
package com.evvinia.sdk.youlan.chart.data;

import java.util.List;

/**
 * 折线图的数据
 */
public class LineData extends ChartData<LineDataSet> {

	public LineData(String[] xVals, LineDataSet dataSet) {
		super(xVals, dataSet);
	}

	public LineData(List<String> xVals, LineDataSet dataSet) {
		super(xVals, dataSet);
	}
}
