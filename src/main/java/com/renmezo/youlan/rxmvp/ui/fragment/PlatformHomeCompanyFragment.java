/*
 * Shows the home page list of companies, paged and filtered by city, job labels and sort order,
 * and opens detail, search and publish screens from it. Filter callbacks and the city picker
 * result update the filter fields and restart the pull-to-refresh, whose listener resets paging
 * and calls getCompanys. getCompanys turns those fields into a JSON body for CompanyPresenter. The
 * answer arrives in refreshCompanys, which replaces or extends the list behind the adapter, and in
 * requestCompanysFinally, which stops the matching animation. mIsRefresh and mIndex are shared by
 * all these paths and decide the requested page.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterCompanyData;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.util.ModelUtil;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterCompanyTypeView;
import com.renmezo.youlan.mvp.view.activity.BestJobActivity;
import com.renmezo.youlan.mvp.view.activity.CityPickerActivity;
import com.renmezo.youlan.rxmvp.adapter.CompanyAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.CompanyContract;
import com.renmezo.youlan.rxmvp.data.model.CompanyDataModel;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;
import com.renmezo.youlan.rxmvp.presenter.CompanyPresenter;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.ViewUtils;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 平台首页公司
 */

public class PlatformHomeCompanyFragment extends BaseMvpFragment<CompanyPresenter> implements CompanyContract.View {

