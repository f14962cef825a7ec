/*
 * Adapts a SwipeRefreshLayout to the IRefreshView interface that MVCHelper drives. The refreshing
 * state maps to setRefreshing, user swipes are passed on to MVCHelper's listener, and the content
 * view is picked from the layout's children.
 */
package com.renmezo.youlan.mvp.recyclerview;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renmezo.youlan.mvp.ILoadViewFactory;
import com.renmezo.youlan.mvp.IRefreshView;
import com.renmezo.youlan.mvp.MVCHelper;

/**
 * 用 SwipeRefreshLayout 做下拉刷新的 MVCHelper
 */
public class MVCSwipeRefreshHelper<DATA> extends MVCHelper<DATA> {

    public MVCSwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout) {
        super(new RefreshView(swipeRefreshLayout));
    }

    public MVCSwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout, ILoadViewFactory.ILoadView loadView, ILoadViewFactory.ILoadMoreView loadMoreView) {
        super(new RefreshView(swipeRefreshLayout), loadView, loadMoreView);
    }

    private static class RefreshView implements IRefreshView {
        private final SwipeRefreshLayout mSwipeRefreshLayout;

        RefreshView(SwipeRefreshLayout swipeRefreshLayout) {
            mSwipeRefreshLayout = swipeRefreshLayout;
        }

        @Override
        public void showRefreshing() {
            // This only changes the indicator. setRefreshing(true) does not call the refresh
            // listener, so the load has to be started by the caller.
            mSwipeRefreshLayout.setRefreshing(true);
        }

        @Override
        public void showRefreshComplete() {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public View getSwitchView() {
            return mSwipeRefreshLayout;
        }

        @Override
        public View getContentView() {
            // The refreshing circle is the layout's first child; the list follows it.
            for (int i = 0; i < mSwipeRefreshLayout.getChildCount(); i++) {
                View child = mSwipeRefreshLayout.getChildAt(i);
                // Compares by simple class name, so the first child with any other name counts as
                // the content. If no such child exists, null is returned.
                if (!child.getClass().getSimpleName().equals("CircleImageView")) {
                    return child;
                }
            }
            return null;
        }

        @Override
        public void setOnRefreshListener(final OnRefreshListener onRefreshListener) {
            // Replaces any listener already on the layout. A null MVCHelper listener makes swipes
            // do nothing.
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                }
            });
        }
    }
}
