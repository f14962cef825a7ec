package com.player.recyclervideo.util;

/**
 * Callbacks for a paging list that report when it is initialised, when a page at a position is
 * released and in which direction, and when a page is selected and whether it is the bottom one.
 */
public interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中
     */
    void onPageSelected(int position, boolean isBottom);
}
