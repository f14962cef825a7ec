/*
 * Contract for a refresh widget that shows and ends the refreshing state, exposes its switch and
 * content views, and reports refresh requests through OnRefreshListener.
 */
package com.renmezo.youlan.mvp;

import android.view.View;

public interface IRefreshView{

    void showRefreshing();

    void showRefreshComplete();

    View getSwitchView();

    View getContentView();

    void setOnRefreshListener(OnRefreshListener onRefreshListener);

    interface OnRefreshListener{
        void onRefresh();
    }
}