    @BindView(R.id.tv_search_company)
    TextView tv_search_company;
    @BindView(R.id.ll_job_no_data)
    LinearLayout mLlJobNoData;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.rl_job_data)
    RelativeLayout mRlJobData;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.flite_view)
    FilterCompanyTypeView fliteView;

    /**
     * When true, the next response replaces the list and page mIndex is requested; when false, the
     * response is appended and page mIndex + 1 is requested.
     */
    private boolean mIsRefresh = true;

    /**
     * 1-based page number. Refresh and every filter change reset it to 1. Load-more increments it
     * once its page has arrived.
     */
    private int mIndex = 1;

    /**
     * Also the load-more threshold: a page with at least this many rows enables load-more.
     */
    private int mPageSize = 20;


    // 头部的筛选栏
    private FilterCompanyData filterData;
    /**
     * Position of the filter panel that is currently open, or -1 when none is open.
     */
    private int filterPosition = -1;
    private String mJobLabel = "";//职位标签
    private String mPublishCity = "全国";//工作城市名
    private String mSort = "1";//排序

    /**
     * 公司列表
     */
    private LinearLayoutManager mLayoutManager;
    private List<CompanyDataModel.CompanyModel> mCompanyDatas;
    private CompanyAdapter mCompanyAdapter;


    public static PlatformHomeCompanyFragment newInstance() {
        PlatformHomeCompanyFragment fragment = new PlatformHomeCompanyFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_company;
    }

    @Override
    protected CompanyPresenter getPresenter() {
        // The presenter receives this fragment as its CompanyContract view.
        return new CompanyPresenter(_mActivity, this);
    }

    /**
     * Reloads from page 1 with the current filters each time the fragment is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mIsRefresh = true;
            mIndex = 1;
            getCompanys();
        }
    }

    /**
     * Sets up the filter bar and pull-to-refresh, then sends the first request with the default
     * filters (city "全国", sort "1", no job label, page 1), then creates the adapter over
     * mCompanyDatas.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initFilterView();
        initRefresh();
        getCompanys();
        initCompanyListAdapter();

    }


    private void initFilterView() {
        filterData = new FilterCompanyData();
        filterData.setSorts(ModelUtil.getCompanySortData());
        fliteView.setFilterData(filterData);
        fliteView.setOnFilterClickListener(new FilterCompanyTypeView.OnFilterClickListener() {
            @Override
            public void onFilterClick(final int position) {
                // Position 0 is the city entry: it closes any open panel and opens the city
                // picker, whose result arrives in onActivityResult; the fast-double-click check
                // keeps a double tap from opening it twice.
                if (position == 0) {
                    fliteView.resetAllStatus();
                    if (!CommonUtils.isFastDoubleClick()) {//防重复点击
                        Intent intent = new Intent(_mActivity, CityPickerActivity.class);
                        startActivityForResult(intent, 233);
                    }
                } else {

                    // Other positions toggle their panel: tapping position 2 opens it and stores
                    // 2, and tapping 2 again closes all panels and sets -1.
                    if (filterPosition == position) {
                        fliteView.resetAllStatus();
                        filterPosition = -1;
                    } else {
                        filterPosition = position;
                        fliteView.showFilterLayout(position);
                    }
                }

            }
        });
        fliteView.setHideChange(new FilterCompanyTypeView.hideChange() {
            @Override
            public void change(boolean ischange) {
                // While the flag is true, pull-to-refresh is enabled and the open-panel record is
                // cleared; while it is false, pull-to-refresh is disabled. Overscroll stays off
                // either way, and mIsRefresh mirrors the flag.
                if (ischange) {
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableOverScroll(false);
                    filterPosition = -1;
                } else {
                    mRefreshLayout.setEnableRefresh(false);
                    mRefreshLayout.setEnableOverScroll(false);
                }
                mIsRefresh = ischange;
            }
        });
        fliteView.setOnItemFeatureClickListener(new FilterCompanyTypeView.OnItemWelfareClickListener() {
            @Override
            public void onItemWelfareClick(List<FilterEntity> jobFeatures) {
                filterPosition = -1;
                // Joins the selected keys with commas, so keys A, B and C give "A,B,C"; an empty
                // selection clears the label, and getCompanys then omits jobLabel.
                if (!jobFeatures.isEmpty()) {
                    mJobLabel = "";
                    for (int index = 0; index < jobFeatures.size(); index++) {
                        FilterEntity data = jobFeatures.get(index);
                        if (index == jobFeatures.size() - 1) {
                            mJobLabel = mJobLabel + data.getKey();
                        } else {
                            mJobLabel = mJobLabel + data.getKey() + ",";
                        }
                    }
                } else {
                    mJobLabel = "";
                }
                //请求数据
                mIndex = 1;
                // startRefresh runs the refresh listener, which resets the page and fetches with
                // the new label.
                mRefreshLayout.startRefresh();
            }
        });
        fliteView.setOnItemSortClickListener(new FilterCompanyTypeView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(FilterEntity sortData) {
                filterPosition = -1;
                Log.d("tag", "onItemSortClick<>" + sortData.getKey() + "onItemSortClick<>" + sortData.getValue());
                // The entry's value, not its key, is what gets sent as the sort parameter.
                mSort = sortData.getValue();
                //请求数据
                mIndex = 1;
                mRefreshLayout.startRefresh();
            }
        });
    }

    private void initCompanyListAdapter() {

        // The adapter is given this same list, so refreshCompanys changes the list in place and
        // then only needs notifyDataSetChanged.
        mCompanyDatas = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mCompanyAdapter = new CompanyAdapter(mRecycler);
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(mLayoutManager);
        mCompanyAdapter.setData(mCompanyDatas);
        mRecycler.setAdapter(mCompanyAdapter);
        mCompanyAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int position) {
                switch (view.getId()) {
                    // Opens screen type 55 with the row's job id, an empty branch id and
                    // "HomePage" as the origin.
                    case R.id.ll_job_detail:
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 55);
                        bundle.putString("jobId", mCompanyAdapter.getData().get(position).getJobId());
                        bundle.putString("branchId", "");
                        bundle.putString("fromWhere", "HomePage");
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        break;
                    // Opens screen type 101 with the row's company id.
                    case R.id.ll_job_more:
                        Bundle bundles = new Bundle();
                        bundles.putInt("type", 101);
                        bundles.putString("companyId", mCompanyDatas.get(position).getCompanyId());
                        PlatformForFragmentActivity.newInstance(_mActivity, bundles);
                        break;
                }
            }
        });
    }

    private void initRefresh() {
        ProgressLayout headView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(mRecycler);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-to-refresh always restarts from page 1 and replaces the list.
                mIsRefresh = true;
                mIndex = 1;
                getCompanys();

            }

            // Load-more leaves mIndex alone: getCompanys asks for mIndex + 1, and refreshCompanys
            // advances mIndex only after that page succeeds, so a failed load-more retries the
            // same page.
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                getCompanys();
            }
        });
    }

    /**
     * true shows the list container and hides the empty-state view; false does the reverse.
     */
    private void setViewViable(boolean isViable) {
        if (isViable) {
            ViewUtils.setViewVisable(mRlJobData);
            ViewUtils.setViewGone(mLlJobNoData);
        } else {
            ViewUtils.setViewGone(mRlJobData);
            ViewUtils.setViewVisable(mLlJobNoData);
        }
    }

    @Override
    public void stopResfrshAndLoadMore() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void refreshJobList(HomeJobDataModel homeJobDataModel) {

    }

    /**
     * Event values checked by refreshData; the same values are also passed to the login and bind
     * check.
     */
    private static final int mToBindBestJOBValue = 444700;//绑定账号进入最佳职位
    private static final int mBestJobValue = 444701;//登录进入最佳职位
    private static final int mBestJobBindValue = 444702;//看登录，看绑定


    @OnClick({R.id.ll_issue, R.id.tv_search_company})
    public void onViewClicked(View view) {
        // Ignores a second tap that follows too quickly.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            // Opens the company search screen, type 103, in PlatformForFragmentActivity.
            case R.id.tv_search_company://点击搜索公司
                Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                intent.putExtra("type", 103);
                startActivity(intent);
                break;

            case R.id.ll_issue://发布职位
                // Screen type 102 opens only when the login and bind check passes.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, 0, 0)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 102);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
                break;

        }
    }

    /**
     * EventBus subscriber: only events carrying 444700 or 444702 act, and they open
     * BestJobActivity once the login and bind check, given 444701 and 444702, passes; any other
     * value is ignored.
     */
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {

        int getmValue = refreshUrl.getmValue();
        if (getmValue == mToBindBestJOBValue || getmValue == mBestJobBindValue) {

            if (IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), mBestJobValue, mBestJobBindValue)) {
                Intent intent = new Intent(getActivity(), BestJobActivity.class);
                startActivity(intent);
            }
        }

    }

    private void getCompanys() {

        // The loading dialog shown here is closed in refreshCompanys.
        CustomProgressDialog.showLoading(_mActivity, "加载中");
        // Stored coordinates are used only when both are non-empty; a missing longitude or
        // latitude drops both from the request.
        String longitude;
        if (AbSharedUtil.getString(_mActivity, "USERLONGITUDE").isEmpty()) {
            longitude = "";
        } else {
            longitude = AbSharedUtil.getString(_mActivity, "USERLONGITUDE");
        }
        String latitude;
        if (AbSharedUtil.getString(_mActivity, "USERLATITUDE").isEmpty()) {
            latitude = "";
        } else {
            latitude = AbSharedUtil.getString(_mActivity, "USERLATITUDE");
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", mPageSize + "");
        // Worked example: after a refresh mIndex is 1, so a load-more sends pageNo 2; once that
        // page succeeds mIndex becomes 2, and the next load-more sends 3.
        map.put("pageNo", (mIsRefresh ? mIndex : mIndex + 1) + "");

        // jobLabel is sent only when a label is selected; publishCity and sort are always sent.
        if (!TextUtils.isEmpty(mJobLabel)) {
            map.put("jobLabel", mJobLabel);
        }
        map.put("publishCity", mPublishCity);
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            map.put("workLongitude", longitude);
            map.put("workLatitudes", latitude);
        }
        map.put("sort", mSort);
        //  把对象转为RequestBody请求  服务器接受以json的形式
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(map).toString());
        getPresenter().requestCompanys(body);
    }

    @Override
    public void refreshCompanys(CompanyDataModel companyDataModel) {
        // The dialog is stopped before the null check so it closes even when the views are gone.
        CustomProgressDialog.stopLoading();
        // The view fields become null after unbinding, so a response that arrives after the view
        // is destroyed is dropped.
        if (mRefreshLayout == null) {
            return;
        }

        if (companyDataModel.isSuccess()) {
            if (companyDataModel.getData() != null) {

                // A refresh clears the old rows before adding the new page; a successful load-more
                // advances mIndex to the page just received.
                if (mIsRefresh) {
                    mRefreshLayout.finishRefreshing();
                    mCompanyDatas.clear();
                } else {
                    mRefreshLayout.finishLoadmore();
                    mIndex++;
                }

                // With the default size, a page of 20 or more rows enables load-more, and a short
                // page such as 7 rows disables it.
                if (companyDataModel.getData().getRows().size() >= mPageSize) {
                    mRefreshLayout.setEnableLoadmore(true);
                } else {
                    mRefreshLayout.setEnableLoadmore(false);
                }

                mCompanyDatas.addAll(companyDataModel.getData().getRows());
                mCompanyAdapter.notifyDataSetChanged();
                // The empty-state view appears whenever the list ends up empty, for example when a
                // refresh returns zero rows.
                setViewViable((mCompanyDatas.size() > 0));

            } else {
                setViewViable(false);
            }

        } else {
            // Error code EX999 sends the user to login with request 99892; any other failure shows
            // the server's message and leaves the current list as it is.
            if (TextUtils.equals(companyDataModel.getCode(), "EX999")) {
                toLogin(_mActivity, 99892);
            } else {
                showToast(companyDataModel.getMessage());
            }
        }

    }

    @Override
    public void requestCompanysFinally() {
        // Same guard as in refreshCompanys, for calls that arrive after the view is gone.
        if (mRefreshLayout == null) {
            return;
        }
        // Stops whichever animation matches the current mode.
        if (mIsRefresh) {
            mRefreshLayout.finishRefreshing();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, including a cancelled picker, leaves the filters unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        // Both the city name and its id must be present; only the name is kept, as the publishCity
        // filter and as the filter bar label.
        if (!TextUtils.isEmpty(data.getStringExtra("picked_city"))
                && !TextUtils.isEmpty(data.getStringExtra("picked_city_id"))) {
            String city = data.getStringExtra("picked_city");
            fliteView.updateAddress(city);
            mPublishCity = city;
            mIsRefresh = true;
            // startRefresh runs the refresh listener, which resets the page and fetches for the
            // new city.
            mRefreshLayout.startRefresh();
        }
    }
}
