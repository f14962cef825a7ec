/*
 * Shows a paged, filterable job list for one of three list kinds chosen by the "type" argument,
 * and each kind maps to an endpoint, a title and an empty-result text. Arguments read in onCreate
 * seed the filter fields and the branch id. onLazyInitView then sets up the endpoint, filter bar,
 * app bar listener, adapter and refresh layout, and finally starts a refresh. Every filter change
 * resets the page to 1 and restarts the refresh, and both refresh and load-more go through
 * getAdResources, which builds the query from the shared filter fields and either replaces or
 * extends mJObListData. The filter bar's hide callback, the app bar offset and isRefreshing
 * together decide whether pull-to-refresh is enabled.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.platform.CompanyAdvertising;
import com.renmezo.youlan.mvp.model.enties.platform.HomeJobLabelsData;
import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterHomeData;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.util.ModelUtil;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterHomeHourTypeView;
import com.renmezo.youlan.mvp.view.activity.BestJobActivity;
import com.renmezo.youlan.mvp.view.activity.ResumeGuidanceActivity;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;
import com.renmezo.youlan.rxmvp.ui.activity.BindMobileActivity;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserBehaviorHabitsUtil;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.LoadingLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeJobFilterFragment extends BaseFragment {
    /**
     * Filter bar whose tab, category, sort and filter callbacks write the query fields below and
     * restart the refresh.
     */
    @BindView(R.id.flite_view)
    FilterHomeHourTypeView mFliteView;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * One-based page number sent as pageNumber; set to 1 on refresh or filter change, raised by
     * one on load more, and lowered again when a load more fails.
     */
    private int mIndex = 1;
    @BindView(R.id.empty_tip)
    TextView empty_tip;

    /**
     * Sent as pageSize on every request, so a full page holds 20 jobs.
     */
    private final int mPageSize = 20;

    /**
     * List kind from the "type" argument, compared with the three flag constants; it stays -1 when
     * absent, so initToolbar picks no endpoint and getAdResources returns early.
     */
    private int mType = -1;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.ll_loading)
    LoadingLayout ll_loading;

    /**
     * Values passed to newInstance as "type"; each selects the endpoint in initToolbar and the
     * text in emptyTip.
     */
    public static final int StudenworkFLAG = 0;
    public static final int HourWorkFlag = 1;
    public static final int HightBackFlag = 2;
    @BindView(R.id.fl_close)
    FrameLayout mFlClose;
    /**
     * Endpoint chosen by initToolbar; while it is empty, getAdResources sends nothing.
     */
    private String mCurrentApi = "";

    private FilterHomeData filterData;
    /**
     * Set true by onRefresh and false by onLoadMore just before each request, and read when the
     * response arrives to choose between replacing the list and appending to it.
     */
    private boolean mIsRefresh;
    /**
     * Index of the open filter tab, or -1 when no panel is open; every item callback and the hide
     * callback set it back to -1.
     */
    private int filterPosition = -1;
    /**
     * Raw type value and id from the arguments; initData copies one of them into a query field,
     * chosen by mEnglishName.
     */
    private String mTypeName, mTypeId;
    private String mEnglishName;
    /**
     * Branch id from the arguments; when non-empty it takes precedence over every other rule in
     * initData.
     */
    private String mBundleBranchId;
    private String mCityName;
    private ArrayList<String> mSubsidyCities;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Last state reported by the filter bar's hide callback; while false, the app bar listener
     * keeps pull-to-refresh off even when the bar is fully expanded.
     */
    private boolean isRefreshing = true;

    /**
     * Backing list handed to the adapter; a refresh clears and refills it in place.
     */
    List<JobDataModel.JobModel> mJObListData;

    /**
     * Comma-joined label values sent as jobLabel, e.g. values A and B give "A,B"; empty means no
     * label filter.
     */
    private String mLable = "";
    /**
     * Default sent as jobType, and the same text is the default for education, used until a
     * category or education is picked.
     */
    private String mJobType = "不限";
    private String mEducation = "不限";
    /**
     * Sent as salarytotal; "0" is used whenever no salary option is selected.
     */
    private String mSalary = "0";
    /**
     * Sent as sort; replaced by the value of the chosen sort entry.
     */
    private String mOderType = "0";
    private String mBranchId;
    private String mWorkType = "";
    private String mContractType = "";
    /**
     * Last chosen settlement value; it is copied into salaryTypes when the filter panel reports
     * one.
     */
    private String jiesuantype = "0";
    /**
     * Sent as salaryType; "2" until the filter panel supplies a value.
     */
    private String salaryTypes = "2";
    private int preSelectPosition = -1;
    private int preTypeSelectPosition = -1;

    /**
     * 进入工作列表界面传递进来的数据
     */
    private String mLabel_Free_eat;
    /**
     * Both this and mLabel_Free_eat must be non-empty for initFilterView to preselect the two
     * labels and seed mLable with them.
     */
    private String mLabel_Free_live;
    private JoneBaseAdapter<HomeJobLabelsData> hotLabAdapter;
    private JoneBaseAdapter<HomeJobLabelsData> hotTypeAdapter;


    /**
     * Stores only "type", so the other arguments read in onCreate stay null and initData falls
     * back to the stored "cityCodeSecond".
     */
    public static HomeJobFilterFragment newInstance(int type) {
        HomeJobFilterFragment fragment = new HomeJobFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments were set, as newInstance does; with no arguments getArguments()
        // returns null and this line throws.
        mType = getArguments().getInt("type", -1);
        mLabel_Free_eat = getArguments().getString("free_eat");
        mLabel_Free_live = getArguments().getString("free_live");
        mEnglishName = getArguments().getString("type_english_name");
        mTypeName = getArguments().getString("type_value");
        mTypeId = getArguments().getString("type_id");
        mBundleBranchId = getArguments().getString("branch_id");
        mSubsidyCities = getArguments().getStringArrayList("mSubsidyCities");
        // When no "CityName" argument is given, the stored "cityName" value is used.
        mCityName = getArguments().getString("CityName", AbSharedUtil.getString(_mActivity,"cityName"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filtrace_three_type, container, false);
        // Views are bound before registering, so refreshData can reach them; the registration is
        // undone in onDestroyView.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    private void initToolbar() {
        // The first two kinds share one endpoint, so both also get workType=5 in getAdResources;
        // they differ only in title and empty text.
        if (mType == StudenworkFLAG) {
            mCurrentApi = "https://life-api.uat.jobsite.example/rest/job/v1/findJobListByworkType";
            mTvTitle.setText("学生工");
        } else if (mType == HourWorkFlag) {
            mCurrentApi = "https://life-api.uat.jobsite.example/rest/job/v1/findJobListByworkType";
            mTvTitle.setText("小时工");
        } else if (mType == HightBackFlag) {
            mCurrentApi = "https://life-api.uat.jobsite.example/rest/job/v1/findHighReturnFeeJobList";
            mTvTitle.setText("高返费");
        }
    }


    /**
     * Order matters: initRefresh runs last because its startRefresh leads to getAdResources, which
     * needs mCurrentApi from initToolbar, the filter fields from initData and initFilterView, and
     * the list and adapter from initJobListAdapter.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initToolbar();
        initData();
        getHasShops(mBranchId);
        initFilterView();
        initAppBarChangeListener();
        initJobListAdapter();
        initRefresh();

    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the registration in onCreateView; the cancelled tags include
        // "getgoodjobs" and "getHasShops", which this fragment's two requests use.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue("getgoodjobs");
        MyVolley.cancleQueue("getHotCompany");

        MyVolley.cancleQueue("getHasShops");
        MyVolley.cancleQueue("getHotLabsData");
        MyVolley.cancleQueue("requestHotTypeData");
    }

    /**
     * Precedence: a non-empty bundle branch id sets both branch ids and skips the rest. Otherwise
     * mEnglishName picks which field receives the type value or id, e.g. "label" with value X
     * gives mLable = X and mBranchId = the stored city code. "contract_type" sets mBranchId to "",
     * and an unmatched name leaves both branch ids unset.
     */
    private void initData() {
        if (!TextUtils.isEmpty(mBundleBranchId)) {
            mBranchId_Init = mBranchId = mBundleBranchId;
        } else {
            if (!TextUtils.isEmpty(mEnglishName) && !TextUtils.isEmpty(mTypeName)) {
                if (TextUtils.equals(mEnglishName, "job_type")) {
                    mJobType = mTypeName;
                    mBranchId = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
                    mBranchId_Init = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
                } else if (TextUtils.equals(mEnglishName, "label")) {
                    mLable = mTypeName;
                    mBranchId = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
                    mBranchId_Init = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
                } else if (TextUtils.equals(mEnglishName, "work_type")) {
                    mWorkType = mTypeId;
                    mBranchId = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
                    mBranchId_Init = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
                } else if (TextUtils.equals(mEnglishName, "branch_id")) {
                    mBranchId = mTypeId;
                    mBranchId_Init = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
                } else if (TextUtils.equals(mEnglishName, "contract_type")) {
                    mContractType = mTypeId;
                    mBranchId = "";
                    mBranchId_Init = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
                }
            } else {
                mBranchId = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
                mBranchId_Init = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
            }
        }
    }

    /**
     * 判断该地区是否开通商家
     */
    private void getHasShops(String branch_id) {
        Uri.Builder builder = Uri.parse("https://life-api.uat.jobsite.example/rest/v1/storeInfo/hasStore").buildUpon();
        // An empty or null id, such as the "" set for "contract_type", falls back to the stored
        // "cityCodeSecond".
        if (TextUtils.isEmpty(branch_id)) {
            builder.appendQueryParameter("branch_id", AbSharedUtil.getString(_mActivity, "cityCodeSecond"));
        } else {
            builder.appendQueryParameter("branch_id", branch_id);
        }
        TaskHelper<YanlanShopList, String> helper = new TaskHelper<>();
        // The "getHasShops" tag is one of those cancelled in onDestroyView.
        helper.setTask(new JoneBaseRequestTask(_mActivity, builder, "getHasShops", 0, YanlanShopList.class));
        helper.setCallback(new Callback<YanlanShopList, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, YanlanShopList data, String exrtaData) {
                // Only SUCESS with a non-null body reaches the response code comparison; FAIL,
                // EXCEPTION and any other code fall through to break.
                switch (code) {
                    case SUCESS:
                        if (data == null) {
                            return;
                        }
                        if (data.getCode().equals("10000")) {

                        } else {
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                    default:
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int main, long len, long curLen, Object object) {

            }
        });
        helper.execute();
    }


    /**
     * Makes the view VISIBLE unless it already is; a null view is ignored.
     */
    private void setViewInvisable(View view) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes the view GONE unless it already is; a null view is ignored.
     */
    private void setViewGone(View view) {
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Each item callback writes one query field, clears filterPosition, resets mIndex to 1 and
     * calls startRefresh, so the next request is page 1 with the new filter.
     */
    private void initFilterView() {
        filterData = new FilterHomeData();
        filterData.setSorts(ModelUtil.getSortBackCost());
        filterData.setCategorys(ModelUtil.getHomeCategoryData());
        mFliteView.setFilterData(filterData);
        mFliteView.setOnFilterClickListener(new FilterHomeHourTypeView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                // Tapping the open tab again closes every panel; tapping another tab opens that
                // one.
                if (filterPosition == position) {
                    mFliteView.resetAllStatus();
                    filterPosition = -1;
                } else {
                    filterPosition = position;
                    mFliteView.showFilterLayout(position);
                }
                // Collapsing the app bar gives the panel room; the offset then goes negative,
                // which makes the offset listener turn refresh off.
                mAppbar.setExpanded(false);
            }
        });
        mFliteView.setHideChange(new FilterHomeHourTypeView.hideChange() {
            @Override
            public void change(boolean ischange) {
                // True turns pull-to-refresh on and marks no tab as open; false turns it off.
                // Overscroll stays off either way.
                if (ischange) {
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableOverScroll(false);
                    filterPosition = -1;
                } else {
                    mRefreshLayout.setEnableRefresh(false);
                    mRefreshLayout.setEnableOverScroll(false);
                }
                isRefreshing = ischange;

            }
        });
        mFliteView.setOnItemCategoryClickListener(new FilterHomeHourTypeView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(FilterEntity filterEntity) {
                filterPosition = -1;
                mJobType = filterEntity.getValue();
                mIndex = 1;
                mRefreshLayout.startRefresh();
            }
        });
        mFliteView.setOnItemSortClickListener(new FilterHomeHourTypeView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(FilterEntity filterEntity) {
                filterPosition = -1;
                mOderType = filterEntity.getValue();
                mIndex = 1;
                mRefreshLayout.startRefresh();
            }
        });
        mFliteView.setOnItemFilterClickListener(new FilterHomeHourTypeView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(List<FilterEntity> walfares, List<FilterEntity> educations, List<FilterEntity> salarys, List<FilterEntity> jiesuantypes, String salaryType) {
                filterPosition = -1;
                if (!walfares.isEmpty()) {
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
                if (!educations.isEmpty()) {
                    mEducation = educations.get(0).getValue();
                } else {
                    mEducation = "不限";
                }
                // A chosen settlement entry sets both jiesuantype and salaryTypes. Without one,
                // salaryTypes takes the salaryType argument and jiesuantype keeps its earlier
                // value.
                if (!jiesuantypes.isEmpty()) {
                    jiesuantype = jiesuantypes.get(0).getValue();
                    salaryTypes = jiesuantype;
                } else {
                    salaryTypes = salaryType;
                }
                if (!salarys.isEmpty()) {
                    mSalary = salarys.get(0).getValue();
                } else {
                    mSalary = "0";
                }
                mIndex = 1;
                mRefreshLayout.startRefresh();
            }
        });
        //初始化热门标签的数据
        if (!TextUtils.isEmpty(mLabel_Free_eat) && !TextUtils.isEmpty(mLabel_Free_live)) {
            List<FilterEntity> filterEntityList = new ArrayList<>();
            filterEntityList.add(new FilterEntity("包住宿", "包住"));
            filterEntityList.add(new FilterEntity("包用餐", "包吃"));
            mFliteView.setFilterAdapter(filterEntityList);
            if (!filterEntityList.isEmpty()) {
                mLable = "";
                for (int i = 0; i < filterEntityList.size(); i++) {
                    if (i == filterEntityList.size() - 1) {
                        mLable += filterEntityList.get(i).getValue();
                    } else {
                        mLable += filterEntityList.get(i).getValue() + ",";
                    }
                }
            } else {
                mLable = "";
            }
        }
    }

    /**
     * Pull-to-refresh is allowed only when the bar is fully expanded (offset 0; collapsing gives
     * negative offsets such as -120) and isRefreshing is true. Overscroll is always off.
     */
    private void initAppBarChangeListener() {
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.d("offfect==", verticalOffset + "");
                if (verticalOffset >= 0 && isRefreshing) {
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableOverScroll(false);
                } else {
                    mRefreshLayout.setEnableRefresh(false);
                    mRefreshLayout.setEnableOverScroll(false);
                }
            }
        });

    }

    private JoneBaseAdapter<JobDataModel.JobModel> mHomeJobListDataAdapter;

    /**
     * initPlanDAdapter must run before setData because it creates the adapter. The RecyclerView
     * gets the adapter's header-and-footer wrapper rather than the adapter itself.
     */
    private void initJobListAdapter() {
        mJObListData = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(linearLayoutManager);
        initPlanDAdapter();
        mHomeJobListDataAdapter.setData(mJObListData);
        mRecycler.setHasFixedSize(true);
        //添加头部和脚部
        mRecycler.setAdapter(mHomeJobListDataAdapter.getHeaderAndFooterAdapter());
        mHomeJobListDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Negative positions are dropped before indexing getData().
                if (position < 0) return;
                // A fast second tap is ignored. Otherwise the job type is recorded and the item's
                // jobId and branchId are passed with type 55 to PlatformForFragmentActivity.
                if (CommonUtils.isFastDoubleClick()) {

                } else {
                    UserBehaviorHabitsUtil.saveJobName(mHomeJobListDataAdapter.getData().get(position).getJobType());
                    UserUtils.getWaparameter(_mActivity, false);
                    MyApplication.getmAppQD();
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
     * 平台adapter
     */
    private void initPlanDAdapter() {
        // Every branch below sets visibility in both directions because rows are recycled; leaving
        // one side out would let a row keep the previous item's badge or label state.
        mHomeJobListDataAdapter = new JoneBaseAdapter<JobDataModel.JobModel>(mRecycler, R.layout.item_good_job_forth) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, JobDataModel.JobModel model) {
                //热门
                if (TextUtils.equals(model.getIsHot(), "1")) {
                    helper.getView(R.id.img_hot).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.img_hot).setVisibility(View.GONE);
                }
                //日结
                if (TextUtils.equals(model.getIsWeekSalary(), "1")) {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.GONE);
                }
                //薪资
                if (TextUtils.isEmpty(model.getTotalsalaryStr())) {
                    helper.getView(R.id.tv_money).setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.tv_money, model.getTotalsalaryStr());
                    helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                }
                //奖励
                if (TextUtils.equals(model.getIsWeekSalary(), "1") && !TextUtils.isEmpty(model.getSalaryCardinality())) {
                    helper.getImageView(R.id.img_bg).setImageResource(R.mipmap.home_gongjia_bg);
                    double dailySalary = Double.parseDouble(model.getSalaryCardinality());
                    helper.setText(R.id.tv_reward, (int) dailySalary + "");
                    helper.setText(R.id.tv_reward_title, "元/日");
                    helper.getView(R.id.fl_reward).setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(model.getRewardPrice())) {
                    helper.getImageView(R.id.img_bg).setImageResource(R.mipmap.home_jaingli_bg);
                    helper.getView(R.id.fl_reward).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_reward, model.getRewardPrice());
                    helper.setText(R.id.tv_reward_title, "元");
                } else if (!TextUtils.isEmpty(model.getWorkType()) && model.getWorkType().equals("5")) {
                    helper.getImageView(R.id.img_bg).setImageResource(R.mipmap.home_gongjia_bg);
                    helper.setText(R.id.tv_reward, model.getSalaryStandard());
                    helper.setText(R.id.tv_reward_title, "元/时");
                    helper.getView(R.id.fl_reward).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.fl_reward).setVisibility(View.GONE);
                }
                //地址
                helper.setText(R.id.tv_focus, (!TextUtils.isEmpty(model.getCountyText()) && !TextUtils.isEmpty(model.getCityText())) ? model.getCityText() + "\n" + model.getCountyText() : !TextUtils.isEmpty(model.getCountyText()) ? model.getCountyText() : (!TextUtils.isEmpty(model.getCityText())) ?
                        model.getCityText() : (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "cityName"))) ? AbSharedUtil.getString(_mActivity, "cityName") : "");
                //标签
                if (TextUtils.isEmpty(model.getJobLabel())) {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.GONE);
                    helper.getView(R.id.tv_label01).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.VISIBLE);
                    if (model.getJobLabel().contains(",")) {
                        String[] labls = model.getJobLabel().split(",");
                        helper.getView(R.id.tv_label01).setVisibility(labls.length >= 1 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label01, labls.length >= 1 ? labls[0] : "");
                        helper.getView(R.id.tv_label02).setVisibility(labls.length >= 2 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label02, labls.length >= 2 ? labls[1] : "");
                        helper.getView(R.id.tv_label03).setVisibility(labls.length >= 3 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label03, labls.length >= 3 ? labls[2] : "");
                    } else {
                        helper.getView(R.id.tv_label01).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_label01, model.getJobLabel());
                        helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                        helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                    }
                }
                //职位名
                helper.setText(R.id.tv_company_name, model.getTitle());
                //公司名称
                if (TextUtils.isEmpty(model.getCompanyName())) {
                    helper.setText(R.id.tv_company_name_detail, "");
                } else {
                    helper.setText(R.id.tv_company_name_detail, model.getCompanyName());
                }
                //年龄
                if (TextUtils.isEmpty(model.getAgeStr())) {
                    helper.setText(R.id.tv_age_range_detail, "");
                } else {
                    helper.setText(R.id.tv_age_range_detail, "年龄 | " + model.getAgeStr());
                }
                //图片
                Glide.with(_mActivity)
                        .load(model.getCompanyLogo())
                        .placeholder(R.mipmap.item_job_placeholder_img)
                        .error(R.mipmap.item_job_placeholder_img)
                        .dontAnimate()
                        .into(helper.getImageView(R.id.img_logo));


            }
        };
    }

    /**
     * The header and footer sizes are set here. onRefresh resets to page 1 and onLoadMore moves
     * one page forward, and both call getAdResources. The final startRefresh triggers the first
     * load.
     */
    private void initRefresh() {
        ProgressLayout header = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(header);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(mRecycler);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayouts) {
                super.onRefresh(refreshLayouts);
                mIsRefresh = true;
                mIndex = 1;
                getAdResources();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayouts) {
                super.onLoadMore(refreshLayouts);
                mIsRefresh = false;
                mIndex += 1;
                getAdResources();
            }
        });
        mRefreshLayout.startRefresh();
    }

    /**
     * 请求数据
     */
    private void getAdResources() {
        // Nothing is sent when no endpoint was chosen or the filter view is not bound.
        if (TextUtils.isEmpty(mCurrentApi) || mFliteView == null) {
            return;
        }
        Uri uri = Uri.parse(mCurrentApi);
        Uri.Builder builder = uri.buildUpon();
        // All query values come from the shared fields, e.g. the third page sends pageNumber=3 and
        // pageSize=20 along with the current filters.
        builder.appendQueryParameter("jobLabel", mLable);
        builder.appendQueryParameter("jobType", mJobType);
        builder.appendQueryParameter("education", mEducation);
        builder.appendQueryParameter("salarytotal", mSalary);
        builder.appendQueryParameter("sort", mOderType);
        builder.appendQueryParameter("pageNumber", mIndex + "");
        builder.appendQueryParameter("pageSize", mPageSize + "");
        builder.appendQueryParameter("salaryType", salaryTypes);
        // workType=5 is added only for the work-type endpoint, not for the high-return one.
        if (mCurrentApi.equals("https://life-api.uat.jobsite.example/rest/job/v1/findJobListByworkType")) {
            builder.appendQueryParameter("workType", "5");
        }
        Log.d("url==", builder.toString());
        TaskHelper<JobDataModel, String> helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask(_mActivity, builder, "getgoodjobs", 0, JobDataModel.class));
        helper.setCallback(new Callback<JobDataModel, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, JobDataModel data, String exrtaData) {
                switch (code) {
                    case SUCESS:
                        // The response can arrive after the views are gone, so it is dropped then.
                        if (mRefreshLayout == null) {
                            return;
                        }
                        // An empty page after a refresh shows the empty text and the empty loading
                        // state. After a load more it just ends loading. Load more stays enabled
                        // in both cases.
                        if (data == null || data.getData() == null || data.getData().size() <= 0) {
                            if (mIsRefresh) {
                                emptyTip();
                                setViewViable(false);
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(true);
                            } else {
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(true);
                            }
                            return;
                        }
                        // A refresh replaces the list contents and resets the adapter data; a load
                        // more appends the page through addMoreData.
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
                        break;
                    case EXCEPTION:
                    case FAIL:
                        // On failure a load more steps mIndex back, so the next load more asks for
                        // the same page again (e.g. 3 fails, back to 2, retry asks 3).
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        if (mIsRefresh) {
                            mRefreshLayout.finishRefreshing();
                        } else {
                            mIndex -= 1;
                            mRefreshLayout.finishLoadmore();
                        }
                        break;
                }

            }

            @Override
            public void onProgressUpdate(int main, long len, long curLen, Object object) {

            }
        });
        helper.execute();
    }


    /**
     * Sets the LoadingLayout to status 0 when results exist and status 1 for an empty refresh.
     */
    private void setViewViable(boolean show) {
        if (show) {
            ll_loading.setStatus(0);
        } else {
            ll_loading.setStatus(1);
        }
    }

    /**
     * Both close targets go back. The chat entry opens guidance when there is no stored token,
     * opens mobile binding with mToBindBestJOBValue when no mobile is stored, and otherwise opens
     * BestJobActivity.
     */
    @OnClick({2131362416, 2131363016, 2131365418, 2131365029})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gojob_home:
                _mActivity.onBackPressed();
                break;
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.iv_filter_chat_findjob:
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
            default:
                break;
        }

    }

    /**
     * Request values compared in refreshData; the first one is handed to BindMobileActivity, and
     * the other two are passed to IsLoginAndBindPhone.
     */
    private static final int mToBindBestJOBValue = 4449001;
    private static final int mBestJobLoginValue = 4449002;
    private static final int mBestJobBindValue = 4449003;
    private CompanyAdvertising.CompanyAdvertisingInfo companyAdvertisingInfo;
    private String mBranchId_Init;

    /**
     * 绑定手机号和登录成功之后的跳转
     */
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Only the bind-related values are handled; when IsLoginAndBindPhone returns true,
        // BestJobActivity opens. Every other value is ignored.
        int value = refreshUrl.getmValue();
        switch (value) {
            case mToBindBestJOBValue:
            case mBestJobBindValue:
                if (IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), mBestJobLoginValue, mBestJobBindValue)) {
                    startActivity(new Intent(getActivity(), BestJobActivity.class));
                }
                break;
        }

    }

    /**
     * 没有工作的时候，显示的空数据
     */
    private void emptyTip() {
        // The text follows mType; an unmatched mType leaves whatever text is already set.
        if (mType == StudenworkFLAG) {
            empty_tip.setText("暂无“学生工”搜索结果");
        } else if (mType == HourWorkFlag) {
            empty_tip.setText("暂无“小时工”搜索结果");
        } else if (mType == HightBackFlag) {
            empty_tip.setText("暂无“高返费”搜索结果");
        }

    }
}
