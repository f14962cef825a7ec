/*
 * Adds line styling to a data set: line width, an optional area fill with its color and alpha, and
 * the color, size and solid-or-hollow style of the point markers. The setters store values as
 * given, with no range checks.
 */
package com.evvinia.sdk.youlan.chart.data;

import java.util.List;

/**
 * 折线的一组值与线、点、填充的样式
 */
public class LineDataSet extends DataSet<Entry> {

	private float mLineWidth = 1f;
	private boolean mDrawFilled = false;
	/**
	 * 0xFF8CEAFF is the opaque form of rgb(140, 234, 255), the default color DataSet puts in its
	 * color list. The fill and circle colors therefore match the default line color until they are
	 * changed.
	 */
	private int mFillColor = 0xFF8CEAFF;
	private int mFillAlpha = 85;
	private int mCircleColor = 0xFF8CEAFF;
	private float mCircleSize = 4f;
	private boolean mFullCircles = false;

	public LineDataSet(List<Entry> yVals, String label) {
		super(yVals, label);
	}

	public void setLineWidth(float width) { mLineWidth = width; }
	public float getLineWidth() { return mLineWidth; }
	public void setDrawFilled(boolean filled) { mDrawFilled = filled; }
	public boolean isDrawFilledEnabled() { return mDrawFilled; }
	public void setFillColor(int color) { mFillColor = color; }
	public int getFillColor() { return mFillColor; }
	public void setFillAlpha(int alpha) { mFillAlpha = alpha; }
	public int getFillAlpha() { return mFillAlpha; }
	public void setCircleColor(int color) { mCircleColor = color; }
	public int getCircleColor() { return mCircleColor; }
	public void setCircleSize(float size) { mCircleSize = size; }
	public float getCircleSize() { return mCircleSize; }
	/** 实心点 */
	public void setFullCircles(boolean full) { mFullCircles = full; }
	public boolean isFullCircles() { return mFullCircles; }
}
