/*
 * Adapts a PtrFrameLayout to IRefreshView for MVCHelper. The refresh state maps to autoRefresh and
 * refreshComplete, and pulls reach MVCHelper's listener through a PtrHandler. The content view is
 * the first child that is not the frame's header view.
 */
package com.renmezo.youlan.mvp.recyclerview;

import android.view.View;

import com.renmezo.youlan.mvp.ILoadViewFactory;
import com.renmezo.youlan.mvp.IRefreshView;
import com.renmezo.youlan.mvp.MVCHelper;
import com.renmezo.youlan.ptr.PtrFrameLayout;
import com.renmezo.youlan.ptr.PtrHandler;

/**
 * 用下拉刷新容器 PtrFrameLayout 做刷新的 MVCHelper
 */
public class MVCUltraHelper<DATA> extends MVCHelper<DATA> {

    public MVCUltraHelper(PtrFrameLayout ptrFrameLayout) {
        super(new RefreshView(ptrFrameLayout));
    }

    public MVCUltraHelper(PtrFrameLayout ptrFrameLayout, ILoadViewFactory.ILoadView loadView, ILoadViewFactory.ILoadMoreView loadMoreView) {
        super(new RefreshView(ptrFrameLayout), loadView, loadMoreView);
    }

    private static class RefreshView implements IRefreshView {
        private final PtrFrameLayout mPtrFrame;

        RefreshView(PtrFrameLayout ptrFrame) {
            mPtrFrame = ptrFrame;
        }

        @Override
        public void showRefreshing() {
            mPtrFrame.autoRefresh();
        }

        @Override
        public void showRefreshComplete() {
            mPtrFrame.refreshComplete();
        }

        @Override
        public View getSwitchView() {
            return mPtrFrame;
        }

        @Override
        public View getContentView() {
            for (int i = 0; i < mPtrFrame.getChildCount(); i++) {
                // Returns null when the frame holds only its header.
                if (mPtrFrame.getChildAt(i) != mPtrFrame.getHeaderView()) {
                    return mPtrFrame.getChildAt(i);
                }
            }
            return null;
        }

        @Override
        public void setOnRefreshListener(final OnRefreshListener onRefreshListener) {
            // Installs the handler that decides whether a pull may start and forwards the start to
            // MVCHelper's listener, replacing any earlier handler.
            mPtrFrame.setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // A pull starts a refresh only when the content cannot scroll further up, that
                    // is, when it is already at its top. With no content view, the pull is always
                    // allowed.
                    return content == null || !content.canScrollVertically(-1);
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                }
            });
        }
    }
}
