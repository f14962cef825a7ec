/*
 * Adapts a PullToRefreshBase widget to the IRefreshView interface that MVCHelper drives, so the
 * helper can start and end the refresh indicator and hear about user pulls. The switch view is the
 * whole pull-to-refresh widget, and the content view is its inner refreshable view.
 */
package com.renmezo.youlan.mvp.recyclerview;

import android.view.View;

import com.renmezo.youlan.mvp.ILoadViewFactory;
import com.renmezo.youlan.mvp.IRefreshView;
import com.renmezo.youlan.mvp.MVCHelper;
import com.renmezo.youlan.witgets.pulltorefresh.library.PullToRefreshBase;

/**
 * 用 PullToRefreshBase 做下拉刷新的 MVCHelper
 */
public class MVCPullrefshHelper<DATA> extends MVCHelper<DATA> {

    public MVCPullrefshHelper(PullToRefreshBase<? extends View> pullToRefreshView) {
        // The raw RefreshView type is used because the wildcard view type of the parameter cannot
        // be named here.
        super(new RefreshView(pullToRefreshView));
    }

    public MVCPullrefshHelper(PullToRefreshBase<? extends View> pullToRefreshView, ILoadViewFactory.ILoadView loadView, ILoadViewFactory.ILoadMoreView loadMoreView) {
        super(new RefreshView(pullToRefreshView), loadView, loadMoreView);
    }

    private static class RefreshView<V extends View> implements IRefreshView {
        private final PullToRefreshBase<V> mPullToRefreshView;

        RefreshView(PullToRefreshBase<V> pullToRefreshView) {
            mPullToRefreshView = pullToRefreshView;
        }

        @Override
        public void showRefreshing() {
            mPullToRefreshView.setRefreshing();
        }

        @Override
        public void showRefreshComplete() {
            mPullToRefreshView.onRefreshComplete();
        }

        @Override
        public View getSwitchView() {
            return mPullToRefreshView;
        }

        @Override
        public View getContentView() {
            return mPullToRefreshView.getRefreshableView();
        }

        @Override
        public void setOnRefreshListener(final OnRefreshListener onRefreshListener) {
            // Replaces any listener already on the widget. A null MVCHelper listener makes pulls
            // do nothing.
            mPullToRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<V>() {
                @Override
                public void onRefresh(PullToRefreshBase<V> refreshView) {
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                }
            });
        }
    }
}
