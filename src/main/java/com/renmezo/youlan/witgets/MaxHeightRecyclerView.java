/*
 * RecyclerView whose height is capped at half the display so longer content scrolls inside it.
 */
package com.renmezo.youlan.witgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 限制最大高度的 RecyclerView：内容超过屏幕高度的一半时在列表内滚动
 */
public class MaxHeightRecyclerView extends RecyclerView {

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        // The parent's height spec is replaced outright: on a 1920-pixel-tall display the list may
        // be at most 960 pixels, or shorter if its content is.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
