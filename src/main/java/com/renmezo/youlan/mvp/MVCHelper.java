/*
 * Drives a pull-to-refresh list: it starts requests on a data source, passes the results to an
 * adapter, and switches the full-page and footer loading views to match. refresh and loadMore each
 * number their request from requestId and give the data source a Sender carrying that number. Each
 * Sender moves its callback onto the main thread and drops it if requestId has changed since, so
 * only the newest request can update the list, the views, isLoading or hasMoreData. setDataSource
 * and setAdapter must both be called before refresh or loadMore do anything.
 */
package com.renmezo.youlan.mvp;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.imp.FindLoadMoreView;
import com.renmezo.youlan.mvp.imp.FindLoadView;
import com.renmezo.youlan.mvp.viewhandler.ListViewHandler;
import com.renmezo.youlan.mvp.viewhandler.RecyclerViewHandler;
import com.renmezo.youlan.mvp.viewhandler.ViewHandler;
import com.renmezo.youlan.util.Res;

/**
 * 下拉刷新、加载更多的列表控制: 从数据源取数据交给适配器, 并按结果切换加载视图.
 * 刷新时列表为空显示整页加载视图, 否则显示下拉刷新; 滑到底部自动加载更多.
 */
public class MVCHelper<DATA> {

    /** 未设置全局工厂时的默认加载视图: 加载中、失败重试、"暂无内容", 列表底部加载更多和"没有更多了" */
    private static ILoadViewFactory loadViewFactory = new ILoadViewFactory() {
        // Default footer; the string passed in is the same resource that BasicLoadMoreView shows
        // as its no-more text.
        @Override
        public ILoadMoreView madeLoadMoreView() {
            return new FindLoadMoreView(Res.getString(R.string.basic_load_nomore));
        }

        @Override
        public ILoadView madeLoadView() {
            return new FindLoadView(Res.getString(R.string.find_content_empty), false);
        }
    };

    /**
     * 设置全局默认的加载视图工厂, 构造时未传加载视图的MVCHelper使用它
     */
    public static void setLoadViewFractory(ILoadViewFactory factory) {
        // Only affects helpers built later with the one-argument constructor, which reads this
        // field at construction time; existing helpers keep their views.
        loadViewFactory = factory;
    }

    /**
     * Bound to the main looper so results sent from background threads are applied on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IRefreshView refreshView;
    private final View contentView;
    private final ILoadViewFactory.ILoadView mLoadView;
    private final ILoadViewFactory.ILoadMoreView mLoadMoreView;
    private IAsyncDataSource<DATA> dataSource;
    private IDataAdapter<DATA> dataAdapter;
    /**
     * Handle of the request in flight, kept so cancle can abort it; cleared when that request's
     * result arrives.
     */
    private RequestHandle requestHandle;
    /** 每次请求加一, 被取消的旧请求晚到的结果据此丢弃 */
    private int requestId;
    /**
     * True from when a request starts until its result is applied or it is cancelled; loadMore and
     * the scroll-bottom listener check it so only one load runs at a time.
     */
    private boolean isLoading;
    /**
     * Copied from dataSource.hasMore after each successful result; the scroll listener reads it to
     * stop auto-loading after the last page.
     */
    private boolean hasMoreData = true;

    public MVCHelper(IRefreshView refreshView) {
        // Builds both loading views from whatever global factory is set when this runs.
        this(refreshView, loadViewFactory.madeLoadView(), loadViewFactory.madeLoadMoreView());
    }

