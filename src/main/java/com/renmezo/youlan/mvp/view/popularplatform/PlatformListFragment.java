/*
 * Subclasses supply the list specifics, and this class owns the paging flow. onCreateView finds
 * the views and sets up the title bar. onLazyInitView wires the adapter, item clicks, header and
 * refresh listener, then starts the first refresh. Each refresh or load-more sets mIsRefresh and
 * mIndex before requestList builds the query and runs a JoneBaseRequestTask. The task's callback
 * either replaces or appends the data, updates the empty view and load-more switch, or rolls
 * mIndex back when a load-more fails.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 本包里列表页的共同部分：标题栏、下拉刷新、分页加载（pageNo/pageSize）、空数据提示。
 * 子类给出标题、列表地址、adapter、返回结构和点击。
 */
public abstract class PlatformListFragment<T> extends BaseFragment {

    /** 列表接口的返回：status/msg 和 data 数组 */
    protected static class ListResult<T> {
        /**
         * data may come back null; requestList treats that as an empty page.
         */
        String status;
        String msg;
        List<T> data;
    }

    /**
     * Sent as the page size and compared with each page's item count; a page of 19 or fewer items
     * turns load-more off.
     */
    protected static final int pageSize = 20;

    protected TextView mTvTitle;
    protected TwinklingRefreshLayout mRefreshLayout;
    protected RecyclerView mRecycler;
    protected FrameLayout mFlListHead;
    protected View mLlEmpty;
    protected BGARecyclerViewAdapter<T> mAdapter;

    /**
     * 1-based number of the page last requested. It is set to 1 on refresh, raised before a
     * load-more, and lowered again if that load-more fails.
     */
    private int mIndex = 1;
    /**
     * Decides between set and append and whether a failure rolls mIndex back. One flag serves both
     * kinds of request, so it reflects whichever request started last.
     */
    private boolean mIsRefresh = true;

    protected abstract String getTitle();

    protected abstract BGARecyclerViewAdapter<T> createAdapter(RecyclerView recyclerView);

    /** 不带分页参数的列表地址 */
    protected abstract String getListUrl();

    /**
     * The returned class is cast unchecked to Class<ListResult<T>> when the task is built, so it
     * must describe the actual response.
     */
    protected abstract Class<? extends ListResult<T>> getResultClass();

    /**
     * Receives the adapter item at the clicked position; fast repeat clicks are filtered out
     * before this is called.
     */
    protected void onItemClick(T item, int position) {
    }

    /** 子类添加自己的查询参数 */
    protected void appendParams(Uri.Builder builder) {
    }

    /** 页码参数名：职位接口用 pageNumber */
    protected String pageParam() {
        return "pageNo";
    }

    /** 作为分页标签里的页面时没有自己的标题栏 */
    protected boolean hasTitleBar() {
        return true;
    }

    /** 列表上方的内容（筛选条等），默认没有 */
    protected void initHead(FrameLayout head) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_platform_list, container, false);
        mTvTitle = view.findViewById(R.id.tv_title);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRecycler = view.findViewById(R.id.recycler);
        mFlListHead = view.findViewById(R.id.fl_list_head);
        mLlEmpty = view.findViewById(R.id.ll_empty);
        mTvTitle.setText(getTitle());
        // Only the bar's visibility depends on hasTitleBar; the title text and back listener are
        // set either way.
        view.findViewById(R.id.rl_title_bar).setVisibility(hasTitleBar() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The adapter, header and listeners are set up on the first lazy init, after onCreateView
        // has found the views that createAdapter and initHead use.
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        mAdapter = createAdapter(mRecycler);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (!CommonUtils.isFastDoubleClick()) {
                    onItemClick(mAdapter.getItem(position), position);
                }
            }
        });
        initHead(mFlListHead);
        mRefreshLayout.setTargetView(mRecycler);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mIsRefresh = true;
                // A refresh resets to page 1, so the next load-more asks for page 2.
                mIndex = 1;
                requestList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                // Raised before the request so the query carries the next page. Going from 2 to 3,
                // a failed page 3 drops it back to 2 in onPostExecute.
                mIndex++;
                requestList();
            }
        });
        // Nothing else sends the first request: it comes from onRefresh, which this refresh start
        // triggers.
        mRefreshLayout.startRefresh();
    }

    /** 条件变了，从第一页重新拉 */
    protected void reload() {
        // Does nothing before onCreateView has found the refresh layout.
        if (mRefreshLayout != null) {
            mRefreshLayout.startRefresh();
        }
    }

    private String requestTag() {
        return getClass().getSimpleName();
    }

    private void requestList() {
        Uri.Builder builder = Uri.parse(getListUrl()).buildUpon();
        // The order is common parameters, then the subclass's own from appendParams, then the page
        // number under pageParam's name and the page size.
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        appendParams(builder);
        builder.appendQueryParameter(pageParam(), String.valueOf(mIndex));
        builder.appendQueryParameter("pageSize", String.valueOf(pageSize));
        TaskHelper<ListResult<T>, String> task = new TaskHelper<>();
        // The tag is the concrete subclass's simple name, the same one onDestroyView passes to
        // MyVolley.cancleQueue.
        task.setTask(new JoneBaseRequestTask<ListResult<T>>(_mActivity, builder, requestTag(), 0, (Class<ListResult<T>>) getResultClass()));
        task.setCallback(new Callback<ListResult<T>, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, ListResult<T> result, String s) {
                if (mRefreshLayout == null) {
                    return;
                }
                // Both spinners are stopped, whichever kind of request finished, before the result
                // code is checked.
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
                if (code != Code.SUCESS) {
                    // 这一页没拿到，下次上拉还拉这一页
                    if (!mIsRefresh) {
                        mIndex--;
                    }
                    // A failed refresh leaves mIndex at 1 and keeps the current list and the
                    // current load-more setting.
                    ToastUtil(Res.getString(R.string.nrtwork_erro));
                    return;
                }
                // A missing result or data array counts as an empty page rather than a failure.
                List<T> data = result == null || result.data == null ? new ArrayList<T>() : result.data;
                if (mIsRefresh) {
                    mAdapter.setData(data);
                } else {
                    mAdapter.addMoreData(data);
                }
                // Checks the adapter's total after set or append, so an empty load-more page does
                // not show the empty view when earlier pages had items.
                mLlEmpty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                // 不满一页说明没有更多了
                mRefreshLayout.setEnableLoadmore(data.size() >= pageSize);
            }
        });
        task.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passes the tag requestList gives its tasks, so this subclass's list requests are the
        // ones named when the view goes away.
        MyVolley.cancleQueue(requestTag());
    }
}
