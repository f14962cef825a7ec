/*
 * Callbacks around a page load, given the adapter and, at the end, the loaded data.
 */
package com.renmezo.youlan.mvp;

public interface OnLoadMoreStateChangeListener<DATA> {
    void onStartLoadMore(IDataAdapter<DATA> adapter);

    void onEndLoadMore(IDataAdapter<DATA> adapter, DATA data);
}
