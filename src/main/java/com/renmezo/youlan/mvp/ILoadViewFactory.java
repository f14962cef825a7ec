/*
 * Defines how MVCHelper gets its loading views: one factory builds a footer that shows the paging
 * state and a full-page view that takes the place of the content. The shown implementations need
 * init before any show or restore call, because init is where they get their views and click
 * listeners.
 */
package com.renmezo.youlan.mvp;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 列表加载状态视图的工厂: 整页的加载/失败/空视图, 以及列表底部的加载更多视图
 */
public interface ILoadViewFactory {

    /**
     * Called once per MVCHelper built with the global factory; each call should return a new
     * instance.
     */
    ILoadMoreView madeLoadMoreView();

    /**
     * Same as above: one new full-page view per helper.
     */
    ILoadView madeLoadView();

    /**
     * 列表底部"加载更多"视图
     */
    interface ILoadMoreView {
        /**
         * footViewHolder用来把底部视图加到列表上, onClickRefreshListener点击后加载更多
         */
        void init(FootViewAdder footViewHolder, OnClickListener onClickRefreshListener);

        /**
         * Idle state, where a tap loads the next page.
         */
        void showNormal();

        /**
         * Shown when the data source reports no further pages.
         */
        void showNomore();

        void showLoading();

        /**
         * Shown after a failed page load; the shown implementations let a tap retry.
         */
        void showFail(Exception e);

        /**
         * Hides the footer completely.
         */
        void showNoview();
    }

    /**
     * 整页的加载中、失败、空数据视图, restore恢复显示内容
     */
    interface ILoadView {
        /**
         * switchView是被切换的内容视图, onClickRefreshListener点击后重新刷新
         */
        void init(View switchView, OnClickListener onClickRefreshListener);

        /**
         * Shown while the first page is loading into an empty list.
         */
        void showLoading();

        void showFail(Exception e);

        void showEmpty();

        /**
         * 已有数据时的失败提示
         */
        void tipFail(Exception e);

        /**
         * Puts the content view back after loading, failure or empty state.
         */
        void restore();
    }

    interface FootViewAdder {
        /**
         * 按布局id创建底部视图并加到列表上, 返回创建的视图
         */
        View addFootView(int layoutId);
    }
}
