/*
 * Shows a paged, filterable job list with pull-to-refresh, load-more and a back-to-top shortcut.
 * Filter callbacks store the chosen category, sort, welfare labels, education and salary in
 * fields, then call startRefresh. The refresh listener sets mIsRefresh and the page index and
 * calls getAdResources, which builds the query URL from those fields. The response callback uses
 * mIsRefresh to decide whether to replace the list or append to it. Views are bound in
 * onCreateView and initialised in onLazyInitView. onDestroyView unbinds them and cancels requests
 * tagged "gethotlist", so callbacks null-check mRefreshLayout before touching views.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.renmezo.youlan.R;
import com.renmezo.youlan.dao.ACache;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterHomeData;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.util.ModelUtil;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterHomeView;
import com.renmezo.youlan.mvp.view.activity.BestJobActivity;
import com.renmezo.youlan.mvp.view.activity.BindMobileActivity;
import com.renmezo.youlan.mvp.view.activity.ResumeGuidanceActivity;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.HomeGoodjobAdapter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MobEventConstant;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.ViewUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HourlyWorkerFragment extends BaseFragment {
    /**
     * Stores the type in the arguments bundle; onCreate reads it back, defaulting to -1.
     */
    public static HourlyWorkerFragment newInstance(int type) {
        HourlyWorkerFragment platformFoudFragment = new HourlyWorkerFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        platformFoudFragment.setArguments(args);
        return platformFoudFragment;
    }
    /**
     * 高薪
     */
    public static final int HIGH_SALARY = 0;
    /**
     * 小时工
     */
    public static final int HOURLY_WORKER = 1;
    /**
     * 热门
     */
    public static final int HOT_POST = 2;
    /**
     * 寒暑假
     */
    public static final int WINNER_VACATION = 3;
    /**
     * value
     */
    private static final int mToBindBestJOBValue = 4447000 + 1;
    /**
     * These request codes are handed to BindMobileActivity and IsLoginAndBindPhone and compared in
     * refreshData, so their values must stay distinct.
     */
    private static final int mBestJobLoginValue = 4447000 + 2;
    private static final int mBestJobBindValue = 4447000 + 3;

    /**
     * Assigned by the view binder in onCreateView and set to null again in onDestroyView.
     */
    Toolbar mToolbar;
    Button mBtnHomeFastFindJob;
    LinearLayout mLlJobNoData;
    RecyclerView mRecycler;
    FilterHomeView mFliteView;
    RelativeLayout mRlJobData;
    ImageView mIvHomeTop;
    LinearLayout mLlBottomFloatContent;
    TwinklingRefreshLayout mRefreshLayout;
    LinearLayout mLlBack, mLinSerch;

    private LinearLayoutManager mJobLinearlayoutManager;

    /**
     * Set by the refresh listener before each request; the response callback reads it to choose
     * replace (true) or append (false).
     */
    private boolean mIsRefresh;
    private HomeGoodjobAdapter mHomeJobListDataAdapter;
    private List<JobDataModel.JobModel> mJObListData;

    /**
     * One-based page number sent as pageNumber. It is reset to 1 on refresh and on every filter
     * change, and raised by one on load-more.
     */
    private int mIndex = 1;
    private FilterHomeData mFilterData;

    /**
     * Index of the open filter tab, or -1 when no filter panel is shown.
     */
    private int mFilterPosition = -1;
    /**
     * Default filter values, sent as they are until the user picks something else.
     */
    private String mJobType = "不限";
    private String mOrderType = "0";
    private String mLable = "";
    private String mEducation = "不限";
    /**
     * "0-0" and empty values are rewritten to "0" in getAdResources before being sent.
     */
    private String mSalary = "0-0";
    /**
     * First-visible item position at or beyond which the back-to-top icon is shown.
     */
    private int topShowNeedNum = 16;
    private String mCurrentApi = "";
    private ACache aCache;
    /**
     * Stays -1 when no type was given; -1 matches none of the four constants, so no page events
     * are recorded.
     */
    private int mType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to have been set, as newInstance does.
        mType = getArguments().getInt("type", -1);
        mCurrentApi = "https://api.jobs.example/rest/job/v4/findJobList";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hourly_worker, container, false);
        // Binding must happen here because onLazyInitView and all later callbacks read the bound
        // fields.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initToolbar();
        initRefresh();
        initFilterView();
        initJobListAdapter();
        mRefreshLayout.startRefresh();
    }

    private void initFilterView() {
        mFilterData = new FilterHomeData();
        mFilterData.setCategorys(ModelUtil.getHomeCategoryData());
        mFilterData.setSorts(ModelUtil.getSortData());
        mFliteView.setFilterData(mFilterData);

        // Tapping the tab that is already open closes the panel; tapping another tab switches to
        // it.
        mFliteView.setOnFilterClickListener(new FilterHomeView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                if (mFilterPosition == position) {
                    mFilterPosition = -1;
                    mFliteView.hide();
                } else {
                    mFilterPosition = position;
                    mFliteView.showFilterLayout(position);
                }
            }
        });
        /** 控制刷新区域，筛选显示后，不让刷新*/
        mFliteView.setHideChange(new FilterHomeView.hideChange() {
            @Override
            public void change(boolean ischange) {
                if (mRefreshLayout == null) {
                    return;
                }
                if (ischange) {
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableOverScroll(false);

                    mFilterPosition = -1;
                } else {
                    mRefreshLayout.setEnableRefresh(false);
                    mRefreshLayout.setEnableOverScroll(false);
                }
            }
        });

        mFliteView.setOnItemCategoryClickListener(new FilterHomeView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(FilterEntity entity) {
                mFilterPosition = -1;
                // The category value becomes jobType. startRefresh then goes through onRefresh,
                // which sets mIsRefresh and asks for page 1 with the new filter.
                mJobType = entity.getValue();
                mIndex = 1;
                mRefreshLayout.startRefresh();
            }
        });

        mFliteView.setOnItemSortClickListener(new FilterHomeView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(FilterEntity entity) {
                mFilterPosition = -1;
                // The sort value is sent as the sort query parameter on the next request.
                mOrderType = entity.getValue();
                mIndex = 1;
                mRefreshLayout.startRefresh();
            }
        });

        mFliteView.setOnItemFilterClickListener(new FilterHomeView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(List<FilterEntity> walfares, List<FilterEntity> educations, List<FilterEntity> salarys) {
                // Welfare values are joined with commas, e.g. A, B and C become "A,B,C"; a null or
                // empty list gives "".
                if (walfares != null && walfares.size() > 0) {
                    mLable = "";
                    for (int i = 0; i < walfares.size(); i++) {
                        if (i == walfares.size() - 1) {
                            mLable += walfares.get(i).getValue();
                        } else {
                            mLable += walfares.get(i).getValue() + ",";
                        }
                    }
                } else {
                    mLable = "";
                }

                // educations and salarys must not be null, since isEmpty is called on them. Only
                // their first entry is used, and an empty list gives "".
                if (!educations.isEmpty()) {
                    mEducation = educations.get(0).getValue();
                } else {
                    mEducation = "";
                }

                if (!salarys.isEmpty()) {
                    mSalary = salarys.get(0).getValue();
                } else {
                    mSalary = "";
                }

                mIndex = 1;
                mRefreshLayout.startRefresh();
            }
        });
    }

    private void initJobListAdapter() {
        mJObListData = new ArrayList<>();
        // Kept in a field so the scroll listener can ask for the first visible position.
        mJobLinearlayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(mJobLinearlayoutManager);
        mHomeJobListDataAdapter = new HomeGoodjobAdapter(mRecycler);
        mRecycler.setHasFixedSize(true);
        // The recycler shows the adapter's header-and-footer wrapper rather than the adapter
        // itself.
        mRecycler.setAdapter(mHomeJobListDataAdapter.getHeaderAndFooterAdapter());
        mHomeJobListDataAdapter.setData(mJObListData);
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The icon is checked only once scrolling stops. With the threshold of 16,
                // stopping with item 20 on top shows it, and stopping at item 5 hides it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mJobLinearlayoutManager != null) {
                        if (mJobLinearlayoutManager.findFirstVisibleItemPosition() >= topShowNeedNum) {
                            ViewUtils.setViewVisable(mIvHomeTop);
                        } else {
                            ViewUtils.setViewGone(mIvHomeTop);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mHomeJobListDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Skips fast repeat taps. The position indexes the adapter's current data, so the
                // job and branch ids match the tapped row.
                if(!CommonUtils.isFastDoubleClick()){
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 55);
                    bundle.putString("jobId", mHomeJobListDataAdapter.getData().get(position).getJobId());
                    bundle.putString("branchId", mHomeJobListDataAdapter.getData().get(position).getBranchId());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
            }
        });
    }

    /**
     * Sets the header and footer heights and points the layout at the recycler.
     */
    private void initRefresh() {
        final ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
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
                // Refresh always restarts at page 1 and replaces the list.
                mIsRefresh = true;
                mIndex = 1;
                getAdResources();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more asks for the next page, e.g. from page 1 to 2, and appends the result.
                mIsRefresh = false;
                mIndex++;
                getAdResources();
            }
        });
    }

    private void getAdResources() {
        // With no endpoint set, nothing is requested.
        if (TextUtils.isEmpty(mCurrentApi)) {
            return;
        }
        Uri.Builder builder = Uri.parse(mCurrentApi).buildUpon();
        // The branch id comes from the shared-preference key "cityCodeSecond"; pages hold 20
        // items.
        builder.appendQueryParameter("branchId", AbSharedUtil.getString(_mActivity, "cityCodeSecond"));
        builder.appendQueryParameter("jobLabel", mLable);
        builder.appendQueryParameter("jobType", mJobType);
        builder.appendQueryParameter("education", mEducation);
        builder.appendQueryParameter("sort", mOrderType);
        builder.appendQueryParameter("pageNumber", String.valueOf(mIndex));
        builder.appendQueryParameter("pageSize", "20");
        // The normalised value is written back to mSalary, so later requests also send "0".
        if (TextUtils.isEmpty(mSalary) || TextUtils.equals(mSalary, "0-0")) {
            mSalary = "0";
        }
        builder.appendQueryParameter("salarytotal", mSalary);
        builder.appendQueryParameter("salaryType", "2");

        TaskHelper taskHelper = new TaskHelper<>();
        // The task is tagged "gethotlist", the same tag that onDestroyView cancels.
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "gethotlist", 0, JobDataModel.class));
        taskHelper.setCallback(new Callback<JobDataModel, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int progress, long count, long currentCount, Object extraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, JobDataModel platformPostList, String extraData) {
                switch (code) {
                    case SUCESS: {
                        // The response may arrive after onDestroyView has unbound the views; a
                        // null refresh layout means there is nothing left to update.
                        if (mRefreshLayout == null) {
                            return;
                        }
                        if (platformPostList != null && platformPostList.getData() != null
                                && (platformPostList.getData().size() > 0)) {
                            // A refresh shows the data container and replaces the list; a
                            // load-more appends through the adapter and finishes the footer.
                            if (mIsRefresh) {
                                setViewViable(true);
                                mJObListData.clear();
                                mJObListData.addAll(platformPostList.getData());
                                if (mJObListData.size() > 14) {
                                    mRefreshLayout.setAutoLoadMore(true);
                                } else {
                                    mRefreshLayout.setAutoLoadMore(true);
                                }
                                mHomeJobListDataAdapter.setData(mJObListData);
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(true);
                            } else {
                                mHomeJobListDataAdapter.addMoreData(platformPostList.getData());
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(true);
                            }
                        } else {
                            // An empty refresh result switches to the no-data layout, while an
                            // empty load-more only stops the footer.
                            if (mIsRefresh) {
                                setViewViable(false);
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(true);
                            } else {
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(true);
                            }
                        }
                        break;
                    }
                    case FAIL:
                    case EXCEPTION:
                        // The toast is shown before the null check, so it appears even after the
                        // views are gone.
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        if (mRefreshLayout == null) {
                            return;
                        }
                        if (mIsRefresh) {
                            mRefreshLayout.finishRefreshing();
                            mRefreshLayout.setEnableLoadmore(true);
                        } else {
                            // Undoes the increment from onLoadMore. For example, if page 3 fails,
                            // mIndex drops back to 2 and the next load-more asks for page 3 again.
                            mIndex--;
                            mRefreshLayout.finishLoadmore();
                            mRefreshLayout.setEnableLoadmore(true);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * Shows either the job list container or the no-data layout, never both.
     */
    private void setViewViable(boolean isHasData) {
        if (isHasData) {
            ViewUtils.setViewVisable(mRlJobData);
            ViewUtils.setViewGone(mLlJobNoData);
        } else {
            ViewUtils.setViewGone(mRlJobData);
            ViewUtils.setViewVisable(mLlJobNoData);
        }
    }

    private void initToolbar() {
        _mActivity.setSupportActionBar(mToolbar);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and cancelling the "gethotlist" queue stops pending
        // list requests.
        ButterKnife.unbind(this);
        MyVolley.cancleQueue("gethotlist");
    }

    /**
     * Receives clicks forwarded by the view binder's debouncing listeners.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                _mActivity.onBackPressed();
                break;
            case R.id.lin_serch:
                Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                intent.putExtra("type", 46);
                startActivity(intent);
                break;
            case R.id.btn_home_fast_find_job:
                MobclickAgent.onEvent(_mActivity, "work_robot");
                // Without a token the user is sent to resume guidance; with a token but no
                // "securityMobile", to phone binding with mToBindBestJOBValue, which refreshData
                // checks for later; otherwise straight to BestJobActivity.
                if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
                    startActivity(new Intent(_mActivity, ResumeGuidanceActivity.class));
                } else if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
                    BindMobileActivity.newInstance(_mActivity, mToBindBestJOBValue);
                } else {
                    startActivity(new Intent(_mActivity, BestJobActivity.class));
                }
                break;
            case R.id.iv_home_top:
                // The icon is hidden here directly because the scroll listener only updates it
                // when a scroll settles.
                if (mRecycler != null) {
                    mRecycler.scrollToPosition(0);
                    ViewUtils.setViewGone(mIvHomeTop);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 登录绑定之后刷新界面
     *
     * @param refreshUrl
     */
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Only the two bind-related codes are handled. It repeats the login-and-bind check, now
        // passing the login and bind codes, and opens BestJobActivity only when that check passes.
        int getmValue = refreshUrl.getmValue();
        if (getmValue == mToBindBestJOBValue || getmValue == mBestJobBindValue) {
            boolean mIsLoginAndBind = IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), mBestJobLoginValue, mBestJobBindValue);
            if (mIsLoginAndBind) {
                startActivity(new Intent(getActivity(), BestJobActivity.class));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each type starts the page event whose name onPause ends. HIGH_SALARY and unknown types
        // record nothing.
        if (mType == HIGH_SALARY) {
        } else if (mType == HOURLY_WORKER) {
            MobclickAgent.onPageStart(MobEventConstant.zhaopin_xiaoshigong);
        } else if (mType == HOT_POST) {
            MobclickAgent.onPageStart(MobEventConstant.zhaopin_remenzhiwei);
        } else if (mType == WINNER_VACATION) {
            MobclickAgent.onPageStart(MobEventConstant.zhaopin_hanjiagong);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must mirror onResume so every started page event gets ended under the same name.
        if (mType == HIGH_SALARY) {

        } else if (mType == HOURLY_WORKER) {
            MobclickAgent.onPageEnd(MobEventConstant.zhaopin_xiaoshigong);
        } else if (mType == HOT_POST) {
            MobclickAgent.onPageEnd(MobEventConstant.zhaopin_remenzhiwei);
        } else if (mType == WINNER_VACATION) {
            MobclickAgent.onPageEnd(MobEventConstant.zhaopin_hanjiagong);
        }
    }
}
