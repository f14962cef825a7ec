/*
 * Blocking form of IAsyncDataSource, where refresh and loadMore return the loaded data directly.
 */
package com.renmezo.youlan.mvp;

/**
 * 分次加载数据源适配 ，该接口应该同步进行数据加载（在异步线程中执行），在刷新或加载完毕后应返回加载的数据。
 */
public interface IDataSource<DATA> {
    DATA refresh() throws Exception;

    DATA loadMore() throws Exception;

    boolean hasMore();
}
