/*
 * Carries one chart value with its x index. Renderers fill in further fields while drawing: a pie
 * slice's mid-angle and triangle flag, or a line point's position in the view.
 */
package com.evvinia.sdk.youlan.chart.data;

/**
 * 图上的一个值：数值、所在的 x 序号，以及绘制后得到的位置（折线图的点、饼图扇区的中线角度）
 */
public class Entry {

	private float mVal;
	private int mXIndex;
	private int mColor;
	private boolean mTriangle;
	private float mAngle;
	private float mPointX;
	private float mPointY;

	public Entry(float val, int xIndex) {
		mVal = val;
		mXIndex = xIndex;
	}

	public Entry(float val, int xIndex, int color) {
		this(val, xIndex);
		// Entries built without this constructor keep the int default color 0.
		mColor = color;
	}

	public float getVal() {
		return mVal;
	}

	public int getXIndex() {
		return mXIndex;
	}

	public int getColor() {
		return mColor;
	}

	/** 饼图：在该扇区外缘画三角标记 */
	public void setTriangle(boolean triangle) {
		mTriangle = triangle;
	}

	public boolean isTriangle() {
		return mTriangle;
	}

	/** 饼图：扇区中线的角度（0 度在右，顺时针），绘制时确定 */
	public float getAngle() {
		return mAngle;
	}

	public void setAngle(float angle) {
		mAngle = angle;
	}

	/** 折线图：点在图表控件内的位置，绘制时确定 */
	public float getPointX() {
		return mPointX;
	}

	public float getPointY() {
		return mPointY;
	}

	public void setPoint(float x, float y) {
		mPointX = x;
		mPointY = y;
	}
}
