/*
 * A job-list screen shared by four category modes (day salary, hourly work, board-and-lodging,
 * older workers), picked by the "jobType" argument. On lazy init it reads the city, job type code
 * and name, and resume from the arguments. It then sets the mode's query field and header, and
 * builds the list adapter, the drawer tag filters and pull-to-refresh, which starts the first
 * load. Every refresh or load-more goes through getJobList, which packs the current filter fields
 * into a JSON body for the presenter. The presenter answers through refreshJobList or
 * stopResfrshAndLoadMore, which use the shared mIsRefresh and mIndex to decide whether rows
 * replace or extend the list. Filter changes from the drawer, the job type picker (request 101) or
 * the city picker update these fields and restart from page one.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.view.activity.BestJobActivity;
import com.renmezo.youlan.mvp.view.activity.CityPickerActivity;
import com.renmezo.youlan.rxmvp.adapter.JobAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.TypeJobListContract;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;
import com.renmezo.youlan.rxmvp.data.model.JobTypeDataModel;
import com.renmezo.youlan.rxmvp.data.model.UserResume;
import com.renmezo.youlan.rxmvp.presenter.TypeJobListPresenter;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.AppUtils;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.UserBehaviorHabitsUtil;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.util.ViewUtils;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.renmezo.youlan.witgets.dialog.ExpectJoDialog;
import com.renmezo.youlan.witgets.tagview.StringTagAdapter;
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

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

/**
 * 小时工、日薪、大龄工、包吃住共用界面
 */

public class HourlyWorkerFragment extends BaseMvpFragment<TypeJobListPresenter> implements TypeJobListContract.View {