    public MVCHelper(IRefreshView refreshView, ILoadViewFactory.ILoadView loadView, ILoadViewFactory.ILoadMoreView loadMoreView) {
        this.refreshView = refreshView;
        // The content view is read once, so setAdapter later uses this view to choose the handler.
        this.contentView = refreshView.getContentView();
        this.mLoadView = loadView;
        this.mLoadMoreView = loadMoreView;
        // A pull gesture and the full-page retry click both go through refresh, which cancels
        // whatever is loading.
        refreshView.setOnRefreshListener(new IRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mLoadView.init(refreshView.getSwitchView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    public void setDataSource(IAsyncDataSource<DATA> dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * 按内容视图的类型(ListView/GridView或RecyclerView)设置适配器
     */
    public void setAdapter(IDataAdapter<DATA> adapter) {
        // Any content view that is not a RecyclerView gets the ListView handler.
        ViewHandler viewHandler = contentView instanceof RecyclerView ? new RecyclerViewHandler() : new ListViewHandler();
        setAdapter(adapter, viewHandler);
    }

    public void setAdapter(IDataAdapter<DATA> adapter, ViewHandler viewHandler) {
        this.dataAdapter = adapter;
        // A tap on the footer calls loadMore, which does nothing while a request is running.
        viewHandler.handleSetAdapter(contentView, adapter, mLoadMoreView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        viewHandler.setOnScrollBottomListener(contentView, new OnScrollBottomListener() {
            @Override
            public void onScorllBootom() {
                // Auto-load on reaching the bottom only when the last result reported more pages
                // and nothing is loading.
                if (hasMoreData && !isLoading) {
                    loadMore();
                }
            }
        });
    }

    public void refresh() {
        // Returns without changing any view until both setDataSource and setAdapter have been
        // called.
        if (dataSource == null || dataAdapter == null) {
            return;
        }
        // cancle increments requestId, so any earlier Sender becomes stale. Example: requestId is
        // 3, cancle makes it 4 and the next line makes it 5, so this request has id 5 and a late
        // result from request 3 is dropped.
        cancle();
        final int id = ++requestId;
        isLoading = true;
        // An empty list gets the full-page loading view, while a list that already has data keeps
        // showing and only gets the pull-to-refresh indicator.
        if (dataAdapter.isEmpty()) {
            mLoadView.showLoading();
        } else {
            refreshView.showRefreshing();
        }
        try {
            // If the data source throws while starting the request, the error goes through the
            // same Sender path, so the view states still settle.
            requestHandle = dataSource.refresh(new Sender(id, true));
        } catch (Exception e) {
            new Sender(id, true).sendError(e);
        }
    }

    public void loadMore() {
        // Unlike refresh, this does not cancel: it is skipped while any request, refresh included,
        // is in flight.
        if (dataSource == null || dataAdapter == null || isLoading) {
            return;
        }
        // No cancle here, so requestId goes up by one; the number alone is enough to drop results
        // from older requests.
        final int id = ++requestId;
        isLoading = true;
        if (mLoadMoreView != null) {
            mLoadMoreView.showLoading();
        }
        try {
            requestHandle = dataSource.loadMore(new Sender(id, false));
        } catch (Exception e) {
            new Sender(id, false).sendError(e);
        }
    }

    /**
     * 取消进行中的请求
     */
    public void cancle() {
        // Even without a handle to cancel, incrementing requestId makes every outstanding Sender
        // ignore its result.
        requestId++;
        // Clearing the flag lets a new load start right away, without waiting for the cancelled
        // request to answer.
        isLoading = false;
        if (requestHandle != null) {
            requestHandle.cancle();
            requestHandle = null;
        }
    }

    /**
     * 页面销毁时调用: 取消进行中的请求
     */
    public void destory() {
        cancle();
    }

    private class Sender implements ResponseSender<DATA> {
        private final int id;
        private final boolean isRefresh;

        Sender(int id, boolean isRefresh) {
            this.id = id;
            this.isRefresh = isRefresh;
        }

        @Override
        public void sendData(final DATA data) {
            post(new Runnable() {
                @Override
                public void run() {
                    // A result from a request that was cancelled or replaced is dropped without
                    // touching any state.
                    if (id != requestId) {
                        return;
                    }
                    isLoading = false;
                    requestHandle = null;
                    if (isRefresh) {
                        refreshView.showRefreshComplete();
                    }
                    // A null result still ends loading and updates the empty and footer views;
                    // only the adapter is left unchanged.
                    if (data != null) {
                        dataAdapter.notifyDataChanged(data, isRefresh);
                    }
                    // Checked after the adapter update, so the empty view reflects the data just
                    // applied.
                    if (dataAdapter.isEmpty()) {
                        mLoadView.showEmpty();
                    } else {
                        mLoadView.restore();
                    }
                    // Read after the data is applied, so a data source can update its page state
                    // in the response callback before calling sendData.
                    hasMoreData = dataSource.hasMore();
                    if (mLoadMoreView != null) {
                        if (hasMoreData) {
                            mLoadMoreView.showNormal();
                        } else {
                            mLoadMoreView.showNomore();
                        }
                    }
                }
            });
        }

        @Override
        public void sendError(final Exception e) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (id != requestId) {
                        return;
                    }
                    isLoading = false;
                    requestHandle = null;
                    // The full-page views are only touched for a refresh; a failed loadMore only
                    // changes the footer.
                    if (isRefresh) {
                        refreshView.showRefreshComplete();
                        // 有数据时只提示, 不覆盖已显示的列表
                        if (dataAdapter.isEmpty()) {
                            mLoadView.showFail(e);
                        } else {
                            mLoadView.tipFail(e);
                        }
                    } else if (mLoadMoreView != null) {
                        mLoadMoreView.showFail(e);
                    }
                }
            });
        }
    }

    private void post(Runnable runnable) {
        // On the main thread the runnable runs at once, so a data source that answers
        // synchronously has its result applied before refresh or loadMore returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /**
     * 列表滑到底部的回调
     */
    public interface OnScrollBottomListener {
        /**
         * Called by the ViewHandler's scroll listener when the list reaches its end.
         */
        void onScorllBootom();
    }
}
