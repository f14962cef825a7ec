/*
 * Shows a paged, pull-to-refresh job list in one of three modes (same-day interview, high-salary
 * special, urgent jobs), chosen by the "type" argument. onCreate picks the endpoint and
 * onLazyInitView builds the toolbar, refresh layout and adapter. The special and urgent modes then
 * build the filter bar and start a refresh at once, while same-day mode first fetches the
 * available interview dates and only builds the filter and refreshes after they arrive. Every
 * refresh or load-more goes through getAdResources, which builds the query from shared state
 * (mIndex, mIsRefresh, mJobType, the filter's city label) and fills mJObListData. Filter taps and
 * the city picker result change that state and restart the refresh.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.baiiu.filter.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.dao.ACache;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.changeCity;
import com.renmezo.youlan.mvp.model.enties.platform.CurrentTimeList;
import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterHomeData;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.util.ModelUtil;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterHomeView;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterJobView;
import com.renmezo.youlan.mvp.view.activity.BestJobActivity;
import com.renmezo.youlan.mvp.view.activity.CityPickerActivity;
import com.renmezo.youlan.mvp.view.activity.ResumeGuidanceActivity;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.ui.activity.BindMobileActivity;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MobEventConstant;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserBehaviorHabitsUtil;
import com.renmezo.youlan.util.ViewUtils;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description : 猎聘专场页面
 */
