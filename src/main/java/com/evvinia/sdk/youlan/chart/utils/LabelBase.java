package com.evvinia.sdk.youlan.chart.utils;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * 标签基本属性
 */
public abstract class LabelBase {
	public LabelBase() {
		// Field initializers run before this body, so the 10f default is replaced by 10dp
		// converted to pixels.
		mTextSize = Utils.convertDpToPixel(10f);
	}

	/**
	 * the size of the label text 标签文本的大小
	 */
	private float mTextSize = 10f;

	/**
	 * the text color to use 使用的文本颜色
	 */
	private int mTextColor = Color.BLACK;

	/**
	 * 设置标签文本大小
	 * 
	 * @param size
	 *            文本大小DP6——16dp;
	 */
	public void setTextSize(float size) {
		// Size is clamped to 6–16 dp before conversion, e.g. 20 becomes 16dp. getTextSize
		// therefore returns pixels, not dp.
		if (size > 16f)
			size = 16f;
		if (size < 6f)
			size = 6f;
		mTextSize = Utils.convertDpToPixel(size);
	}

	/**
	 * 返回标签像素大小的文本
	 * 
	 * @return
	 */
	public float getTextSize() {
		return mTextSize;
	}

    /**
     * the custom Typeface to use
     */
    private Typeface mTypeface = null;

    /**
     * sets a specific Typeface for the labels null to use no Typeface
     *
     * @param t
     */
    public void setTypeface(Typeface t) {
        this.mTypeface = t;
    }

	/**
	 * returns the Typeface used for the labels, null if no Typeface has been
	 * set.
	 * 
	 * @return
	 */
	public Typeface getTypeface() {
		return mTypeface;
	}

	/**
	 * 为标签设置颜色
	 * 
	 * @param color
	 */
	public void setTextColor(int color) {
		mTextColor = color;
	}

	/**
	 * 从标签返回颜色
	 * 
	 * @return
	 */
	public int getTextColor() {
		return mTextColor;
	}
}
