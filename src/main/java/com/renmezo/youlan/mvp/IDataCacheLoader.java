/*
 * Returns locally cached data, with isRefresh telling a refresh apart from a page load.
 */
package com.renmezo.youlan.mvp;

/**
 * 负责非网络数据源加载的接口。
 */
public interface IDataCacheLoader<DATA> {
    DATA loadCache(boolean isRefresh);
}
