/*
 * Shows jobs that match the saved job preferences (city, job and salary range, read from shared
 * preferences) in a pull-to-refresh, paged list. The list can be narrowed by one label from those
 * passed at creation. onCreateView inflates the layout and registers on EventBus. onLazyInitView
 * renders the preferences, sets up the label strip and the job list, and starts the first refresh.
 * Every reload goes through startRefresh into getRecommendJobs: a pull, a label tap, reset, a
 * RefreshUrl event, or a changed preference on returning. getRecommendJobs builds the request from
 * mJobLabel and mIndex, and mIsRefresh decides whether the response replaces or extends the list.
 */
package com.renmezo.youlan.mvp.view.popularplatform.recruit;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.google.android.material.appbar.AppBarLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.HomeGoodjobAdapter;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.TrainingLabelsAdapter;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.witgets.LoadingLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 为你推荐：按求职意向（期望城市、职位、薪资，存在 user_expect_* 里）推荐职位；
 * list 是可选的标签，点一个只看带该标签的职位，重置取消。
 */
public class PlatformRecommendJobFragment extends BaseFragment {

    private static final String LIST = "list";
    private static final String TAG = "getPlatformRecommendJob";
    /** 收到这个值（RefreshUrl）时按当前意向刷新 */
    public static final int MSG_REFRESH = 3510001;
    /**
     * Sent as the page size and also used as the load-more threshold: only a page holding at least
     * 20 items enables loading the next one.
     */
    private static final int pageSize = 20;

    /**
     * onPostExecute and onSupportVisible check mRefreshLayout and tv_recommend_address for null
     * before using the views.
     */
    TextView tv_title;
    TwinklingRefreshLayout mRefreshLayout;
    AppBarLayout appbarlayout;
    LoadingLayout ll_loading;
    RecyclerView mRecycler;
    LinearLayout ll_labs;
    RecyclerView rv_labs;
    View view_gray_oval2;
    TextView tv_recommend_address;
    TextView tv_recommend_job;
    TextView tv_recommend_salary;
    TextView tv_recommend_search;

    private Unbinder unbinder;
    private HomeGoodjobAdapter mJobAdapter;
    private TrainingLabelsAdapter mLabelsAdapter;
    /**
     * Label filter sent as jobLabel. Empty means no filter; a label tap sets it and reset clears
     * it.
     */
    private String mJobLabel = "";
    /**
     * Page number, starting at 1. Load-more increments it before the request, and a failed
     * load-more rolls it back so a retry asks for the same page.
     */
    private int mIndex = 1;
    /**
     * Set by the refresh listener just before each request; onPostExecute uses it to choose
     * between replacing the list and appending to it.
     */
    private boolean mIsRefresh = true;

