/*
 * A pie data set with one extra setting, the gap between slices, kept within 0 to 45 degrees.
 */
package com.evvinia.sdk.youlan.chart.data;

import java.util.List;

/**
 * 饼图的一组值
 */
public class PieDataSet extends DataSet<Entry> {

	private float mSliceSpace = 0f;

	public PieDataSet(List<Entry> yVals, String label) {
		super(yVals, label);
	}

	/** 扇区之间的间隔（角度） */
	public void setSliceSpace(float degrees) {
		// Out-of-range input is clamped, not rejected: 60 becomes 45 and -5 becomes 0.
		mSliceSpace = Math.max(0f, Math.min(45f, degrees));
	}

	public float getSliceSpace() {
		return mSliceSpace;
	}
}
