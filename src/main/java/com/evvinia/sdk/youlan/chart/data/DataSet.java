/*
 * Stores one list of entries with a label and a color list. It derives the y range and the
 * absolute total from the entries, and hands out colors per index by cycling through the list.
 */
package com.evvinia.sdk.youlan.chart.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组值及其绘制颜色
 */
public abstract class DataSet<T extends Entry> {

	protected List<T> mYVals;
	private final String mLabel;
	private List<Integer> mColors = new ArrayList<Integer>();

	public DataSet(List<T> yVals, String label) {
		mYVals = yVals == null ? new ArrayList<T>() : yVals;
		mLabel = label;
		mColors.add(Color.rgb(140, 234, 255));
	}

	public List<T> getYVals() {
		return mYVals;
	}

	public int getEntryCount() {
		return mYVals.size();
	}

	public String getLabel() {
		return mLabel;
	}

	public float getYMin() {
		float min = Float.MAX_VALUE;
		for (T e : mYVals) {
			min = Math.min(min, e.getVal());
		}
		// An empty set reports 0 instead of the Float.MAX_VALUE seed. With values -3 and 5 the
		// minimum is -3 and the maximum is 5.
		return mYVals.isEmpty() ? 0 : min;
	}

	public float getYMax() {
		float max = -Float.MAX_VALUE;
		for (T e : mYVals) {
			max = Math.max(max, e.getVal());
		}
		return mYVals.isEmpty() ? 0 : max;
	}

	public float getYValueSum() {
		float sum = 0;
		for (T e : mYVals) {
			// Absolute values are summed, so -3 and 5 give 8, not 2.
			sum += Math.abs(e.getVal());
		}
		return sum;
	}

	public void setColors(List<Integer> colors) {
		mColors = colors;
	}

	public void setColor(int color) {
		mColors = new ArrayList<Integer>();
		mColors.add(color);
	}

	/** 第 index 个值的颜色（颜色不够时循环使用） */
	public int getColor(int index) {
		// The color list must not be empty. With three colors, index 4 maps to 4 % 3 = 1, the
		// second color.
		return mColors.get(index % mColors.size());
	}

	public int getColor() {
		return mColors.get(0);
	}
}