public class RecruitmentSpecialFragment extends BaseFragment {
    //当天面试
    public static final int SAMEDAY_INTERVIEW = 0;
    //猎聘专场
    public static final int RECRUITMENT_SPECIAL = 1;
    //急招职位
    public static final int URGENT_JOBLIST = 2;
    /**
     * The view fields below are injected by ButterKnife.bind in onCreateView, so they can only be
     * used from onLazyInitView onward.
     */
    @BindView(R.id.toolbar_top)
    Toolbar mToolbarTop;
    @BindView(R.id.fl_close)
    FrameLayout mFlClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    /**
     * Besides drawing the filter tabs, its city label is read back by getAdResources: the label
     * "全国" decides whether branchId is sent empty.
     */
    @BindView(R.id.filter_view)
    FilterJobView mFilterView;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.rl_job_data)
    RelativeLayout mRlJobData;
    /**
     * startRefresh on this layout fires the onRefresh listener set in initRefresh, which is how
     * every page-1 load is started; the request callbacks return early if it is null.
     */
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.btn_home_fast_find_job)
    Button mBtnHomeFastFindJob;
    @BindView(R.id.ll_job_no_data)
    LinearLayout mLlJobNoData;
    /**
     * Back-to-top button, shown only when scrolling stops with at least topShowNeedNum rows above
     * the first visible one.
     */
    @BindView(R.id.iv_home_top)
    ImageView mIvHomeTop;

    private FilterHomeData mFilterHomeData;
    /**
     * Index of the filter tab whose panel is open, -1 for none; tapping the same index again
     * closes the panel instead of reopening it.
     */
    private int mFilterPosition = -1;// 例如mFilterPosition=0，条件筛选第一个被点击
    /**
     * True for a page-1 load, false for load-more; the response callback uses it to choose between
     * replacing and appending rows, and on failure whether to step mIndex back.
     */
    private boolean mIsRefresh = true;
    /**
     * 1-based page sent as pageNumber: set to 1 on refresh, incremented on load-more, decremented
     * after a failed load-more. Example: pages 1 and 2 shown, load-more asks for 3, fails, mIndex
     * returns to 2 so the next attempt asks for 3 again.
     */
    private int mIndex = 1;
    /**
     * Meaning depends on mType: the chosen category for URGENT_JOBLIST (sent as jobType), the sort
     * key for RECRUITMENT_SPECIAL (sent as sort), and the full formatted date for
     * SAMEDAY_INTERVIEW, which getAdResources does not add to the query.
     */
    private String mJobType = "";//工作类别

    private LinearLayoutManager mJobLinearlayoutManager;
    private JoneBaseAdapter<JobDataModel.JobModel> mHomeJobListDataAdapter;
    /**
     * Example: with 16, stopping with row 16 as first visible shows the button; row 15 hides it.
     */
    private int topShowNeedNum = 16; // 多少item 显示 回到顶部

    /**
     * The same list object is passed to the adapter; a refresh clears and refills it, while
     * load-more appends through the adapter's addMoreData.
     */
    List<JobDataModel.JobModel> mJObListData;
    private ACache aCache;
    /**
     * Stays -1 until onCreate reads the argument; -1 matches none of the three mode constants.
     */
    private int mType = -1;
    private boolean mIsRefreshing;
    /**
     * Left empty when mType matches no case, which makes getAdResources return without requesting.
     */
    private String mCurrentApi = "";
    private ArrayList<String> mSubsidyCities;
    /**
     * Interview dates in epoch milliseconds from the date request; position 0 is labelled today, 1
     * tomorrow, 2 the day after.
     */
    private List<Long> mTimeList = new ArrayList<>();


    /**
     * Sent to BindMobileActivity from the fast-find button; refreshData reacts to this value or
     * mBestJobBindValue, and the login and bind values are handed to the login/bind check there.
     */
    private static final int mToBindBestJOBValue = 4449001; // 去绑定我的最佳职位
    private static final int mBestJobLoginValue = 4449002;
    private static final int mBestJobBindValue = 4449003;


    /**
     * Packs the mode and city list into the arguments Bundle; onCreate reads them back under the
     * same two keys.
     */
    public static RecruitmentSpecialFragment newInstance(int type, ArrayList<String> mSubsidyCities) {

        RecruitmentSpecialFragment fragment = new RecruitmentSpecialFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putStringArrayList("mSubsidyCities", mSubsidyCities);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "type" gives -1, which falls through the switch and leaves mCurrentApi empty.
        mType = getArguments().getInt("type", -1);
        mSubsidyCities = getArguments().getStringArrayList("mSubsidyCities");
        // Each of the three modes points at the same job-list endpoint; modes differ only in the
        // query parameters built in getAdResources.
        switch (mType) {
            case RECRUITMENT_SPECIAL:
                mCurrentApi = "https://life-api.uat.jobportal.example/rest/job/v4/findJobList";
                break;
            case URGENT_JOBLIST:
                mCurrentApi = "https://life-api.uat.jobportal.example/rest/job/v4/findJobList";
                break;
            case SAMEDAY_INTERVIEW:
                mCurrentApi = "https://life-api.uat.jobportal.example/rest/job/v4/findJobList";
                break;

        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recruitment_special, container, false);
        // Binds the @BindView fields and @OnClick handler to this inflated view; all later view
        // access depends on it.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Order matters: initRefresh installs the listener that startRefresh triggers, and
     * initJobListAdapter creates mJObListData and the adapter the response callback writes into,
     * so both must run before any refresh starts.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        initToolbar();
        initRefresh();//初始化刷新
        initJobListAdapter();//初始化职位列表adapter
        if (mType == RECRUITMENT_SPECIAL || mType == URGENT_JOBLIST) {
            initFilterView(); //初始化筛选
            mRefreshLayout.startRefresh();//开始刷新

        }
        // Same-day mode does not refresh here; getJobsCurrentTime starts the refresh only after
        // dates arrive, so the list stays empty until then.
        if (mType == SAMEDAY_INTERVIEW) { // 当天面试

            // Shows a provisional date label so the filter bar is not blank while the date request
            // is pending.
            initFilterDefault();
            getJobsCurrentTime();


        }

    }

    /**
     * Sets the filter's city to the saved city name and its category text to the last saved
     * interview date, falling back to the current time. With no saved time the label becomes
     * "（今天)" plus today's MM月dd日, since specialFormatTime labels the first entry as today.
     */
    private void initFilterDefault() {

        String curCity = AbSharedUtil.getString(_mActivity, "cityName");
        String curCityId = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
        mFilterView.setCity(  curCity );

        Long showtime;
        showtime = AbSharedUtil.getLong(_mActivity, "sameday_interview_time");
        // Zero is treated the same as no saved value.
        if (showtime == null || showtime == 0) {
            showtime = System.currentTimeMillis();
        }
        List<Long> longTimeList = new ArrayList<>();
        longTimeList.add(showtime);
        // Temporary one-entry list; initFilterView replaces it with the full date list once the
        // dates are loaded.
        mTimeEntityList = formatTime(longTimeList);
        List<FilterEntity> list = specialFormatTime(longTimeList);
        mFilterView.setTvCategor(list.get(0).getValue());
    }

    /**
     * EventBus handler: for the bind-to-best-job values it opens BestJobActivity, but only once
     * the login/bind check passes.
     */
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        int getmValue = refreshUrl.getmValue();
        if (getmValue == mToBindBestJOBValue || getmValue == mBestJobBindValue) {

            // When the user is not logged in or not bound, the check gets the login and bind
            // values and this handler stops without opening the page.
            if (!IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), mBestJobLoginValue, mBestJobBindValue)) {
                return;
            }
            startActivity(new Intent(getActivity(), BestJobActivity.class));

        }
    }

    //请求日期接口
    private void getJobsCurrentTime() {
        // The tag "getplatformcurrenttime" passed to the task below is the one onDestroyView
        // cancels.
        Uri.Builder builder = Uri.parse("https://life-api.uat.jobportal.example/api/platform/v1/interviewJob/getTime").buildUpon();

        TaskHelper taskHelper = new TaskHelper<>();
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "getplatformcurrenttime", 1, CurrentTimeList.class));
        taskHelper.setCallback(new Callback<CurrentTimeList, String>() {

            @Override
            public void onPreExecute() {
                // A blocking progress dialog covers the date request; onPostExecute stops it
                // first, whatever the result code.
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onProgressUpdate(int cur, long max, long total, Object obj) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, CurrentTimeList data, String errorMsg) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        if (mRefreshLayout == null) return;
                        // Only a non-empty date list leads to the job list; the filter is rebuilt
                        // from the new dates before the refresh so mTimeEntityList and the
                        // category labels match the dates used.
                        if (data != null && data.getData().size() > 0) {
                            mTimeList = data.getData();
                            initFilterView();
                            // Saves the first date so initFilterDefault can show it on the next
                            // visit before the request returns.
                            AbSharedUtil.putLong(_mActivity, "sameday_interview_time", mTimeList.get(0));
                            mRefreshLayout.startRefresh();//开始刷新
                        } else {

                            // No dates: the empty-state view is shown and load-more is disabled,
                            // and no job request is made.
                            setViewViable(false);
                            mRefreshLayout.finishRefreshing();
                            mRefreshLayout.setEnableLoadmore(false);
                        }


                        break;
                    case FAIL:
                    case EXCEPTION:
                        // On failure only a toast is shown; the refresh is never started, so the
                        // list stays empty.
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                }
            }
        });


        taskHelper.execute();
    }

    /**
     * 格式化时间
     *
     * @param longTime
     * @return
     */
    private List<FilterEntity> formatTime(List<Long> longTime) {
        // Produces one full-date entry (yyyy年MM月dd日) per timestamp, name and value the same; its
        // positions line up with specialFormatTime's short labels so a tapped label can be mapped
        // back by index.
        List<FilterEntity> timelist = new ArrayList<>();
        for (int i = 0; i < longTime.size(); i++) {
            Long curTime = longTime.get(i);
            String time = DateUtils.format(new Date(curTime), "yyyy年MM月dd日");
            FilterEntity entity = new FilterEntity(time, time);
            timelist.add(entity);
        }
        return timelist;
    }

    /**
     * 初始化职位列表adapter
     */
    private void initJobListAdapter() {
        mJObListData = new ArrayList<>();
        mJobLinearlayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(mJobLinearlayoutManager);


        initPlanDAdapter();

        mRecycler.setHasFixedSize(true);
        mRecycler.setAdapter(mHomeJobListDataAdapter);

        mHomeJobListDataAdapter.setData(mJObListData);

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Visibility of the back-to-top button is recomputed only when scrolling stops,
                // not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动停止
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
                // Fast double taps are ignored; otherwise the row's job type is recorded and the
                // detail screen is opened with type 55 plus the row's jobId and branchId.
                if (!CommonUtils.isFastDoubleClick()) {
                    UserBehaviorHabitsUtil.saveJobName(mHomeJobListDataAdapter.getData().get(position).getJobType());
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
     * Builds the row binder for item_good_job_forth; every branch sets visibility both ways so a
     * recycled row never keeps state from its previous job.
     */
    private void initPlanDAdapter() {
        mHomeJobListDataAdapter = new JoneBaseAdapter<JobDataModel.JobModel>(mRecycler, R.layout.item_good_job_forth) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, JobDataModel.JobModel model) {
                // 热招
                if (TextUtils.equals(model.getIsHot(), "1")) {
                    helper.getView(R.id.img_hot).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.img_hot).setVisibility(View.GONE);
                }
                // 日结
                if (TextUtils.equals(model.getIsWeekSalary(), "1")) {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.GONE);
                }

                // 月工资
                if (TextUtils.isEmpty(model.getTotalsalaryStr())) {
                    helper.getView(R.id.tv_money).setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.tv_money, model.getTotalsalaryStr());
                    helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                }

                // 奖金
                if (TextUtils.equals(model.getIsWeekSalary(), "1") && !TextUtils.isEmpty(model.getSalaryCardinality())) {
                    helper.getImageView(R.id.img_bg).setImageResource(R.mipmap.home_gongjia_bg);
                    helper.setText(R.id.tv_reward, (Double.valueOf(Double.parseDouble(model.getSalaryCardinality())).intValue()) + "");
                    helper.setText(R.id.tv_reward_title, "元/日");
                    helper.getView(R.id.fl_reward).setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(model.getRewardPrice())) {
                    helper.getImageView(R.id.img_bg).setImageResource(R.mipmap.home_jaingli_bg);
                    helper.getView(R.id.fl_reward).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_reward, model.getRewardPrice());
                    helper.setText(R.id.tv_reward_title, "元");
                } else {

                    if (!TextUtils.isEmpty(model.getWorkType()) && model.getWorkType().equals("5")) {
                        helper.getImageView(R.id.img_bg).setImageResource(R.mipmap.home_gongjia_bg);
                        helper.setText(R.id.tv_reward, model.getSalaryStandard());
                        helper.setText(R.id.tv_reward_title, "元/时");
                        helper.getView(R.id.fl_reward).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.fl_reward).setVisibility(View.GONE);
                    }
                }

                // job address
                String label = "";
                // Both parts present: city and county on two lines. Otherwise whichever one is
                // non-empty is shown. When both are empty the saved city name is shown.
                if (!TextUtils.isEmpty(model.getCountyText()) && !TextUtils.isEmpty(model.getCityText())) {
                    label = model.getCityText() + "\n" + model.getCountyText();
                } else {
                    if (!TextUtils.isEmpty(model.getCountyText())) {
                        label = model.getCountyText();
                    } else if (!TextUtils.isEmpty(model.getCityText())) {
                        label = model.getCityText();
                    } else if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "cityName"))) {
                        label = AbSharedUtil.getString(_mActivity, "cityName");
                    }
                }
                helper.setText(R.id.tv_focus, label);

                // Up to three comma-separated labels are shown and any after the third are
                // ignored; unused slots are INVISIBLE rather than GONE so they keep their space.
                // Example: "包吃,包住,五险,双休" shows the first three; "包吃," splits to one element, so
                // slots two and three are hidden.
                if (TextUtils.isEmpty(model.getJobLabel())) {

                    helper.getView(R.id.ll_tag_layout).setVisibility(View.GONE);
                    helper.getView(R.id.tv_label01).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                } else {

                    helper.getView(R.id.ll_tag_layout).setVisibility(View.VISIBLE);
                    if (model.getJobLabel().contains(",")) {
                        String jobLabels[] = model.getJobLabel().split(",");
                        helper.getView(R.id.tv_label01).setVisibility(jobLabels.length >= 1 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label01, jobLabels.length >= 1 ? jobLabels[0] : "");
                        helper.getView(R.id.tv_label02).setVisibility(jobLabels.length >= 2 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label02, jobLabels.length >= 2 ? jobLabels[1] : "");
                        helper.getView(R.id.tv_label03).setVisibility(jobLabels.length >= 3 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label03, jobLabels.length >= 3 ? jobLabels[2] : "");
                    } else {

                        helper.getView(R.id.tv_label01).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_label01, model.getJobLabel());
                        helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                        helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                    }
                }

                // 职位标题
                helper.setText(R.id.tv_company_name, model.getTitle());
                // 公司名称
                if (TextUtils.isEmpty(model.getCompanyName())) {
                    helper.setText(R.id.tv_company_name_detail, "");
                } else {
                    helper.setText(R.id.tv_company_name_detail, model.getCompanyName());
                }

                if (TextUtils.isEmpty(model.getAgeStr())) {
                    helper.setText(R.id.tv_age_range_detail, "");
                } else {
                    helper.setText(R.id.tv_age_range_detail, "年龄 | " + model.getAgeStr());
                }

                // The placeholder image is also used when loading fails, so a missing logo still
                // fills the slot.
                Glide.with(_mActivity).load(model.getCompanyLogo()).placeholder(R.mipmap.item_job_placeholder_img).error(R.mipmap.item_job_placeholder_img).dontAnimate().into(helper.getImageView(R.id.img_logo));
            }
        };
    }


    /**
     * 初始化刷新
     */
    private void initRefresh() {

        // 使用ProgressLayout作为HeaderView
        ProgressLayout progressLayout = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(progressLayout);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        // Ties the pull gestures to the job list so refresh triggers only when the list is at its
        // edge.
        mRefreshLayout.setTargetView(mRecycler);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mIsRefresh = true;
                mIndex = 1;
                getAdResources();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                mIndex++;
                getAdResources();
            }

        });

    }

    /**
     * Sets the title per mode; only same-day mode shows the "说明" action, whose tap opens the
     * explanation page in onViewClicked.
     */
    private void initToolbar() {
        if (mType == SAMEDAY_INTERVIEW) { //当天面试
            mTvTitle.setText("当天面试");
            mTvSave.setVisibility(View.VISIBLE);

            mTvSave.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_666666));
            mTvSave.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mTvSave.setText("说明");
        } else if (mType == URGENT_JOBLIST) {
            mTvTitle.setText("急招职位");
        } else if (mType == RECRUITMENT_SPECIAL) {
            mTvTitle.setText("高薪职位");
        }
        _mActivity.setSupportActionBar(mToolbarTop);
    }


    /**
     * Full-date entries parallel to mTimeList; category clicks in same-day mode read positions 0
     * to 2 to set mJobType.
     */
    private List<FilterEntity> mTimeEntityList = new ArrayList<>();

    /**
     * 特殊格式化时间
     *
     * @param longTime
     * @return
     */
    private List<FilterEntity> specialFormatTime(List<Long> longTime) {
        List<FilterEntity> timelist = new ArrayList<>();
        for (int i = 0; i < longTime.size(); i++) {
            Long curTime = longTime.get(i);
            String time = DateUtils.format(new Date(curTime), "MM月dd日");
            String showTime = time;
            if (i > 2) {
                break;
            }
            if (i == 0) {
                showTime = "（" + "今天)" + time;
            } else if (i == 1) {
                showTime = "（" + "明天)" + time;
            } else if (i == 2) {
                showTime = "（" + "后天)" + time;
            }
            FilterEntity entity = new FilterEntity(showTime, showTime);
            timelist.add(entity);
        }
        return timelist;
    }

    /**
     * 初始化筛选布局
     */
    private void initFilterView() {
        mFilterHomeData = new FilterHomeData();
        if (mType == URGENT_JOBLIST) {
            mFilterHomeData.setCategorys(ModelUtil.getHomeCategoryData());
            mFilterView.setFilterData(mFilterHomeData, "职位");
        } else if (mType == SAMEDAY_INTERVIEW) {
            mTimeEntityList = formatTime(mTimeList);
            List<FilterEntity> categorys = specialFormatTime(mTimeList);                                //获取分类数据，以供调用
            mFilterHomeData.setCategorys(categorys);
            // Needs a non-empty mTimeList; getJobsCurrentTime only calls this after checking the
            // list has at least one date.
            mJobType = mTimeEntityList.get(0).getValue();
            mFilterView.setFilterData(mFilterHomeData, categorys.get(0).getValue());
        } else if (mType == RECRUITMENT_SPECIAL) {
            mFilterHomeData.setCategorys(ModelUtil.getSpecialSortData());
            mFilterView.setFilterData(mFilterHomeData, "排序");
        }
        String curCity = AbSharedUtil.getString(_mActivity, "cityName");
        String curCityId = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
        // The "全国" label is the value getAdResources compares to send an empty branchId; same-day
        // mode always starts from the saved city.
        if (mType == RECRUITMENT_SPECIAL || mType == URGENT_JOBLIST) {
            mFilterView.setCity("全国");
        } else {
            mFilterView.setCity(  curCity  );
        }

        mFilterView.setOnFilterClickListener(new FilterJobView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                // Tab 0 is the city picker, opened with request code 233; its result is handled in
                // onActivityResult and the panel state is reset since no panel stays open.
                if (position == 0) {
                    mFilterPosition = -1;
                    startActivityForResult(new Intent(_mActivity, CityPickerActivity.class), 233);
                    mFilterView.hide();
                } else {
                    if (mFilterPosition == position) {
                        mFilterPosition = -1;
                        mFilterView.hide();
                    } else {
                        mFilterPosition = position;
                        mFilterView.showFilterLayout(position);
                    }
                }
            }
        });

        mFilterView.setOnItemCategoryClickListener(new FilterHomeView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(FilterEntity entity) {
                mFilterPosition = -1;


                // Maps the tapped short label back to a full date by keyword: "今天" to index 0,
                // "明天" to 1, anything else to 2. If the list is too short for that index, mJobType
                // keeps its previous value.
                if (mType == SAMEDAY_INTERVIEW) {
                    if (entity.getValue() != null) {
                        if (entity.getValue().contains("今天")) {
                            if (mTimeEntityList != null && mTimeEntityList.size() > 0) {
                                mJobType = mTimeEntityList.get(0).getValue();
                            }

                        } else if (entity.getValue().contains("明天")) {
                            if (mTimeEntityList != null && mTimeEntityList.size() > 1) {
                                mJobType = mTimeEntityList.get(1).getValue();
                            }
                        } else {
                            if (mTimeEntityList != null && mTimeEntityList.size() > 2) {
                                mJobType = mTimeEntityList.get(2).getValue();
                            }
                        }

                    }
                } else {
                    mJobType = entity.getValue();
                }

                // A new category always starts again from page 1.
                mIndex = 1;
                mRefreshLayout.startRefresh();//开始刷新
            }
        });
        mFilterView.setOnHideChangeListener(new FilterJobView.OnHideChangeListener() {
            @Override
            public void change(boolean isHide) {
                //如果在筛选有打开的状态，则屏蔽顶部刷新，不会让刷新和删选框一起移动
                if (isHide) {
                    // Resetting mFilterPosition here means the next tap on any tab opens its panel
                    // instead of being treated as a toggle-close.
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableOverScroll(false);
                    mFilterPosition = -1;
                } else {
                    mRefreshLayout.setEnableRefresh(false);
                    mRefreshLayout.setEnableOverScroll(false);
                }
                mIsRefreshing = isHide;
            }
        });
    }


    /**
     * Builds and sends one page request from current state, then merges the result into the list.
     * Example for RECRUITMENT_SPECIAL with label "全国", empty mJobType and mIndex 1: branchId="",
     * jobType=不限, sort=0, pageNumber=1, pageSize=20.
     */
    private void getAdResources() {
        if (TextUtils.isEmpty(mCurrentApi)) {
            return;
        }
        if (mFilterView == null) {
            return;
        }
        Uri.Builder builder = Uri.parse(mCurrentApi).buildUpon();


        // For a real city, the branch code comes from the saved "cityCodeSecond" preference, not
        // from the filter view.
        if ((mType == RECRUITMENT_SPECIAL || mType == URGENT_JOBLIST) && TextUtils.equals(mFilterView.getCity(), "全国")) {
            builder.appendQueryParameter("branchId", "");
        } else {
            builder.appendQueryParameter("branchId", AbSharedUtil.getString(_mActivity, "cityCodeSecond"));
        }

        if (mType != URGENT_JOBLIST) {
            builder.appendQueryParameter("jobType", "不限");
        } else {
            builder.appendQueryParameter("jobType", mJobType);
        }


        builder.appendQueryParameter("jobLabel", "");
        builder.appendQueryParameter("education", "不限");
        builder.appendQueryParameter("salarytotal", "0");
        builder.appendQueryParameter("salaryType", "2");

        if (mType == RECRUITMENT_SPECIAL) {
            if (TextUtils.isEmpty(mJobType)) {
                // Writes "0" back into mJobType, so later pages keep sending the same default
                // sort.
                mJobType = "0";
            }
            builder.appendQueryParameter("sort", mJobType);
        } else {

            builder.appendQueryParameter("sort", "0");
        }

        builder.appendQueryParameter("pageNumber", mIndex + "");
        builder.appendQueryParameter("pageSize", pageSize + "");

        Log.v("TAG", "url=" + builder.toString());


        TaskHelper taskHelper = new TaskHelper<>();
        // The tag "getrecruitmentspecial" is the one onDestroyView cancels.
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "getrecruitmentspecial", 0, JobDataModel.class));
        taskHelper.setCallback(new Callback<JobDataModel, String>() {

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int cur, long max, long total, Object obj) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, JobDataModel data, String errorMsg) {
                // 判断空数据
                switch (code) {
                    case SUCESS:
                        if (mRefreshLayout == null) return;
                        // Rows present: a refresh replaces the list and shows it, while load-more
                        // appends. No rows: a refresh shows the empty-state view, while load-more
                        // just ends. Load-more stays enabled in every case.
                        if (data != null && data.getData() != null && data.getData().size() > 0) {
                            if (mIsRefresh) {
                                setViewViable(true);
                                mJObListData.clear();
                                mJObListData.addAll(data.getData());
                                mHomeJobListDataAdapter.setData(mJObListData);
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(true);
                            } else {
                                mHomeJobListDataAdapter.addMoreData(data.getData());
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(true);
                            }


                        } else {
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
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        // After the toast, a failed load-more steps mIndex back so the page
                        // counter matches the rows actually shown.
                        if (mRefreshLayout == null) return;
                        if (mIsRefresh) {
                            mRefreshLayout.finishRefreshing();
                        } else {
                            mIndex--;
                            mRefreshLayout.finishLoadmore();
                        }
                        break;
                }
            }
        });


        taskHelper.execute();
    }

    /**
     * Switches between the list container and the empty-state layout; exactly one is visible after
     * each call.
     */
    private void setViewViable(boolean ispostData) {
        if (ispostData) {
            ViewUtils.setViewVisable(mRlJobData);
            ViewUtils.setViewGone(mLlJobNoData);
        } else {
            ViewUtils.setViewGone(mRlJobData);
            ViewUtils.setViewVisable(mLlJobNoData);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyVolley.cancleQueue("getrecruitmentspecial");
        MyVolley.cancleQueue("getplatformcurrenttime");
    }


    /**
     * Page size sent with every list request.
     */
    private final int pageSize = 20;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (TextUtils.isEmpty(data.getStringExtra("picked_city"))
                        || TextUtils.isEmpty(data.getStringExtra("picked_city_id"))) {
                    return;
                }
                String nameCN = data.getStringExtra("picked_city");
                String cityCode = data.getStringExtra("picked_city_id");
                mFilterView.setCity(nameCN, cityCode);
                mRefreshLayout.startRefresh();
                EventBus.getDefault().post(new changeCity(data.getStringExtra("picked_city")));
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mType == SAMEDAY_INTERVIEW) {
            MobclickAgent.onPageStart(MobEventConstant.zhaopin_dangtianmianshi);
        } else if (mType == RECRUITMENT_SPECIAL) {
            MobclickAgent.onPageStart(MobEventConstant.zhaopin_liepinzhuanchang);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mType == SAMEDAY_INTERVIEW) {
            MobclickAgent.onPageEnd(MobEventConstant.zhaopin_dangtianmianshi);
        } else if (mType == RECRUITMENT_SPECIAL) {
            MobclickAgent.onPageEnd(MobEventConstant.zhaopin_liepinzhuanchang);
        }
    }

    @OnClick({R.id.fl_close, R.id.tv_save, R.id.btn_home_fast_find_job, R.id.iv_home_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:// 关闭
                _mActivity.onBackPressed();
                break;
            case R.id.tv_save:// 当天面试-说明
                if (!CommonUtil.isFastDoubleClick()) {//防止快速点击多次
                    start(SamedayInterviewExplainFragment.newInstance());
                }
                break;
            case R.id.btn_home_fast_find_job://立即开启
                MobclickAgent.onEvent(_mActivity, "work_robot");
                if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
                    startActivity(new Intent(_mActivity, ResumeGuidanceActivity.class));
                } else {
                    if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
                        BindMobileActivity.newInstance(_mActivity, mToBindBestJOBValue);
                    } else {
                        startActivity(new Intent(_mActivity, BestJobActivity.class));
                    }
                }
                break;
            case R.id.iv_home_top:// 回到顶部
                if (mRecycler != null) {
                    mRecycler.scrollToPosition(0);
                    ViewUtils.setViewGone(mIvHomeTop);
                }
                break;
        }
    }
}
