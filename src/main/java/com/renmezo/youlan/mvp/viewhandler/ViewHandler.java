package com.renmezo.youlan.mvp.viewhandler;

import android.view.View;

import com.renmezo.youlan.mvp.IDataAdapter;
import com.renmezo.youlan.mvp.ILoadViewFactory;
import com.renmezo.youlan.mvp.MVCHelper;

/**
 * 设置Adapter
 */

public interface ViewHandler {
    /**
     * 设置适配器
     * Handle setting adapter, success or not.
     *
     * @param contentView         contentView
     * @param adapter             data
     * @param loadMoreViewFactory load more view
     * @param listener            click listener
     * @return true: success, false: invalid.
     */
    boolean handleSetAdapter(View contentView, IDataAdapter<?>adapter, ILoadViewFactory.ILoadMoreView loadMoreViewFactory, View.OnClickListener listener);

    /**
     * Set ScrollBottomListener.
     *
     * @param contentView            contentView
     * @param onScrollBottomListener onScrollBottomListener
     */
    void setOnScrollBottomListener(View contentView, MVCHelper.OnScrollBottomListener onScrollBottomListener);
}
