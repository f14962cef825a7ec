/*
 * Linear layout manager that always reports vertical scrolling as impossible, so the RecyclerView
 * ignores vertical drags. The stored activity reference is not read here.
 */
package com.player.recyclervideo;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * <p>
 * 描述： 自定义LayoutManager 禁止滑动
 * </p>
 */

class NoVerticalScrollLayoutManager extends LinearLayoutManager {

    final TikTokActivity56 activity;
    /***
     * 重写线性布局LayoutManager
     */
    NoVerticalScrollLayoutManager(TikTokActivity56 tikTokActivity56,Context context) {
        super(context);
        this.activity = tikTokActivity56;
    }

    @Override
    public boolean canScrollVertically() {
        // 垂直方向是否可滚动
        return false;
    }
}
