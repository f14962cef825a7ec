/*
 * Holds the pull offset and header height and derives the refresh threshold and pull ratio from
 * them.
 */
package com.renmezo.youlan.ptr.indicator;

/**
 * 下拉位置：当前下拉距离、头部高度，以及到达刷新位置的判断
 */
public class PtrIndicator {

    private int mCurrentPos = 0;
    private int mHeaderHeight;
    /**
     * Refresh threshold factor: a 100 px header needs a 120 px pull.
     */
    private float mRatioOfHeaderHeightToRefresh = 1.2f;

    public void setCurrentPos(int current) {
        // Negative offsets clamp to 0.
        mCurrentPos = Math.max(0, current);
    }

    public int getCurrentPosY() {
        return mCurrentPos;
    }

    public void setHeaderHeight(int height) {
        mHeaderHeight = height;
    }

    public int getHeaderHeight() {
        return mHeaderHeight;
    }

    public int getOffsetToRefresh() {
        return (int) (mHeaderHeight * mRatioOfHeaderHeightToRefresh);
    }

    public boolean isOverOffsetToRefresh() {
        return mCurrentPos >= getOffsetToRefresh();
    }

    /**
     * 下拉距离占头部高度的比例
     */
    public float getCurrentPercent() {
        // A height of 0 returns 0 instead of dividing by zero; 60 px on a 100 px header gives 0.6,
        // and values above 1 occur.
        return mHeaderHeight == 0 ? 0 : mCurrentPos * 1f / mHeaderHeight;
    }
}
