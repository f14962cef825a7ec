/*
 * Holds the x-axis label position, top or bottom, on top of what LabelBase provides. New instances
 * start at the top.
 */
package com.evvinia.sdk.youlan.chart.utils;

/**
 * x 轴标签的样式与位置
 */
public class XLabels extends LabelBase {

	public enum XLabelPosition {
		TOP, BOTTOM
	}

	private XLabelPosition mPosition = XLabelPosition.TOP;

	public void setPosition(XLabelPosition position) {
		mPosition = position;
	}

	public XLabelPosition getPosition() {
		return mPosition;
	}
}
