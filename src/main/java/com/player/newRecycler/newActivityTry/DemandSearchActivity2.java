/*
 * Shows the jobs of one company found from a company-video id. Opening the screen starts a
 * pull-to-refresh; the refresh sends findBySearchData with the id from the "indexstr" extra; and
 * the presenter's reply reaches refreshJobsList, which sets the title to the company name and
 * requests that company's job list. refreshJobList then replaces the adapter data. Each callback
 * that ends a request goes through stopLoadData to finish the refresh and toggle the empty view.
 * Tapping a job opens its detail screen.
 */
package com.player.newRecycler.newActivityTry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.rxmvp.base.BaseMvpActivity;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频墙的 ViewPager2 方式: 查出 "indexstr" 这条公司视频, 标题显示公司名, 列表显示该公司的岗位.
 * 下拉刷新重新查询.
 */
public class DemandSearchActivity2 extends BaseMvpActivity<DemandSearchPresenter> implements DemandSearchContract.View {

    /**
     * These are the request codes passed to IsLoginAndBindPhone.isLoginOrBind in toLogin.
     */
    private static final int mToLogin = 644701;
    private static final int mToBind = 644702;

    @Bind(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout mTwinklingRefreshlayout;
    @Bind(R.id.rv_search_data)
    RecyclerView mRvSearchData;
    @Bind(R.id.searchTxtTitle)
    TextView searchTxtTitle;
    @Bind(R.id.lin_empty_view)
    LinearLayout mLinEmptyView;

    private int mIndex;
    private DemandSearchAdapter<JobDataModel.JobModel> mAdapter;
    /**
     * This is the single list shared with the adapter. It is cleared and refilled in place, and
     * stopLoadData checks whether it is empty to decide whether the empty view shows.
     */
    private final List<JobDataModel.JobModel> mJobListData = new ArrayList<>();

    /**
     * bundle 中放 int "indexstr": 要查的公司视频id
     */
    public static void newInstance(Context context, Bundle bundle) {
        Intent intent = new Intent(context, DemandSearchActivity2.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demand_search2;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        super.initViewAndData(savedInstanceState);
        // This defaults to 0 when the extra is absent. newInstance expects the bundle to carry it
        // as an int.
        mIndex = getIntent().getIntExtra("indexstr", 0);
        initAdapter();
        mTwinklingRefreshlayout.setHeaderView(new ProgressLayout(this));
        // Load-more is off, so only the pull-down refresh triggers loading, and each load replaces
        // the whole list.
        mTwinklingRefreshlayout.setEnableLoadmore(false);
        mTwinklingRefreshlayout.setTargetView(mRvSearchData);
        mTwinklingRefreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                findBySearchData();
            }
        });
        // Starts the refresh in code, so the first query runs without the user pulling down.
        mTwinklingRefreshlayout.startRefresh();
    }

    private void initAdapter() {
        mAdapter = new DemandSearchAdapter<JobDataModel.JobModel>(mRvSearchData, R.layout.item_good_job_forth) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, JobDataModel.JobModel jobModel) {
                helper.setText(R.id.tv_company_name, jobModel.getTitle());
                helper.setText(R.id.tv_company_name_detail, TextUtils.isEmpty(jobModel.getCompanyName()) ? "" : jobModel.getCompanyName());
                // 优先显示区县，否则显示城市
                helper.setText(R.id.tv_focus, TextUtils.isEmpty(jobModel.getCountyText())
                        ? (TextUtils.isEmpty(jobModel.getCityText()) ? "" : jobModel.getCityText()) : jobModel.getCountyText());
                // Both branches set visibility because recycled rows keep the previous row's
                // state; without the VISIBLE branch, a salary hidden once would stay hidden on
                // reuse.
                if (TextUtils.isEmpty(jobModel.getTotalsalaryStr())) {
                    helper.getView(R.id.tv_money).setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.tv_money, jobModel.getTotalsalaryStr());
                    helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                }
                Glide.with(getApplicationContext()).load(jobModel.getCompanyLogo())
                        .placeholder(R.mipmap.item_job_placeholder_img).error(R.mipmap.item_job_placeholder_img)
                        .dontAnimate().into(helper.getImageView(R.id.img_logo));
            }
        };
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Negative positions and a second tap inside the fast-double-click window are
                // ignored, so one tap opens one detail screen.
                if (position < 0 || CommonUtils.isFastDoubleClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 55);
                bundle.putString("jobId", mAdapter.getData().get(position).getJobId());
                bundle.putString("branchId", mAdapter.getData().get(position).getBranchId());
                bundle.putString("fromWhere", "HomePage");
                PlatformForFragmentActivity.newInstance(DemandSearchActivity2.this, bundle);
            }
        });
        mRvSearchData.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvSearchData.setAdapter(mAdapter);
        mAdapter.setData(mJobListData);
    }

    /**
     * Every request starts from a new map built here, so fields added for one request never carry
     * over into the next.
     */
    private Map<String, String> baseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("token", AbSharedUtil.getString(this, "token"));
        params.put("client_id", UserUtils.getDeviceIds(this));
        return params;
    }

    private void findBySearchData() {
        Map<String, String> params = baseParams();
        // mIndex + "" sends the int id as decimal text; for example, 37 becomes "37".
        params.put("handTesttype", "2");
        params.put("id", mIndex + "");
        mPresenter.findBySearchData(params);
    }

    @Override
    public void refreshJobsList(NewTryAutoDefaultResumeBean2.DataBean data) {
        // A null data object ends the refresh here, since no job request follows to end it.
        if (data == null) {
            stopLoadData();
            return;
        }
        // The second request is chained to the first: the company id from the video lookup becomes
        // company_id for the job list, whose reply arrives in refreshJobList.
        searchTxtTitle.setText(data.getCompanyName());
        Map<String, String> params = baseParams();
        params.put("company_id", data.getCompanyId());
        mPresenter.getJobList(params);
    }

    @Override
    public void refreshJobList(JobDataModel model) {
        // The list is cleared before refilling, so a refresh replaces its contents rather than
        // appending. Null data leaves it empty, which makes stopLoadData show the empty view.
        mJobListData.clear();
        if (model.getData() != null) {
            mJobListData.addAll(model.getData());
        }
        mAdapter.setData(mJobListData);
        stopLoadData();
    }

    @Override
    public void stopLoadData() {
        mTwinklingRefreshlayout.finishRefreshing();
        // The empty view follows the list after every load, including failed ones; a failure with
        // earlier data keeps that data visible.
        mLinEmptyView.setVisibility(mJobListData.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void stopResfrshAndLoadMore() {
        stopLoadData();
    }

    @Override
    public void toLogin() {
        // The refresh is stopped before the redirect, so the header spinner does not keep running
        // behind the login flow.
        stopLoadData();
        IsLoginAndBindPhone.isLoginOrBind(true, this, mToLogin, mToBind);
    }

    @Override
    public void showToast(String content) {
        ToastUtil(content);
        stopLoadData();
    }

    @Override
    protected DemandSearchPresenter getPresenter() {
        return new DemandSearchPresenter(this, this);
    }
}
