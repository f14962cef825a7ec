/*
 * Contract for a data source that loads in pages. Each refresh or loadMore call returns a
 * RequestHandle for its request, and hasMore reports whether another page remains.
 */
package com.renmezo.youlan.mvp;

/**
 * 异步分次加载数据源适配 ，refresh和loadMore的调用可以是同步，也可以是异步的(通过ResponseSender)，
 * 这为其提供了灵活性，使其既可以适配同步的数据加载（如从数据库加载） ，也可以适配异步的数据加载(如从网络加载)。
 */
public interface  IAsyncDataSource<DATA> {
    RequestHandle refresh(ResponseSender<DATA> dataSender) throws Exception;

    RequestHandle loadMore(ResponseSender<DATA> dataSender) throws Exception;

    boolean hasMore();
}
