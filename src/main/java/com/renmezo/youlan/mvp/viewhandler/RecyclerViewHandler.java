/*
 * Connects a RecyclerView to the paging helper: the load-more view is set up with an adder that
 * inflates its layout against the list but attaches it nowhere, the adapter is set, and false
 * reports that no footer exists. The bottom is reported each time scrolling settles and the list
 * cannot move further down.
 */
package com.renmezo.youlan.mvp.viewhandler;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.mvp.IDataAdapter;
import com.renmezo.youlan.mvp.ILoadViewFactory;
import com.renmezo.youlan.mvp.MVCHelper;

/**
 * RecyclerView: 适配器须是RecyclerView.Adapter; 列表无footer位置, 加载更多视图只创建不显示
 */
public class RecyclerViewHandler implements ViewHandler {

    @Override
    public boolean handleSetAdapter(View contentView, IDataAdapter<?> adapter, ILoadViewFactory.ILoadMoreView loadMoreView, View.OnClickListener listener) {
        final RecyclerView recyclerView = (RecyclerView) contentView;
        if (loadMoreView != null) {
            loadMoreView.init(new ILoadViewFactory.FootViewAdder() {
                @Override
                public View addFootView(int layoutId) {
                    // attachToRoot is false and the view is returned unattached; the RecyclerView
                    // only supplies layout params for the inflation.
                    return LayoutInflater.from(recyclerView.getContext()).inflate(layoutId, recyclerView, false);
                }
            }, listener);
        }
        // An adapter that is not a RecyclerView.Adapter fails this cast with a ClassCastException.
        recyclerView.setAdapter((RecyclerView.Adapter) adapter);
        return false;
    }

    @Override
    public void setOnScrollBottomListener(View contentView, final MVCHelper.OnScrollBottomListener onScrollBottomListener) {
        ((RecyclerView) contentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) is false at the bottom edge; a list shorter than the
                // screen also gives false, but the check runs only after a scroll settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    onScrollBottomListener.onScorllBootom();
                }
            }
        });
    }
}
