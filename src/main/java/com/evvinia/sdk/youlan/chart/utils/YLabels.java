/*
 * Holds the y-axis label settings: the side, left by default; how many labels to draw, 6 by
 * default; and the width of the horizontal grid lines, 1 by default.
 */
package com.evvinia.sdk.youlan.chart.utils;

/**
 * y 轴标签的样式、位置、个数，以及横向网格线的宽度
 */
public class YLabels extends LabelBase {

	public enum YLabelPosition {
		LEFT, RIGHT
	}

	private YLabelPosition mPosition = YLabelPosition.LEFT;
	private int mLabelCount = 6;
	private float mLableSpaceLine = 1f;

	public void setPosition(YLabelPosition position) {
		mPosition = position;
	}

	public YLabelPosition getPosition() {
		return mPosition;
	}

	/** 标签（横线）个数，2 到 15 */
	public void setLabelCount(int count) {
		// The count is clamped to 2..15, so 1 becomes 2 and 20 becomes 15.
		mLabelCount = Math.max(2, Math.min(15, count));
	}

	public int getLabelCount() {
		return mLabelCount;
	}

	/** 横向网格线的宽度（像素） */
	public void setLableSpaceLine(float width) {
		// Unlike the label count, the width is stored unchecked.
		mLableSpaceLine = width;
	}

	public float getLableSpaceLine() {
		return mLableSpaceLine;
	}
}
