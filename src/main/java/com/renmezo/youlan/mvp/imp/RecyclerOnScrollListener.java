/*
 * Turns RecyclerView scroll callbacks into onHide and onShow for each scroll step, and into
 * onLoadMore when the list comes to rest on its last item after a forward scroll. onScrolled
 * records the direction, and onScrollStateChanged reads it on idle, so onLoadMore depends on the
 * most recent scroll step.
 */
package com.renmezo.youlan.mvp.imp;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    public static String TAG = "RecyclerOnScrollListener";
    private LinearLayoutManager manager;

    public RecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        manager = linearLayoutManager;
    }

    /**
     * Written by onScrolled and read by onScrollStateChanged; it says whether the most recent step
     * moved forward.
     */
    boolean isSlidingToLast = false;


    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
//        recyclerview滑动到的位置
            int lastCompletelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
//        recyclerview总条目数
            int itemCount = manager.getItemCount();
            // With 20 items, the last fully visible position must be 19 and the last step forward.
            // Stopping on item 19 after scrolling back up leaves the flag false, so no load is
            // triggered.
            if (lastCompletelyVisibleItemPosition == itemCount - 1 && isSlidingToLast) {
                onLoadMore();
            }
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

    public abstract void onLoadMore();
}
