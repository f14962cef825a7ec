/*
 * Callbacks at the start and end of a refresh, with the end callback receiving the refreshed data.
 */
package com.renmezo.youlan.mvp;

public interface OnRefreshStateChangeListener<DATA> {
    void onStartRefresh(IDataAdapter<DATA> adapter);

    void onEndRefresh(IDataAdapter<DATA> adapter, DATA data);
}
