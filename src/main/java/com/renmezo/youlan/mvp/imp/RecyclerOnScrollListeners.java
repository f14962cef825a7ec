/*
 * Tracks the scroll direction the same way as RecyclerOnScrollListener, calling onHide or onShow
 * on each onScrolled step. It declares no onLoadMore, and on idle it only reads the last fully
 * visible position and the item count. TAG reuses the other class's simple name.
 */
package com.renmezo.youlan.mvp.imp;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerOnScrollListeners extends RecyclerView.OnScrollListener {
    public static String TAG = RecyclerOnScrollListener.class.getSimpleName();
    private LinearLayoutManager manager;

    public RecyclerOnScrollListeners(LinearLayoutManager linearLayoutManager) {
        manager = linearLayoutManager;
    }

    /**
     * Set on every onScrolled step; this class never reads it.
     */
    boolean isSlidingToLast = false;


    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
//        recyclerview滑动到的位置
            int lastCompletelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
//        recyclerview总条目数
            int itemCount = manager.getItemCount();
        }
    }
    @Override
    public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        //大于0表示，正在向下滚动
        //小于等于0 表示停止或向上滚动
        if (dx <= 0 && dy <= 0) {
            isSlidingToLast = false;
            onHide();
        } else {
            isSlidingToLast = true;
            onShow();
        }
    }
    public abstract void onHide();

    public abstract void onShow();
}
