/*
 * Runs a paged keyword job search. The keyword comes from the creation argument or the keyboard's
 * search action, and search() resets the list and starts the refresh animation. The refresh
 * listener then builds the JSON request in getJobs and hands it to the presenter. The answer
 * arrives in refreshJobList, which fills mJobDatas, the list the adapter shows, and enables
 * load-more only after a full page. pageIndex and isRefresh are set before each request and read
 * when the answer returns.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.rxmvp.adapter.JobAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.PlatformSearchJobListContract;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;
import com.renmezo.youlan.rxmvp.presenter.PlatformSearchJobListPresenter;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.ParamUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 职位搜索: 按关键词分页搜职位, 点结果进职位详情
 */
public class PlatformJobSearchingFragment extends BaseMvpFragment<PlatformSearchJobListPresenter> implements PlatformSearchJobListContract.View, View.OnClickListener {

    /**
     * Rows requested per page. A response with at least this many rows enables load-more, for
     * example 20 rows turns it on and 13 turns it off.
     */
    private static final int mDefaultPageSize = 20;
    private EditText et_search;
    private ImageView iv_search_clear;
    private TwinklingRefreshLayout refreshLayout_result;
    private RecyclerView recycler_result_job;
    private View ll_empty_result;
    private JobAdapter mJobAdapter;
    /**
     * The adapter is given this same list. Later updates change it in place and only call
     * notifyDataSetChanged, so reassigning it would leave the adapter showing a stale list.
     */
    private List<HomeJobDataModel.HomeJobModel> mJobDatas = new ArrayList<>();
    private String searchCondition;
    private int pageIndex = 1;
    /**
     * Set just before each request and read in refreshJobList. When true, the old rows are cleared
     * before the new page is appended.
     */
    private boolean isRefresh;

    public static PlatformJobSearchingFragment newInstance(String searchStr) {
        Bundle args = new Bundle();
        args.putString("searchStr", searchStr);
        PlatformJobSearchingFragment fragment = new PlatformJobSearchingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platform_job_searching;
    }

    @Override
    protected PlatformSearchJobListPresenter getPresenter() {
        return new PlatformSearchJobListPresenter(_mActivity, this);
    }