    /**
     * Views are bound by ButterKnife from the ids below; refreshJobList and stopResfrshAndLoadMore
     * null-check the refresh layout before using it.
     */
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout twinkling_refreshlayout;
    @BindView(R.id.ll_job_no_data)
    LinearLayout mLlJobNoData;
    @BindView(R.id.rl_job_data)
    RelativeLayout mRlJobData;
    @BindView(R.id.img_top_bg)
    ImageView img_top_bg;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_jobtype)
    TextView tv_jobtype;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView(R.id.rl_back)
    RelativeLayout mLlBack;
    /**
     * Right-side drawer holding the education and salary tag filters; it is locked closed below,
     * so it only opens through the filter button.
     */
    @BindView(R.id.dl_left)
    DrawerLayout lin_drawlayout;
    @BindView(R.id.flow_academic_requirements)
    TagFlowLayout flow_academic_requirements;
    @BindView(R.id.flow_salary_range)
    TagFlowLayout flow_salary_range;

    /**
     * True while the pending request is a pull refresh, so its rows replace the list; false for
     * load-more, so they are appended. Set before every getJobList and read when the result or
     * failure arrives.
     */
    private boolean mIsRefresh;
    /**
     * One-based page number sent as pageNo: reset to 1 on refresh, raised by one on load-more, and
     * lowered again when a load-more fails.
     */
    private int mIndex = 1;
    /**
     * Page size sent to the server; a page with fewer rows than this, e.g. 12 of 20, turns
     * load-more off.
     */
    private final int mPageSize = 20;
    /**
     * Screen mode from the arguments, -1 when absent; then no switch case matches and no mode
     * filter or header is set.
     */
    private int mType;
    private String mPreCity;
    /**
     * Job type name passed in; kept as the baseline that decides whether the job type label is
     * shown as changed.
     */
    private String mJobTypeName = "";
    private String mJobFeature = "";
    private String mIsWeekSalary = "";//是否日薪
    private String mWorkType = "";//工作类型
    /**
     * Label filter sent as jobLabel, set only by the BCZ_POST and DLG_POST modes.
     */
    private String mLable = "";
    /**
     * Code sent as jobTypeCode; replaced from the picker result, and empty when the picker returns
     * no selection.
     */
    private String mJobType = "";
    /**
     * Server value for the chosen education tag; an empty string means no education filter.
     */
    private String mEducation = "";
    /**
     * Server value for the chosen salary tag; an empty string means no salary filter.
     */
    private String mSalary = "";
    /**
     * Sort order sent in every request; nothing in this screen changes it from "0".
     */
    private String mOderType = "0";
    private JobAdapter mJobDataAdapter;
    /**
     * Backing list handed to the adapter; a refresh clears and refills it, while load-more appends
     * through the adapter instead.
     */
    private List<HomeJobDataModel.HomeJobModel> mJobListData;

    private List<JobTypeDataModel.JobType> defaultJobTypeList;//备份一份职位列表
    /**
     * Current job type selection passed to the picker; it holds the single type chosen at init or
     * from the last picker result.
     */
    private ArrayList<JobTypeDataModel.JobTypeThree> mSelectTag = new ArrayList<>();//选择的职位类型
    /**
     * Display labels whose positions must match the value list from UserUtils.getEducaion(),
     * because selection maps by index.
     */
    private List<String> mAcademicRequirements = new ArrayList<>();//学历要求
    /**
     * Display labels whose positions must match UserUtils.getSalayMontn(), because selection maps
     * by index.
     */
    private List<String> mSalaryRangeData = new ArrayList<>();//薪资范围
    private StringTagAdapter mAcademicRequirementsAdapter;
    private StringTagAdapter mSalaryRangeAdapter;

    private ExpectJoDialog exoectdialog;

    /**
     * Values of the "jobType" argument; each picks one query field and header in onLazyInitView.
     */
    public static final int DAY_SALARY = 0;//日薪界面
    public static final int HOURLY_WORKER = 1;//小时工界面
    public static final int BCZ_POST = 2;//包吃住界面
    public static final int DLG_POST = 3;//大龄工界面
    private UserResume.ResumeInfo mUserResume;
    /**
     * Event values compared in refreshData; the login and bind values are also passed to the login
     * check.
     */
    private static final int mToBindBestJOBValue = 4447001;//绑定最优岗
    private static final int mBestJobLoginValue = 4447002;//登录最优岗
    private static final int mBestJobBindValue = 4447003;//最优岗绑定手机号

    /**
     * The bundle should carry jobType, cityName, jobTypeCode, jobTypeName and userResume, which
     * onLazyInitView reads.
     */
    public static HourlyWorkerFragment newInstance(Bundle bundle) {
        HourlyWorkerFragment fragment = new HourlyWorkerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fills the header; the views must already be bound.
     */
    public void setTopView(String title, String subtitle, int img) {
        tv_title.setText(title);
        tv_subtitle.setText(subtitle);
        img_top_bg.setImageResource(img);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }

    /**
     * 初始化presenter
     */
    @Override
    protected TypeJobListPresenter getPresenter() {
        // The presenter gets the host activity and this fragment, and reports results back through
        // the contract methods.
        return new TypeJobListPresenter(_mActivity, this);
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // cityName and jobTypeCode must be present, since equals and length are called on them
        // below.
        mType = getArguments().getInt("jobType", -1);
        mPreCity = getArguments().getString("cityName");
        mJobType = getArguments().getString("jobTypeCode");
        mJobTypeName = getArguments().getString("jobTypeName");
        mUserResume = (UserResume.ResumeInfo) getArguments().getSerializable("userResume");
        tv_address.setText(mPreCity);
        tv_jobtype.setText(mJobTypeName);
        // The address label is highlighted when the city differs from the saved user city and is
        // not 全国; e.g. saved 杭州 and passed 上海 gives selected.
        changeAddressStatus(!mPreCity.equals(AbSharedUtil.getString(_mActivity, "USERCITYNAME")) && !mPreCity.equals("全国"));
        JobTypeDataModel.JobTypeThree bean = new JobTypeDataModel.JobTypeThree();
        bean.setPostName(mJobTypeName);
        // Codes shorter than six characters are resolved again by name through AppUtils; a
        // six-character or longer code is used as given.
        if (mJobType.length() < 6) {
            String code = AppUtils.findCodeWithName(_mActivity, mJobTypeName);
            bean.setCode(code);
        } else {
            bean.setCode(mJobType);
        }
        mSelectTag.add(bean);
        // Each mode sets exactly one query field: isWeekSalary "1", workType "5", or a jobLabel
        // string.
        switch (mType) {
            case DAY_SALARY:
                mIsWeekSalary = "1";
                setTopView("日薪", "每天预支薪资", R.mipmap.rixin_bg);
                break;
            case HOURLY_WORKER:
                mWorkType = "5";
                setTopView("小时工", "随时随地，想赚就赚", R.mipmap.xsg_bg);
                break;
            case BCZ_POST:
                mLable = "包吃,包住";
                setTopView("包吃住", "高薪待遇好", R.mipmap.bcz_bg);
                break;
            case DLG_POST:
                mLable = "大龄工首选";
                setTopView("大龄工", "大龄无忧", R.mipmap.dlg_bg);

                break;
        }
        defaultJobTypeList = AppUtils.getDefaultJobTypeList(_mActivity);
        // initRefresh ends with startRefresh, so the first page request goes out from here with
        // the fields set above and both drawer filters empty.
        initRefresh();
        initJobListAdapter();
        LinearLayoutManager lm = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(lm);
        mRecycler.setAdapter(mJobDataAdapter);
        initArrayListData();
        // Locked closed so a swipe cannot open the drawer; openDrawer from the filter button still
        // opens it.
        lin_drawlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        lin_drawlayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                lin_drawlayout.setClickable(true);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Sets up the job adapter; a click on a job row opens its detail screen and records it in the
     * browsing history.
     */
    private void initJobListAdapter() {
        mJobListData = new ArrayList<>();
        mJobDataAdapter = new JobAdapter(mRecycler, 0, 0, "");
        mJobDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A negative position, as a click during layout can report, is ignored.
                if (position < 0) {
                    return;
                }
                if (!CommonUtils.isFastDoubleClick()) {
                    // Only rows of item type 0 are jobs; clicks on other row types do nothing.
                    if (mJobDataAdapter.getData().get(position).getItemType() == 0) {
                        //保存用户行为习惯--数据结构
                        UserBehaviorHabitsUtil.saveJobName(mJobDataAdapter.getData().get(position).getJobType());
                        //启动详情页
                        Bundle bundle = new Bundle();
                        // Keys read by PlatformForFragmentActivity to open the job detail for this
                        // id and city code.
                        bundle.putInt("type", 55);
                        bundle.putString("jobId", mJobDataAdapter.getData().get(position).getId());
                        bundle.putString("branchId", mJobDataAdapter.getData().get(position).getWorkCityCode());
                        bundle.putString("fromWhere", "HomePage");
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        // History is capped at 50: when it already holds 50, the oldest entry at
                        // index 0 is dropped before appending. The same job clicked twice is
                        // stored twice.
                        ArrayList<HomeJobDataModel.HomeJobModel> jobModelList = (ArrayList<HomeJobDataModel.HomeJobModel>) AbSharedUtil.getJobModelList(_mActivity, "JOB_BROWSER_HISTORY");
                        if (jobModelList.size() > 49) {
                            jobModelList.remove(0);
                        }
                        jobModelList.add(mJobDataAdapter.getData().get(position));
                        AbSharedUtil.putJobModelList(_mActivity, "JOB_BROWSER_HISTORY", jobModelList);
                    }
                }

            }
        });
        // The adapter shares mJobListData, so refreshJobList clears this list and then sets it
        // again.
        mJobDataAdapter.setData(mJobListData);
    }

    /**
     * The label order here must stay aligned with the UserUtils value lists used in
     * initTagScreenData.
     */
    private void initArrayListData() {

        mAcademicRequirements.add("学历不限");
        mAcademicRequirements.add("初中");
        mAcademicRequirements.add("中专/技校");
        mAcademicRequirements.add("高中");
        mAcademicRequirements.add("大专");
        mAcademicRequirements.add("本科及以上");

        mSalaryRangeData.add("薪资不限");
        mSalaryRangeData.add("2000以下");
        mSalaryRangeData.add("2000-3000");
        mSalaryRangeData.add("3000-4000");
        mSalaryRangeData.add("4000-5000");
        mSalaryRangeData.add("5000-6000");
        mSalaryRangeData.add("6000-7000");
        mSalaryRangeData.add("7000-8000");
        mSalaryRangeData.add("8000以上");
        initTagScreenData();
    }

    private void initTagScreenData() {
        flow_academic_requirements.setMode(1);
        ArrayList<String> defaultStringList = new ArrayList<>();
        mAcademicRequirementsAdapter = new StringTagAdapter(_mActivity, mAcademicRequirements, defaultStringList, 104);
        mAcademicRequirementsAdapter.setLineNum(3);
        flow_academic_requirements.setAdapter(mAcademicRequirementsAdapter);
        // Maps the first selected label to its server value by position; e.g. 大专 at index 4 gives
        // getEducaion().get(4).getValue(), and no selection clears the filter.
        mAcademicRequirementsAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> list) {
                if (list != null && list.size() > 0) {
                    int index = mAcademicRequirements.indexOf(list.get(0));
                    mEducation = UserUtils.getEducaion().get(index).getValue();
                } else {
                    mEducation = "";
                }
            }
        });

        flow_salary_range.setMode(1);
        // Unlike the education adapter, this one is created with null as the default selection
        // list.
        mSalaryRangeAdapter = new StringTagAdapter(_mActivity, mSalaryRangeData, null, 104);
        mSalaryRangeAdapter.setLineNum(3);
        flow_salary_range.setAdapter(mSalaryRangeAdapter);
        // Same mapping for salary; e.g. "3000-4000" at index 3 gives
        // getSalayMontn().get(3).getValue().
        mSalaryRangeAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> list) {
                mSalary = "";
                if (list != null && list.size() > 0) {
                    int index = mSalaryRangeData.indexOf(list.get(0));
                    mSalary = UserUtils.getSalayMontn().get(index).getValue();
                } else {
                    mSalary = "";
                }
            }
        });
    }

    /**
     * Configures pull-to-refresh: a pull reloads page 1, a load-more asks for the next page, and
     * both share getJobList.
     */
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        twinkling_refreshlayout.setHeaderView(headerView);
        twinkling_refreshlayout.setFloatRefresh(true);
        twinkling_refreshlayout.setEnableOverScroll(false);
        twinkling_refreshlayout.setHeaderHeight(100.0f);
        twinkling_refreshlayout.setMaxHeadHeight(120.0f);
        twinkling_refreshlayout.setBottomHeight(40.0f);
        twinkling_refreshlayout.setMaxBottomHeight(80.0f);
        twinkling_refreshlayout.setTargetView(mRecycler);
        twinkling_refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mIsRefresh = true;
                mIndex = 1;
                getJobList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                mIndex = mIndex + 1;
                getJobList();
            }
        });
        // Triggers the first load through the onRefresh callback above.
        twinkling_refreshlayout.startRefresh();
    }

    /**
     * Sends every filter field on each call, empty ones included, so the server sees the whole
     * current filter state.
     */
    private void getJobList() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("publishCity", mPreCity);
        paramsMap.put("jobLabel", mLable);
        paramsMap.put("jobTypeCode", mJobType);
        paramsMap.put("education", mEducation);//"学历要求"
        paramsMap.put("salarytotal", mSalary);//"薪资范围"
        paramsMap.put("sort", mOderType);
        paramsMap.put("jobFeature", mJobFeature);
        paramsMap.put("workType", mWorkType);
        paramsMap.put("isWeekSalary", mIsWeekSalary);
        paramsMap.put("fromType", "0");
        paramsMap.put("workLatitudes", AbSharedUtil.getString(mContext, "USERLATITUDE"));
        paramsMap.put("workLongitude", AbSharedUtil.getString(mContext, "USERLONGITUDE"));
        // The saved address loses every 市, e.g. "杭州市" becomes "杭州"; the key must exist, or replace
        // is called on nothing.
        paramsMap.put("localCity", AbSharedUtil.getString(_mActivity, "USERADDRESS").replace("市", ""));
        // Page number and size are sent as strings.
        paramsMap.put("pageNo", mIndex + "");
        paramsMap.put("pageSize", mPageSize + "");
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        // The map is serialized to JSON and posted as the body by the presenter.
        okhttp3.RequestBody body = RequestBody.create(parse, new JSONObject(paramsMap).toString());
        mPresenter.getJobList(body);
    }

    @Override
    public void refreshJobList(HomeJobDataModel model) {
        // Closes any loading dialog before deciding how to show the result.
        CustomProgressDialog.stopLoading();
        // The view may already be gone when the response arrives; then the result is dropped.
        if (twinkling_refreshlayout == null) {
            return;
        }
        if (model.isSuccess()) {
            if (model.getData() != null && model.getData().getRows().size() > 0) {
                // A refresh replaces the rows, shows the list and turns load-more on only for a
                // full page of 20.
                if (mIsRefresh) {
                    mJobListData.clear();
                    mJobListData.addAll(model.getData().getRows());
                    twinkling_refreshlayout.finishRefreshing();
                    if (model.getData().getRows().size() < mPageSize) {
                        twinkling_refreshlayout.setEnableLoadmore(false);
                    } else {
                        twinkling_refreshlayout.setEnableLoadmore(true);
                    }
                    mJobDataAdapter.setData(mJobListData);
                    setViewViable(true);
                } else {
                    // A load-more appends through the adapter; a short page means no further
                    // pages.
                    mJobDataAdapter.addMoreData(model.getData().getRows());
                    twinkling_refreshlayout.finishLoadmore();
                    if (model.getData().getRows().size() < mPageSize) {
                        twinkling_refreshlayout.setEnableLoadmore(false);
                    } else {
                        twinkling_refreshlayout.setEnableLoadmore(true);
                    }
                }
            } else {
                // An empty page after a refresh clears the list and shows the no-data view; after
                // a load-more it only stops loading.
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
            // A failed response is handled like an empty page, and the server message is also
            // shown.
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
            showToast(model.getMessage());
        }
    }

    /**
     * Shows either the job list or the no-data view, never both.
     */
    private void setViewViable(boolean isdata) {
        if (isdata) {
            ViewUtils.setViewVisable(mRlJobData);
            ViewUtils.setViewGone(mLlJobNoData);
        } else {
            ViewUtils.setViewGone(mRlJobData);
            ViewUtils.setViewVisable(mLlJobNoData);
        }
    }

    @Override
    public void stopResfrshAndLoadMore() {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (!mIsRefresh) {
            mIndex--;
        }
        // Guarded because the call can come after the view is destroyed.
        if (twinkling_refreshlayout != null) {
            twinkling_refreshlayout.finishRefreshing();
            twinkling_refreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels Volley requests tagged "gethotlist" when the view goes away.
        MyVolley.cancleQueue("gethotlist");
    }

    /**
     * Each of the address, job type and filter controls reacts both on its row and on its label.
     */
    @OnClick({R.id.btn_ok, R.id.btn_reset, R.id.rl_address, R.id.rl_jobtype, R.id.rl_filter, R.id.rl_back, R.id.tv_address, R.id.tv_jobtype, R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
            case R.id.tv_address:
                if (!CommonUtils.isFastDoubleClick()) {
                    Intent cityIntent = new Intent(_mActivity, CityPickerActivity.class);
                    // The picked city comes back to onActivityResult's non-101 branch.
                    startActivityForResult(cityIntent, 233);
                }
                break;
            case R.id.rl_jobtype:
            case R.id.tv_jobtype:
                if (!CommonUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                    intent.putExtra("type", 100);
                    intent.putExtra("userResume", mUserResume);
                    intent.putExtra("mSelectTag", mSelectTag);
                    intent.putExtra("fromPage", "child");
                    // Passes the current selection so the picker opens with it; the result comes
                    // back under request 101.
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.rl_filter:
            case R.id.tv_filter:
                lin_drawlayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            case R.id.btn_ok:
                changeFilterData();
                break;
            case R.id.btn_reset:
                // Clears both values and rebuilds the tag adapters so no tag stays selected, then
                // reloads as if confirmed.
                mEducation = "";
                mSalary = "";
                initTagScreenData();
                changeFilterData();
                break;
        }
    }

    private void changeAddressStatus(boolean isChange) {
        tv_address.setSelected(isChange);
    }

    private void changeJobTypeStatus(boolean isChange) {
        tv_jobtype.setSelected(isChange);
    }

    private void changeFilterStatus(boolean isChange) {
        tv_filter.setSelected(isChange);
    }

    /**
     * Counts active drawer filters for the label; e.g. both education and salary set gives "筛选(2)"
     * and a highlighted label.
     */
    public void changeFilterData() {
        int num = 0;
        if (!TextUtils.isEmpty(mEducation)) {
            num += 1;
        }
        if (!TextUtils.isEmpty(mSalary)) {
            num += 1;
        }
        tv_filter.setText(num > 0 ? "筛选(" + num + ")" : "筛选");
        changeFilterStatus(num > 0);
        mIsRefresh = true;
        // startRefresh reaches onRefresh, which resets the page to 1 and reloads with the new
        // filters.
        twinkling_refreshlayout.startRefresh();
        lin_drawlayout.closeDrawers();
    }

    /**
     * 重新查看的消息订阅
     */
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        int mValue = refreshUrl.getmValue();
        if (mValue == mToBindBestJOBValue || mValue == mBestJobBindValue) {
            if (IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), mBestJobLoginValue, mBestJobBindValue)) {
                Intent intent = new Intent(getActivity(), BestJobActivity.class);
                startActivity(intent);
            }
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 is the job type picker. Only the last selected type is kept. With an empty
        // selection the label becomes 全部, the tag list is emptied and no type code is sent.
        if (requestCode == 101 && data != null) {//职位类型
            // The picker returns a list; only its last element is used, so the screen filters by
            // one job type at a time.
            List<JobTypeDataModel.JobTypeThree> postSelect = (List<JobTypeDataModel.JobTypeThree>) data.getSerializableExtra("selectJobType");
            String selectedPosition = "全部";
            mSelectTag.clear();
            mJobType = "";
            if (postSelect.size() > 0) {
                JobTypeDataModel.JobTypeThree bean = postSelect.get(postSelect.size() - 1);
                mSelectTag.add(bean);
                selectedPosition = bean.getPostName();
                mJobType = bean.getCode();
            }
            // The label is highlighted when the new selection differs from the type this screen
            // was opened with.
            changeJobTypeStatus(!selectedPosition.equals(mJobTypeName));
            tv_jobtype.setText(selectedPosition);
            mIsRefresh = true;
            twinkling_refreshlayout.startRefresh();

        } else {
            // Any request other than 101 that returns RESULT_OK with a non-empty city name and id
            // is treated as a city pick.
            if (resultCode == Activity.RESULT_OK) {//选择城市
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("picked_city")) && !TextUtils.isEmpty(data.getStringExtra("picked_city_id"))) {
                    String city_name = data.getStringExtra("picked_city");
                    tv_address.setText(city_name);
                    // Same highlight rule as at init: highlighted unless the city is the saved
                    // user city or 全国.
                    changeAddressStatus(!city_name.equals(AbSharedUtil.getString(_mActivity, "USERCITYNAME")) && !city_name.equals("全国"));
                    mPreCity = city_name;
                    mIsRefresh = true;
                    twinkling_refreshlayout.startRefresh();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout holding the list, the header, the filter bar and the filter drawer bound above.
        return R.layout.fragment_hourly_worker;
    }
}
