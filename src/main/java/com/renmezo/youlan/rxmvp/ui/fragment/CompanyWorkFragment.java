/*
 * Shows one company's open jobs as a paged, pull-to-refresh list and opens a job's detail screen
 * when a row is tapped. onLazyInitView reads the company id, sets up the refresh layout and the
 * list adapter, and the startRefresh call then triggers the first load. Each pull or
 * scroll-to-bottom sets mIsRefresh and the page number mIndex, and getJobList sends those along
 * with fixed filters to the presenter as a JSON body. The presenter answers through
 * refreshJobList, which uses the shared mIsRefresh flag to replace or append rows, turn load-more
 * on or off, and switch between the list and the empty view.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.adapter.JobAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.CompanyContract;
import com.renmezo.youlan.rxmvp.data.model.CompanyDataModel;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;
import com.renmezo.youlan.rxmvp.presenter.CompanyPresenter;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.UserBehaviorHabitsUtil;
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

import org.json.JSONObject;

/**
 * 公司所有在招的职位
 *
 */
public class CompanyWorkFragment extends BaseMvpFragment<CompanyPresenter> implements CompanyContract.View {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout twinkling_refreshlayout;
    //职位列表数据
    private int mIndex = 1;
    /**
     * A reply with fewer rows than this means the last page has been reached, and load-more is
     * disabled.
     */
    private final int mPageSize = 20;
    private List<HomeJobDataModel.HomeJobModel> mJobListData;
    private JobAdapter mJobDataAdapter;
    /**
     * True for a pull-to-refresh request and false for load-more; refreshJobList reads it to
     * decide between replacing and appending rows.
     */
    private boolean mIsRefresh;
    /**
     * Nothing in this class assigns these filters, so every request sends empty strings and sort
     * "0".
     */
    private String mJobFeature = "", mIsWeekSalary = "", mWorkType = "", mLable = "", mJobType = "", mEducation = "", mSalary = "", mOderType = "0";
    private String mCompanyID;
    @BindView(R.id.ll_job_no_data)
    LinearLayout mLlJobNoData;
    @BindView(R.id.rl_job_data)
    RelativeLayout mRlJobData;
    @BindView(R.id.rl_back)
    RelativeLayout mLlBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;


