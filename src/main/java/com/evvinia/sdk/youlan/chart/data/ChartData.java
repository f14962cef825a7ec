/*
 * Holds a chart's x-axis labels together with its value sets. Each constructor starts the chart
 * with one data set, and subclasses fix which kind of data set that is.
 */
package com.evvinia.sdk.youlan.chart.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 图表的数据：x 轴标签与各组值
 */
public abstract class ChartData<T extends DataSet<? extends Entry>> {

	protected List<String> mXVals;
	protected List<T> mDataSets = new ArrayList<T>();

	public ChartData(List<String> xVals, T dataSet) {
		// A null label list becomes an empty one. A non-null list is kept by reference, so later
		// edits by the caller show up in the chart.
		mXVals = xVals == null ? new ArrayList<String>() : xVals;
		mDataSets.add(dataSet);
	}

	public ChartData(String[] xVals, T dataSet) {
		// The array form copies the labels into a new ArrayList before delegating, so later
		// changes to the caller's array do not reach the chart.
		this(xVals == null ? null : new ArrayList<String>(Arrays.asList(xVals)), dataSet);
	}

	public List<String> getXVals() {
		return mXVals;
	}

	public List<T> getDataSets() {
		return mDataSets;
	}
}