    public static PlatformRecommendJobFragment newInstance(ArrayList<String> list) {
        Bundle args = new Bundle();
        args.putStringArrayList(LIST, list);
        PlatformRecommendJobFragment fragment = new PlatformRecommendJobFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_platform_recommend_job, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Unregistered in onDestroyView, so events arrive only while the view exists.
        EventBus.getDefault().register(this);
        tv_title.setText(R.string.recommend_job_title);
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The header is filled before any request, giving onSupportVisible a baseline to compare
        // against when the user returns.
        showExpect();
        initLabels();
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        mJobAdapter = new HomeGoodjobAdapter(mRecycler);
        mRecycler.setAdapter(mJobAdapter);
        mJobAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (!CommonUtils.isFastDoubleClick()) {
                    JobDataModel.JobModel job = mJobAdapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 55);
                    bundle.putString("jobId", job.getJobId());
                    bundle.putString("branchId", job.getBranchId());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
            }
        });
        mRefreshLayout.setTargetView(mRecycler);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull resets to page 1 so the response replaces everything loaded so far.
                mIsRefresh = true;
                mIndex = 1;
                getRecommendJobs();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                // Example: after pages 1 and 2 have loaded, mIndex becomes 3; if that request
                // fails, onPostExecute brings it back to 2.
                mIndex++;
                getRecommendJobs();
            }
        });
        // startRefresh fires onRefresh, so the initial load takes the same path as a manual pull.
        mRefreshLayout.startRefresh();
    }

    private static String orUnset(String value) {
        // Shows the "unset" text instead of a blank for a null or empty preference.
        return TextUtils.isEmpty(value) ? Res.getString(R.string.recommend_job_unset) : value;
    }

    /** 顶部显示当前的求职意向 */
    private void showExpect() {
        tv_recommend_address.setText(orUnset(AbSharedUtil.getString(_mActivity, "user_expect_city")));
        tv_recommend_job.setText(orUnset(AbSharedUtil.getString(_mActivity, "user_expect_job")));
        String from = AbSharedUtil.getString(_mActivity, "user_expect_salary_from");
        String to = AbSharedUtil.getString(_mActivity, "user_expect_salary_to");
        // The unset text appears only when both ends are empty; with only one set, the other side
        // is blank. For example, from "3000" and an empty to give "3000-".
        tv_recommend_salary.setText(TextUtils.isEmpty(from) && TextUtils.isEmpty(to) ? orUnset("") : from + "-" + to);
    }

    private String expectShown() {
        // The three header texts joined with spaces; onSupportVisible compares this snapshot to
        // detect a preference change.
        return tv_recommend_address.getText() + " " + tv_recommend_job.getText() + " " + tv_recommend_salary.getText();
    }

    private void initLabels() {
        ArrayList<String> labels = getArguments().getStringArrayList(LIST);
        // With no labels the strip is hidden, mLabelsAdapter stays null and mJobLabel stays empty.
        if (labels == null || labels.isEmpty()) {
            ll_labs.setVisibility(View.GONE);
            return;
        }
        ll_labs.setVisibility(View.VISIBLE);
        rv_labs.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
        mLabelsAdapter = new TrainingLabelsAdapter(rv_labs);
        rv_labs.setAdapter(mLabelsAdapter);
        mLabelsAdapter.setData(labels);
        mLabelsAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A tap replaces the current filter, so only one label applies at a time, and the
                // list reloads from page 1.
                mJobLabel = mLabelsAdapter.getItem(position);
                mRefreshLayout.startRefresh();
            }
        });
    }

    private void getRecommendJobs() {
        Uri.Builder builder = Uri.parse("https://life-api.uat.example/rest/job/v4/findJobList").buildUpon();
        builder.appendQueryParameter("branchId", AbSharedUtil.getString(_mActivity, "cityCodeSecond"));
        builder.appendQueryParameter("cityName", AbSharedUtil.getString(_mActivity, "user_expect_city"));
        String job = AbSharedUtil.getString(_mActivity, "user_expect_job");
        // A missing job preference is sent as "不限" instead of an empty value.
        builder.appendQueryParameter("jobType", TextUtils.isEmpty(job) ? "不限" : job);
        // An empty mJobLabel is still sent, as an empty parameter.
        builder.appendQueryParameter("jobLabel", mJobLabel);
        builder.appendQueryParameter("salaryFrom", AbSharedUtil.getString(_mActivity, "user_expect_salary_from"));
        builder.appendQueryParameter("salaryTo", AbSharedUtil.getString(_mActivity, "user_expect_salary_to"));
        builder.appendQueryParameter("sort", "0");
        builder.appendQueryParameter("pageNumber", String.valueOf(mIndex));
        builder.appendQueryParameter("pageSize", String.valueOf(pageSize));
        TaskHelper<JobDataModel, String> task = new TaskHelper<>();
        task.setTask(new JoneBaseRequestTask<>(_mActivity, builder, TAG, 0, JobDataModel.class));
        task.setCallback(new Callback<JobDataModel, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, JobDataModel data, String s) {
                // The response can arrive after the view is gone; returning early keeps the code
                // from touching views that are null.
                if (mRefreshLayout == null) {
                    return;
                }
                // Both indicators are stopped whichever one started this request.
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
                if (code != Code.SUCESS) {
                    // A failed load-more undoes its page increment; a failed refresh leaves the
                    // current list as it was.
                    if (!mIsRefresh) {
                        mIndex--;
                    }
                    ToastUtil(Res.getString(R.string.nrtwork_erro));
                    return;
                }
                // hasData is false for a null response, a null list or an empty list alike.
                boolean hasData = data != null && data.getData() != null && !data.getData().isEmpty();
                if (mIsRefresh) {
                    // A refresh with no data clears the list, so jobs from an earlier filter do
                    // not stay on screen.
                    mJobAdapter.setData(hasData ? data.getData() : new ArrayList<JobDataModel.JobModel>());
                } else if (hasData) {
                    mJobAdapter.addMoreData(data.getData());
                }
                // The empty state depends on what the adapter holds after the merge, so an empty
                // load-more page keeps SUCCESS when earlier items exist.
                ll_loading.setStatus(mJobAdapter.getItemCount() == 0 ? LoadingLayout.EMPTY : LoadingLayout.SUCCESS);
                // Load-more stays on only after a full page. For example, 20 items enable it,
                // while 7 items or no data turn it off.
                mRefreshLayout.setEnableLoadmore(hasData && data.getData().size() >= pageSize);
            }
        });
        task.execute();
    }

    /**
     * Handles the header and action buttons and drops fast double clicks. Close and reset act in
     * place. The edit and search ids open a PlatformForFragmentActivity screen chosen by the
     * "type" value. Any other id returns without launching anything.
     */
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                return;
            case R.id.tv_reset:
                // Clearing the label and restarting the refresh shows unfiltered results from page
                // 1.
                mJobLabel = "";
                mRefreshLayout.startRefresh();
                return;
            case R.id.tv_recommend_edit:
                // 从期望城市开始，依次改城市、职位、薪资
                bundle.putInt("type", 40);
                break;
            case R.id.tv_recommend_search:
                bundle.putInt("type", 46);
                // Opens the search screen prefilled with the saved job preference.
                bundle.putString("searchStr", AbSharedUtil.getString(_mActivity, "user_expect_job"));
                break;
            case R.id.btn_home_fast_find_job:
                bundle.putInt("type", 46);
                // Opens the same search screen type with an empty search string.
                bundle.putString("searchStr", "");
                break;
            default:
                return;
        }
        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Any other event value is ignored.
        if (refreshUrl.getmValue() == MSG_REFRESH) {
            // The header is redrawn from preferences before the reload, because getRecommendJobs
            // also reads them and the two must agree.
            showExpect();
            mRefreshLayout.startRefresh();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // 从意向设置页回来时显示新的意向，意向变了就按它重新取职位
        if (tv_recommend_address != null) {
            // The header text is compared before and after re-reading preferences. Only a visible
            // difference triggers a reload, so coming back from an unrelated screen does not
            // refetch.
            String shown = expectShown();
            showExpect();
            if (!shown.equals(expectShown())) {
                mRefreshLayout.startRefresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Requests still tagged TAG are cancelled before the views are unbound.
        MyVolley.cancleQueue(TAG);
        unbinder.unbind();
    }
}