    /**
     * The arguments must carry a "companyId" string, which onLazyInitView reads and every job
     * request sends.
     */
    public static CompanyWorkFragment newInstance(Bundle args) {
        CompanyWorkFragment fragment = new CompanyWorkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showToast(String content) {
        ToastUtil(content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_work;
    }

    @Override
    protected CompanyPresenter getPresenter() {
        // The presenter gets the host activity and this view, and calls back into the
        // CompanyContract.View methods below.
        return new CompanyPresenter(_mActivity, this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The company id has to be read before initRefresh, because initRefresh starts the first
        // request, and that request includes it.
        mCompanyID = getArguments().getString("companyId");
        initRefresh();
        initJobListAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(mLayoutManager);
        // The adapter is the instance created in initJobListAdapter, so row taps and
        // refreshJobList work on the same object.
        mRecycler.setAdapter(mJobDataAdapter);
    }

    @Override
    public void refreshCompanys(CompanyDataModel companyDataModel) {

    }

    @Override
    public void requestCompanysFinally() {

    }

    /**
     * 职位列表适配器
     */
    private void initJobListAdapter() {
        mJobListData = new ArrayList<>();
        mJobDataAdapter = new JobAdapter(mRecycler, 0, 0, "");
        mJobDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
                // Guards against a negative position before it is used to index the adapter data.
                if (position < 0) return;
                // This if has no braces, so it covers the whole nested block: rapid repeat taps
                // open nothing and record nothing.
                if (!CommonUtils.isFastDoubleClick())
                    // 处理职位详情
                    if (mJobDataAdapter.getData().get(position).getItemType() == 0) {
                        // Records the tapped job's type through UserBehaviorHabitsUtil before the
                        // detail screen opens.
                        UserBehaviorHabitsUtil.saveJobName(mJobDataAdapter.getData().get(position).getJobType());
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 55);
                        bundle.putString("jobId", mJobDataAdapter.getData().get(position).getId());
                        bundle.putString("branchId", mJobDataAdapter.getData().get(position).getWorkCityCode());
                        bundle.putString("fromWhere", "HomePage");
                        // The detail screen gets the job id, the work city code and a fixed
                        // "HomePage" origin tag.
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle);

                        //获取已经浏览过的职位浏览记录
                        ArrayList<HomeJobDataModel.HomeJobModel> mJobModels = AbSharedUtil.getJobModelList(_mActivity, "JOB_BROWSER_HISTORY");
                        //历史浏览记录达到50条时，删除第一个
                        if (mJobModels.size() > 49) {
                            // Only one entry is removed per tap, so a history of 50 stays at 50
                            // after the append. A history already above 50 keeps its size rather
                            // than shrinking.
                            mJobModels.remove(0);
                        }
                        // The newest job goes to the end, so the list runs from oldest to newest,
                        // and tapping the same job twice stores it twice.
                        mJobModels.add(mJobDataAdapter.getData().get(position));
                        // The updated list is written back under the same key it was read from,
                        // replacing the stored history.
                        AbSharedUtil.putJobModelList(_mActivity, "JOB_BROWSER_HISTORY", mJobModels);
                    }
            }
        });
        // mJobListData is the list that refreshJobList later clears and refills before handing it
        // back to the adapter.
        mJobDataAdapter.setData(mJobListData);
    }

    /**
     * 初始化刷新列表
     */
    private void initRefresh() {
        // A progress-style header is shown while a refresh runs; the header and footer sizes that
        // follow set the resting and maximum drag heights.
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        twinkling_refreshlayout.setHeaderView(headerView);
        twinkling_refreshlayout.setFloatRefresh(true);
        twinkling_refreshlayout.setEnableOverScroll(false);
        twinkling_refreshlayout.setHeaderHeight(100);
        twinkling_refreshlayout.setMaxHeadHeight(120);
        twinkling_refreshlayout.setBottomHeight(40);
        twinkling_refreshlayout.setMaxBottomHeight(80);
        // The recycler is the view whose scroll position decides when pull-to-refresh and
        // load-more can trigger.
        twinkling_refreshlayout.setTargetView(mRecycler);

        twinkling_refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always restarts from page 1 and marks the reply to replace the current
                // rows.
                mIsRefresh = true;
                mIndex = 1;
                //获取职位列表
                getJobList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                // The page number is increased before the request, so with 20 per page the second
                // pull asks for page 2, rows 21–40.
                mIndex++;
                //获取职位列表
                getJobList();
            }
        });
        // Starting a refresh here runs onRefresh above, which is what loads the first page when
        // the fragment is first shown.
        twinkling_refreshlayout.startRefresh();
    }


    /**
     * 获取职位列表
     */
    private void getJobList() {
        // Every value is a string, so page numbers go out as text, for example "pageNo":"1" and
        // "pageSize":"20".
        Map<String, String> paramsData = new HashMap<>();
        paramsData.put("publishCity", "全国");
        paramsData.put("jobLabel", mLable);
        paramsData.put("jobTypeCode", mJobType);
        paramsData.put("education", mEducation);
        paramsData.put("salarytotal", mSalary);
        paramsData.put("sort", mOderType);
        paramsData.put("jobFeature", mJobFeature);
        paramsData.put("workType", mWorkType);
        paramsData.put("isWeekSalary", mIsWeekSalary);
        paramsData.put("fromType", "0");
        paramsData.put("workLatitudes", AbSharedUtil.getString(mContext, "USERLATITUDE"));
        paramsData.put("workLongitude", AbSharedUtil.getString(mContext, "USERLONGITUDE"));
        // Removes every "市" character from the stored city name, so a stored value "X市" is sent as
        // "X".
        paramsData.put("localCity", AbSharedUtil.getString(_mActivity, "USERADDRESS").replace("市", ""));
        paramsData.put("pageNo", mIndex + "");
        paramsData.put("pageSize", mPageSize + "");
        paramsData.put("companyId", mCompanyID);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The map becomes a JSON object and is sent as a UTF-8 JSON request body rather than form
        // fields.
        RequestBody jobRequestBody = RequestBody.create(JSON, new JSONObject(paramsData).toString());
        // The reply arrives later through refreshJobList; this method only sends the request.
        mPresenter.getJobList(jobRequestBody);
    }


    /**
     * 刷新职位列表
     *
     */

    @Override
    public void refreshJobList(HomeJobDataModel jobListModels) {
        // The loading dialog is stopped before anything else, so it closes even when the reply is
        // dropped just below.
        CustomProgressDialog.stopLoading();
        // If the refresh layout field is null, the reply is ignored and no view is touched.
        if (twinkling_refreshlayout == null) {
            return;
        }
        if (jobListModels.isSuccess()) {
            //如果有职位
            if (jobListModels.getData() != null && jobListModels.getData().getRows().size() > 0) {
                //刷新
                if (mIsRefresh) {
                    mJobListData.clear();
                    mJobListData.addAll(jobListModels.getData().getRows());
                    twinkling_refreshlayout.finishRefreshing();
                    // For example, a refresh returning 20 rows keeps load-more on, while one
                    // returning 13 rows turns it off.
                    if (jobListModels.getData().getRows().size() < mPageSize) {
                        twinkling_refreshlayout.setEnableLoadmore(false);
                    } else {
                        twinkling_refreshlayout.setEnableLoadmore(true);
                    }
                    mJobDataAdapter.setData(mJobListData);
                    //设置有数据
                    setViewViable(true);
                } else {
                    //加载更多
                    mJobDataAdapter.addMoreData(jobListModels.getData().getRows());
                    twinkling_refreshlayout.finishLoadmore();
                    //已经加载完成
                    if (jobListModels.getData().getRows().size() < mPageSize) {
                        twinkling_refreshlayout.setEnableLoadmore(false);
                    } else {
                        twinkling_refreshlayout.setEnableLoadmore(true);
                    }
                }
            } else {//没有数据
                // An empty first page clears the list and shows the no-data view. An empty later
                // page only stops the footer and keeps the rows already shown.
                if (mIsRefresh) {
                    twinkling_refreshlayout.finishRefreshing();
                    twinkling_refreshlayout.setEnableLoadmore(false);
                    mJobListData.clear();
                    mJobDataAdapter.setData(mJobListData);
                    setViewViable(false);
                } else {
                    twinkling_refreshlayout.finishLoadmore();
                    twinkling_refreshlayout.setEnableLoadmore(false);
                }
            }
        } else {
            // A failed reply is handled like an empty one, then the server message is shown as a
            // toast.
            if (mIsRefresh) {
                twinkling_refreshlayout.finishRefreshing();
                twinkling_refreshlayout.setEnableLoadmore(false);
                mJobListData.clear();
                mJobDataAdapter.setData(mJobListData);
                setViewViable(false);
            } else {
                twinkling_refreshlayout.finishLoadmore();
                twinkling_refreshlayout.setEnableLoadmore(false);
            }
            showToast(jobListModels.getMessage());
        }
    }

    /**
     * Exactly one of the list container and the no-data layout is visible at any time after this
     * call.
     */
    private void setViewViable(boolean ishasdata) {
        if (ishasdata) {
            ViewUtils.setViewVisable(mRlJobData);
            ViewUtils.setViewGone(mLlJobNoData);
        } else {
            ViewUtils.setViewGone(mRlJobData);
            ViewUtils.setViewVisable(mLlJobNoData);
        }
    }

    /**
     * Ends both the header and footer animations; the null check skips this when the layout field
     * is not set.
     */
    @Override
    public void stopResfrshAndLoadMore() {
        if (twinkling_refreshlayout != null) {
            twinkling_refreshlayout.finishRefreshing();
            twinkling_refreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Only the back button is bound here, and it hands off to the activity's back handling.
     */
    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Results are passed to the superclass only; this fragment reacts to none of them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
