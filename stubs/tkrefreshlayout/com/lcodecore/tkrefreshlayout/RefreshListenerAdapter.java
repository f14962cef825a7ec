// Stand-in for tkrefreshlayout's RefreshListenerAdapter: what a TwinklingRefreshLayout calls when it starts to
// refresh (pulled down, or startRefresh) and to load more (pulled up at the end of its content).
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