    @Override
    public void initView(View rootView) {
        et_search = rootView.findViewById(R.id.et_search);
        iv_search_clear = rootView.findViewById(R.id.iv_search_clear);
        refreshLayout_result = rootView.findViewById(R.id.refreshLayout_result);
        recycler_result_job = rootView.findViewById(R.id.recycler_result_job);
        ll_empty_result = rootView.findViewById(R.id.ll_empty_result);
        rootView.findViewById(R.id.fl_close).setOnClickListener(this);
        rootView.findViewById(R.id.tv_cancle).setOnClickListener(this);
        iv_search_clear.setOnClickListener(this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Built here, after initView has found the views. The city name is read once at this point
        // and passed to the adapter.
        mJobAdapter = new JobAdapter(recycler_result_job, 0, 0, ParamUtils.getCityName());
        recycler_result_job.setLayoutManager(new LinearLayoutManager(_mActivity));
        mJobAdapter.setData(mJobDatas);
        recycler_result_job.setAdapter(mJobAdapter);
        mJobAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(android.view.ViewGroup parent, View itemView, int position) {
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // The position indexes mJobDatas directly, which matches because the adapter shows
                // this same list. The detail screen opens with type 55, the job id, the work city
                // code as branchId, and the tag JobSearch.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 55);
                bundle.putString("jobId", mJobDatas.get(position).getId());
                bundle.putString("branchId", mJobDatas.get(position).getWorkCityCode());
                bundle.putString("fromWhere", "JobSearch");
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            }
        });
        // Load-more stays off until refreshJobList sees a full page.
        refreshLayout_result.setEnableLoadmore(false);
        refreshLayout_result.setTargetView(recycler_result_job);
        refreshLayout_result.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull or startRefresh restarts at page 1 and marks the answer as a replacement.
                pageIndex = 1;
                isRefresh = true;
                getJobs();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more moves to the next page and marks the answer as an append, for example
                // page 2 after the first page of 20.
                pageIndex++;
                isRefresh = false;
                getJobs();
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(et_search.getText().toString())) {
                    search(et_search.getText().toString());
                }
                // Returning false leaves the key event to the editor's default handling. Empty
                // text starts no search.
                return false;
            }
        });
        // newInstance always stores this key. A blank value leaves the screen waiting for typed
        // input.
        String searchStr = getArguments().getString("searchStr");
        if (!TextUtils.isEmpty(searchStr)) {
            et_search.setText(searchStr);
            search(searchStr);
        }
    }

    private void search(String text) {
        // Spaces are removed before sending, so "java dev" becomes "javadev". Only the plain space
        // character is stripped.
        searchCondition = text.replaceAll(" ", "");
        iv_search_clear.setVisibility(View.VISIBLE);
        hideSoftInput();
        // The screen is emptied immediately. No request is sent here; it comes from onRefresh,
        // which startRefresh triggers.
        mJobDatas.clear();
        mJobAdapter.setData(mJobDatas);
        refreshLayout_result.setVisibility(View.VISIBLE);
        refreshLayout_result.startRefresh();
    }

    private void getJobs() {
        Map<String, String> map = new HashMap<>();
        map.put("keyWord", searchCondition);
        map.put("publishCity", ParamUtils.getCityName());
        // The coordinates come from stored preferences under USERLATITUDE and USERLONGITUDE. Every
        // value, page numbers included, goes into the JSON as a string.
        map.put("workLatitudes", AbSharedUtil.getString(_mActivity, "USERLATITUDE"));
        map.put("workLongitude", AbSharedUtil.getString(_mActivity, "USERLONGITUDE"));
        map.put("sort", "1");
        map.put("pageNo", "" + pageIndex);
        map.put("pageSize", "" + mDefaultPageSize);
        getPresenter().getJobList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString()));
    }

    @Override
    public void refreshJobList(HomeJobDataModel data) {
        // The animations are stopped first, so they end on every path, including the error
        // branches.
        stopResfrshAndLoadMore();
        if (data.isSuccess() && data.getData() != null && data.getData().getRows() != null) {
            if (isRefresh) {
                mJobDatas.clear();
            }
            mJobDatas.addAll(data.getData().getRows());
            // With pageSize 20, a page of 20 rows enables load-more, while a page of 7 disables it
            // and ends paging.
            refreshLayout_result.setEnableLoadmore(data.getData().getRows().size() >= mDefaultPageSize);
            mJobAdapter.notifyDataSetChanged();
        } else if (TextUtils.equals(data.getCode(), "EX999")) {
            toLogin(_mActivity, 99891);
        } else {
            showToast(data.getMessage());
        }
        // This runs on every answer, so a failed first search, after search() has cleared the
        // list, shows the empty view.
        ll_empty_result.setVisibility(mJobDatas.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void stopResfrshAndLoadMore() {
        // The null check keeps a call that arrives before initView has found the layout from
        // throwing.
        if (refreshLayout_result != null) {
            refreshLayout_result.finishRefreshing();
            refreshLayout_result.finishLoadmore();
        }
    }

    @Override
    public void onClick(View view) {
        // The analytics hook runs before the double-click guard, so it also sees clicks that are
        // then dropped.
        VdsAgent.onClick(this, view);
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.fl_close) {
            _mActivity.finish();
        } else if (id == R.id.tv_cancle) {
            // Cancel with an empty box leaves the screen. With text it clears the box and hides
            // the results, but keeps searchCondition and the loaded rows.
            if (TextUtils.isEmpty(et_search.getText())) {
                _mActivity.finish();
            } else {
                et_search.setText("");
                refreshLayout_result.setVisibility(View.GONE);
                iv_search_clear.setVisibility(View.GONE);
            }
        } else if (id == R.id.iv_search_clear) {
            // Unlike cancel, the clear icon leaves the results list visible.
            et_search.setText("");
            iv_search_clear.setVisibility(View.GONE);
        }
    }

    /**
     * 登录回来后重新搜索
     */
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // The search repeats only when one has already been made and the layout exists.
        // startRefresh goes back to page 1 through onRefresh.
        if (refreshUrl.getmValue() == 99891 && !TextUtils.isEmpty(searchCondition) && refreshLayout_result != null) {
            refreshLayout_result.startRefresh();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil(message);
    }
}
