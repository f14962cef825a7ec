/*
 * Shows a paged, filterable job list for one of three list types chosen by the "type" argument,
 * together with a horizontal strip of selectable region cities, a scrolling message banner and a
 * staged reward animation on the first rows. onLazyInitView picks the job endpoint and banner for
 * the type, builds the views and ends by starting a refresh. A refresh first loads the city strip
 * when isRequestRegion is true; refreshRegionCity then selects the first city and calls
 * getAdResources, which builds the query from the filter fields and the selected city and asks the
 * presenter for a page of jobs. The presenter reports back through the view callbacks, which read
 * the shared mIsRefresh and mIndex to pick the refresh or load-more finish call and to replace or
 * append rows. A Handler chain then plays the reward animation row by row.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.changeCity;
import com.renmezo.youlan.mvp.model.enties.platform.CitySeletedModel;
import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterHomeData;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.util.ModelUtil;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterHomeHourTypeView;
import com.renmezo.youlan.mvp.view.activity.CityPickerActivity;
import com.renmezo.youlan.mvp.view.activity.PostTopicActivity;
import com.renmezo.youlan.mvp.view.activity.WebViewWithTitleActivity;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.WeekSalaryContract;
import com.renmezo.youlan.rxmvp.data.model.DanMuModel;
import com.renmezo.youlan.rxmvp.presenter.WeekSalaryPresenter;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.renmezo.youlan.util.UserBehaviorHabitsUtil;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.DanMuView;
import com.renmezo.youlan.witgets.LoadingLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.growingio.android.sdk.collection.GrowingIO;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 高额返费、小时工、满天薪职位列表
 */
public class WeekSalaryFragment extends BaseMvpFragment<WeekSalaryPresenter> implements WeekSalaryContract.View {
    /**
     * The type values passed to newInstance; the rest of the fragment branches on mType against
     * the literals 1, 2 and 3.
     */
    public static final int FLAG_HIGH_RETURN = 1;
    public static final int FLAG_HOUR_WORK = 2;
    public static final int FLAG_WEEK_SALARY = 3;
    /**
     * Read once in onCreate, defaulting to -1 when the argument is missing; with -1 no branch in
     * onLazyInitView sets mCurrentApi, so getAdResources ends each refresh without requesting
     * jobs.
     */
    private int mType;
    /**
     * Views bound by id from the layout; they are usable only after the view exists, which is why
     * several callbacks check mRefreshLayout or view_danmu for null first.
     */
    @BindView(R.id.recyclerView_city)
    RecyclerView recyclerView_city;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Adapter for the city strip; cityModelList is given to it through setData, and getAdResources
     * scans cityModelList for the selected city.
     */
    private JoneBaseAdapter<CitySeletedModel.CityModel> joneBaseAdapter;
    ArrayList<CitySeletedModel.CityModel> cityModelList = new ArrayList<>();
    /**
     * Job list adapter; the callbacks clear or append to its getData() list directly and then call
     * notifyDataSetChanged.
     */
    private JoneBaseAdapter<JobDataModel.JobModel> mJobDataAdapter;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    /**
     * True for a pull refresh of page 1 and false for load more; it chooses between
     * finishRefreshing and finishLoadmore and whether new rows replace or extend the list. The
     * filter popup callback also assigns it, and the app bar listener reads it to decide whether
     * pull refresh is allowed.
     */
    private boolean mIsRefresh = true;
    /**
     * Page number sent as pageNumber: reset to 1 by a refresh or any filter or city change, raised
     * by one on load more and lowered again when a load more fails.
     */
    private int mIndex = 1;
    /**
     * A response with exactly this many rows enables load more; fewer rows disable it. With 20, a
     * page of 20 lets the user load page 2, a page of 7 ends paging.
     */
    private int mPageSize = 20;
    private FilterHomeData filterData;
    @BindView(R.id.flite_view)
    FilterHomeHourTypeView fliteView;
    /**
     * Index of the filter tab whose dropdown is open, or -1 when none is; tapping the open tab
     * again closes it.
     */
    private int filterPosition = -1;
    @BindView(R.id.tv_gojob_home)
    TextView tv_gojob_home;
    @BindView(R.id.img_banner)
    ImageView img_banner;
    @BindView(R.id.view_danmu)
    DanMuView view_danmu;
    @BindView(R.id.img_daka)
    ImageView img_daka;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.ll_show_return)
    LinearLayout ll_show_return;
    @BindView(R.id.tv_show_return)
    TextView tv_show_return;
    @BindView(R.id.ll_hour_layout)
    LinearLayout ll_hour_layout;
    @BindView(R.id.ll_otherlayout)
    LinearLayout ll_otherlayout;

    /**
     * Stores the type in the arguments bundle so onCreate can read it back, including after the
     * fragment is recreated.
     */
    public static WeekSalaryFragment newInstance(int type) {
        WeekSalaryFragment fragment = new WeekSalaryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here, which holds when the fragment is built through
        // newInstance.
        mType = getArguments().getInt("type", -1);
        // The analytics page name is the type number as text, for example "2" for type 2.
        GrowingIO.getInstance().setPageName(this, mType+"");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frament_week_salary;
    }

    @Override
    protected WeekSalaryPresenter getPresenter() {
        // The presenter is built with the host activity and this fragment, which it calls back
        // through the WeekSalaryContract.View methods below.
        return new WeekSalaryPresenter(_mActivity, this);
    }

    /**
     * One click handler for all listed views, dispatched by view id.
     */
    @OnClick({R.id.et_search, R.id.fl_banner, R.id.img_banner, R.id.img_back, R.id.tv_city,
            R.id.tv_gojob_home, R.id.img_daka, R.id.ll_show_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                _mActivity.onBackPressed();
                break;
            //搜索
            case R.id.et_search:
                // The search page gets 1 or 2 for those types; every other mType, including -1,
                // falls through to 3.
                if(mType == 1){//高额返费
                    start(WeekSearchFragment.newInstance(1));
                }else if(mType == 2){//小时工
                    start(WeekSearchFragment.newInstance(2));
                }else{//满天薪
                    start(WeekSearchFragment.newInstance(3));
                }
                break;
            case R.id.img_banner:
            case R.id.fl_banner:
                // Opens an explanatory web page titled for the list type; for an mType outside 1
                // to 3 the tap does nothing.
                if(mType == 1){//高额返费
                    WebViewWithTitleActivity.newIntance(_mActivity,
                            "https://h5.jobsite.example/aroundIntro/index.html","什么是高额返费","");

                }else if(mType == 2){//小时工
                    WebViewWithTitleActivity.newIntance(_mActivity,
                            "https://h5.jobsite.example/aroundIntro/hourlyWork.html ","什么是小时工","");
                }else if(mType == 3){//满天薪
                    WebViewWithTitleActivity.newIntance(_mActivity,
                            "https://h5.jobsite.example/moneyStrategy/index.html","什么是满天薪","");

                }
                break;
            //页面切换
            case R.id.img_daka:
                // Proceeds only when isLoginOrBind returns true; the two codes passed here are the
                // same values refreshData matches on RefreshUrl events, where the same navigation
                // is performed.
                if(IsLoginAndBindPhone.isLoginOrBind(true, _mActivity,mToLogindaka,mToBinddaka)) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("type", 74);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle1);
                }
                break;
            //去留言板
            case R.id.ll_show_return:
                // Same pattern as the button above, with the message-board codes; the "TYPE" extra
                // is the string "2", not an int.
                if(IsLoginAndBindPhone.isLoginOrBind(true, _mActivity,mToLoginSay,mToBindSay)){
                    Intent topicIntent =new Intent(getActivity(), PostTopicActivity.class);
                    topicIntent.putExtra("TYPE","2");
                    startActivity(topicIntent);
                }
                break;
            case R.id.tv_city:
                // The fast-double-click guard keeps two pickers from opening; onActivityResult
                // handles the result by resultCode alone and does not check 233.
                if (!CommonUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(_mActivity, CityPickerActivity.class);
                    startActivityForResult(intent, 233);
                }
                break;
            case R.id.tv_gojob_home:
                _mActivity.onBackPressed();
                break;
        }
    }

    /**
     * Job list endpoint chosen by type in onLazyInitView; while empty getAdResources makes no
     * request, and getAdResources compares it with the type 2 endpoint to decide whether to add
     * workType.
     */
    private String mCurrentApi = "";

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Each type sets its own endpoint, banner image and which of the message-board entry and
        // check-in button are visible.
        if(mType == 2) {
            mCurrentApi = "https://api.jobsite.example/rest/job/v1/findJobListByworkType";
            img_banner.setImageResource(R.mipmap.img_banner_hourwork);
            ll_show_return.setVisibility(View.GONE);
            img_daka.setVisibility(View.GONE);
        }else if(mType == 1){
            mCurrentApi = "https://api.jobsite.example/rest/job/v1/findHighReturnFeeJobList";
            img_banner.setImageResource(R.mipmap.img_banner_highreturn);
            ll_show_return.setVisibility(View.VISIBLE);
            img_daka.setVisibility(View.GONE);
        }else if(mType == 3){
            mCurrentApi = "https://api.jobsite.example/rest/job/v2/findBabysbreathJobListInfo";
            img_banner.setImageResource(R.mipmap.weeksalary_banner_img);
            ll_show_return.setVisibility(View.GONE);
            img_daka.setVisibility(View.VISIBLE);
        }
        tv_gojob_home.setVisibility(View.GONE);
        // Only the label falls back to a fixed city name when ParamUtils has none; requests use
        // the city selected in the strip instead.
        if (TextUtils.isEmpty(ParamUtils.getCityName())) {
            tv_city.setText("上海");
        } else {
            tv_city.setText(ParamUtils.getCityName());
        }
        empty_tip.setText(getString(R.string.noJob_tips));
        initAnim();
        initRecycleView();
        initCityRecycleView();
        initFilterView(0);
        initAppBarChangeListener();
        initRefresh();
    }


    @Override
    public void onDestroyView() {
        // Stops the scrolling messages before the view is torn down, and
        // removeCallbacksAndMessages(null) drops any pending animation step so the chain does not
        // run against a destroyed view.
        if (view_danmu != null) {
            view_danmu.stop();
        }
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showToast(String content) {
        ToastUtilMsg.showToast(_mActivity, content);
    }

    @Override
    public void refreshRegionCity(CitySeletedModel citySeletedModel) {
        // A response that arrives when the bound view is null is ignored.
        if (mRefreshLayout == null) {
            return;
        }
        // Success means a response code equal to the string "10000" plus a non-empty city list;
        // any other case ends the spinner, empties the strip and shows the empty page.
        if (citySeletedModel != null && TextUtils.equals(citySeletedModel.getCode(), "10000")) {
            if (citySeletedModel.getData() != null && citySeletedModel.getData().size() > 0) {
                cityModelList.clear();
                // Marking the first city selected gives getAdResources a city to read; the spinner
                // is left running because getAdResources then requests the first job page, whose
                // callbacks finish it.
                citySeletedModel.getData().get(0).setSeleted(true);
                cityModelList.addAll(citySeletedModel.getData());
                joneBaseAdapter.notifyDataSetChanged();
                getAdResources();
            } else {
                if (mIsRefresh) {
                    mRefreshLayout.finishRefreshing();
                } else {
                    mRefreshLayout.finishLoadmore();
                }
                cityModelList.clear();
                joneBaseAdapter.notifyDataSetChanged();
                setViewViable(false);
            }
        } else {
            if (mIsRefresh) {
                mRefreshLayout.finishRefreshing();
            } else {
                mRefreshLayout.finishLoadmore();
            }
            cityModelList.clear();
            joneBaseAdapter.notifyDataSetChanged();
            setViewViable(false);
        }
    }

    @Override
    public void requestRegionCityException() {
        if (mRefreshLayout == null) {
            return;
        }
        if (mIsRefresh) {
            mRefreshLayout.finishRefreshing();
        } else {
            mRefreshLayout.finishLoadmore();
        }
        cityModelList.clear();
        joneBaseAdapter.notifyDataSetChanged();
        setViewViable(false);
    }

    @Override
    public void doRequestRegionCityFinally() {
        if (mRefreshLayout == null) {
            return;
        }
        if (mIsRefresh) {
            mRefreshLayout.finishRefreshing();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }

    /**
     * @Description: 获取选择的地区
     */
    private void requestRegionCity() {
        Map<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(ParamUtils.getBranchId())) {
            map.put("branchId", ParamUtils.getBranchId());
        } else {
            map.put("branchId", "1");
        }
        map.put("type",mType+"");
        getPresenter().requestRegionCity(map);
    }

    /**
     * True makes the next refresh reload the city strip before the jobs; city taps and filter
     * changes set it false so the current selection is kept, and a city picked from the picker
     * sets it true again. It starts true so the first refresh loads the cities.
     */
    private boolean isRequestRegion = true;

    /**
     * Length of one pass of the frame animation, computed as frame count times the first frame's
     * duration; eight frames of 100 ms give 800 ms. The Handler waits this long before stopping
     * one row's animation and starting the next.
     */
    private int delayTime;
    private AnimationDrawable frameAnim;

    private void initAnim() {
        // This drawable is used only to measure frame count and duration; each row gets its own
        // instance when it is bound.
        frameAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_item_job);
        int delay = frameAnim.getNumberOfFrames();
        int oneDelay = frameAnim.getDuration(0);
        delayTime = delay * oneDelay;
    }


    //筛选条件
    private String mLable = "";
    /**
     * These values are sent unchanged as jobType, education, salarytotal, sort and salaryType by
     * getAdResources; the filter callbacks overwrite them and "不限" restores the unrestricted
     * choice.
     */
    private String mJobType = "不限";//不限
    private String mEducation = "不限";
    private String mSalary = "";
    private String mOderType = "0";
    private String jiesuantype = "0";
    private String salaryTypes = "2";

    /**
     * Type 1 uses getSortData and any other value uses getSortBackCost; onLazyInitView calls it
     * with 0, so the getSortBackCost options are what the user sees.
     */
    private void initFilterView(int type) {
        filterData = new FilterHomeData();
        if(type == 1){
            filterData.setSorts(ModelUtil.getSortData());
        }else{
            filterData.setSorts(ModelUtil.getSortBackCost());
        }
        filterData.setCategorys(ModelUtil.getHomeCategoryData());
        fliteView.setFilterData(filterData);
        //排序筛选
        fliteView.setOnFilterClickListener(new FilterHomeHourTypeView.OnFilterClickListener() {
            @Override
            public void onFilterClick(final int position) {
                // Tapping the tab that is already open closes every dropdown; tapping another tab
                // opens that one. The app bar collapses in both cases.
                if (filterPosition == position) {
                    fliteView.resetAllStatus();
                    filterPosition = -1;
                } else {
                    filterPosition = position;
                    fliteView.showFilterLayout(position);
                }
                appbar.setExpanded(false);
            }
        });
        //弹出的筛选弹窗显示
        fliteView.setHideChange(new FilterHomeHourTypeView.hideChange() {
            @Override
            public void change(boolean ischange) {
                // When ischange is true pull refresh is enabled again and no tab counts as open;
                // when false pull refresh is disabled. mIsRefresh takes the same value, so a
                // response that arrives while it is false finishes as load more.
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
        //分类
        fliteView.setOnItemCategoryClickListener(new FilterHomeHourTypeView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(FilterEntity category) {
                // Each filter change clears the open tab, returns to page 1 and sets
                // isRequestRegion false, so startRefresh reloads jobs for the current city without
                // reloading the strip.
                filterPosition = -1;
                mJobType = category.getValue();
                mIndex = 1;
                isRequestRegion = false;
                mRefreshLayout.startRefresh();
            }
        });
        //排序
        fliteView.setOnItemSortClickListener(new FilterHomeHourTypeView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(FilterEntity sort) {
                filterPosition = -1;
                Log.d("tag", "onItemSortClick<>" + sort.getKey());
                // The sort value replaces mOderType; getKey is only logged.
                mOderType = sort.getValue();
                mIndex = 1;
                isRequestRegion = false;
                mRefreshLayout.startRefresh();
            }
        });

        //筛选
        fliteView.setOnItemFilterClickListener(new FilterHomeHourTypeView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(List<FilterEntity> lables, List<FilterEntity> educations,
                                          List<FilterEntity> salaryss, List<FilterEntity> jiesuantypes,String salarytype) {
                filterPosition = -1;
                Log.d("tag", "onItemFilterClick<>" + lables.size() + ":" + educations.size() + ":" + salaryss.size());
                // Picked labels are joined with a trailing comma: values A and B give "A,B,", and
                // no labels give an empty string.
                if (!lables.isEmpty()) {
                    mLable = "";
                    for (FilterEntity lable : lables) {
                        mLable = mLable + lable.getValue() + ",";
                    }
                } else {
                    mLable = "";
                }
                // Only the first picked education and salary are used; an empty pick restores the
                // default.
                if (!educations.isEmpty()) {
                    mEducation = educations.get(0).getValue();
                } else {
                    mEducation = "不限";
                }

                // With a settlement type picked, its value becomes both jiesuantype and
                // salaryTypes; otherwise salaryTypes takes the salarytype string from the filter
                // view and jiesuantype keeps its earlier value.
                if (!jiesuantypes.isEmpty()) {
                    jiesuantype = jiesuantypes.get(0).getValue();
                    salaryTypes = jiesuantype;
                } else {
                    salaryTypes = salarytype;
                }
                if (!salaryss.isEmpty()) {
                    mSalary = salaryss.get(0).getValue();
                } else {
                    mSalary = "";
                }
                mIndex = 1;
                isRequestRegion = false;
                mRefreshLayout.startRefresh();
            }
        });
    }

    /**
     * Builds the horizontal city strip; each item shows its name and a selected or unselected
     * image according to isSeleted.
     */
    private void initCityRecycleView() {
        cityModelList.clear();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_city.setLayoutManager(linearLayoutManager);
        joneBaseAdapter = new JoneBaseAdapter<CitySeletedModel.CityModel>(recyclerView_city,
                R.layout.item_cityseleted_model) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, CitySeletedModel.CityModel model) {
                helper.setText(R.id.tv_name, model.getCityName());
                if (model.isSeleted()) {
                    helper.setImageResource(R.id.img_city, R.mipmap.city_selected_bg);
                } else {
                    helper.setImageResource(R.id.img_city, R.mipmap.city_uselected_bg);
                }
            }
        };
        recyclerView_city.setHasFixedSize(true);
        recyclerView_city.setAdapter(joneBaseAdapter);
        joneBaseAdapter.setData(cityModelList);
        joneBaseAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Tapping the city that is already selected does nothing; otherwise exactly that
                // city is marked selected and a refresh reloads jobs for it without reloading the
                // strip.
                if (!joneBaseAdapter.getData().get(position).isSeleted()) {
                    for (int i = 0; i < joneBaseAdapter.getData().size(); i++) {
                        if (i == position) {
                            joneBaseAdapter.getData().get(i).setSeleted(true);
                        } else {
                            joneBaseAdapter.getData().get(i).setSeleted(false);
                        }
                    }
                    isRequestRegion = false;
                    mRefreshLayout.startRefresh();
                    joneBaseAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Pull refresh is allowed only while the app bar is fully expanded (offset 0) and mIsRefresh
     * is true; any negative offset, meaning the bar is partly or fully collapsed, disables it.
     * Over-scroll stays off in every branch.
     */
    private void initAppBarChangeListener() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset < 0) {
                    mRefreshLayout.setEnableRefresh(false);
                    mRefreshLayout.setEnableOverScroll(false);
                } else {
                    if (mIsRefresh) {
                        mRefreshLayout.setEnableRefresh(true);
                        mRefreshLayout.setEnableOverScroll(false);
                    } else {
                        mRefreshLayout.setEnableRefresh(false);
                        mRefreshLayout.setEnableOverScroll(false);
                    }
                }
            }
        });
    }

    /**
     * Sets up the vertical job list, how each row is filled from a JobModel, and how a tap opens
     * the job detail screen.
     */
    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        mJobDataAdapter = new JoneBaseAdapter<JobDataModel.JobModel>(recyclerView,
                R.layout.item_good_job_forth) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, JobDataModel.JobModel item) {
                // isHot and isWeekSalary count as true only when they equal the string "1"; the
                // slanted tag is hidden in both cases.
                if (TextUtils.equals(item.getIsHot(), "1")) {
                    helper.getView(R.id.img_hot).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.img_hot).setVisibility(View.GONE);
                }
                if (TextUtils.equals(item.getIsWeekSalary(), "1")) {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.GONE);
                }
                // Type 2 rows show salaryStandard and all other types show totalsalaryStr; an
                // empty value hides the money field.
                if (mType == 2) {
                    if (TextUtils.isEmpty(item.getSalaryStandard())) {
                        helper.getView(R.id.tv_money).setVisibility(View.GONE);
                    } else {
                        helper.setText(R.id.tv_money, item.getSalaryStandard());
                        helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                    }
                } else {
                    if (TextUtils.isEmpty(item.getTotalsalaryStr())) {
                        helper.getView(R.id.tv_money).setVisibility(View.GONE);
                    } else {
                        helper.setText(R.id.tv_money, item.getTotalsalaryStr());
                        helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                    }
                }
                // Without a reward the badge is made INVISIBLE, keeping its space, and the
                // animation background is cleared. Every branch sets the background because rows
                // are recycled, so a reused row would otherwise keep another row's animation.
                if (TextUtils.isEmpty(item.getRewardPrice())) {
                    helper.getView(R.id.fl_reward).setVisibility(View.INVISIBLE);
                    helper.getImageView(R.id.img_anim).setBackgroundResource(R.color.transparent);
                } else {
                    helper.getView(R.id.fl_reward).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_reward, item.getRewardPrice() + "元");
                    // Only type 1 rows at positions 0 to 2 get the frame animation; binding
                    // position 0 while isAnimEnable is true queues message 0 to start the Handler
                    // chain and then clears the flag, so the chain starts at most once per
                    // refresh.
                    if (mType == 1) {
                        if (position < 3) {
                            helper.getImageView(R.id.img_anim).setBackground(getResources().getDrawable(R.drawable.anim_item_job));
                            if (position == 0 && isAnimEnable) {
                                Message message = new Message();
                                message.what = 0;
                                handler.sendMessage(message);
                                isAnimEnable = false;
                            }
                        } else {
                            helper.getImageView(R.id.img_anim).setBackgroundResource(R.color.transparent);
                        }
                    }else{
                        helper.getImageView(R.id.img_anim).setBackgroundResource(R.color.transparent);
                    }
                }
                // Uses the county when present, otherwise the city, otherwise an empty string;
                // county X and city Y give "X".
                String address = "";
                if (TextUtils.isEmpty(item.getCountyText())) {
                    if (!TextUtils.isEmpty(item.getCityText())) {
                        address = address + item.getCityText();
                    }
                } else {
                    address = address + item.getCountyText();
                }
                helper.setText(R.id.tv_focus, address);
                //标签处理
                //将标签分割
                if (TextUtils.isEmpty(item.getJobLabel())) {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.GONE);
                    helper.getView(R.id.tv_label01).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.VISIBLE);
                    // Up to three comma-separated labels are shown and the rest ignored; "a,b"
                    // shows a and b with the third hidden. split drops trailing empty parts, so
                    // "a," shows only a.
                    if (item.getJobLabel().contains(",")) {
                        String[] labels = item.getJobLabel().split(",");
                        helper.getView(R.id.tv_label01).setVisibility(labels.length >= 1 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label01, labels.length >= 1 ? labels[0] : "");
                        helper.getView(R.id.tv_label02).setVisibility(labels.length >= 2 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label02, labels.length >= 2 ? labels[1] : "");
                        helper.getView(R.id.tv_label03).setVisibility(labels.length >= 3 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label03, labels.length >= 3 ? labels[2] : "");
                    } else {
                        helper.getView(R.id.tv_label01).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_label01, item.getJobLabel());
                        helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                        helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                    }
                }
                //工种名称
                helper.setText(R.id.tv_company_name, item.getTitle());
                //公司名称
                if (TextUtils.isEmpty(item.getCompanyName())) {
                    helper.setText(R.id.tv_company_name_detail, "");
                } else {
                    helper.setText(R.id.tv_company_name_detail, item.getCompanyName());
                }
                //年龄
                if (TextUtils.isEmpty(item.getAgeStr())) {
                    helper.setText(R.id.tv_age_range_detail, "");
                } else {
                    helper.setText(R.id.tv_age_range_detail, "年龄 | " + item.getAgeStr());
                }
                // Glide loads the logo and shows the placeholder image both while loading and on
                // error; dontAnimate turns off the fade-in.
                Glide.with(_mActivity).load(item.getCompanyLogo()).placeholder(R.mipmap.item_job_placeholder_img).error(R.mipmap.item_job_placeholder_img).dontAnimate().into(helper.getImageView(R.id.img_logo));
            }
        };
        recyclerView.setAdapter(mJobDataAdapter);
        mJobDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A negative position, possible when the row is no longer in the adapter, is
                // ignored.
                if (position < 0) {
                    return;
                }
                if (!CommonUtils.isFastDoubleClick()) {
                    // Before opening the detail screen the job type is recorded and the two
                    // helpers are called; the bundle carries the job and branch ids and a
                    // fromWhere tag mapped from mType: 2 to HourWork, 1 to HighReturn, 3 to
                    // FullDaySalary, anything else to an empty string.
                    UserBehaviorHabitsUtil.saveJobName(mJobDataAdapter.getData().get(position).getJobType());
                    UserUtils.getWaparameter(_mActivity, false);
                    MyApplication.getmAppQD();
                    //跳转详情页面的逻辑 传递数据id
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("type", 55);//详情界面
                    bundle1.putString("jobId", mJobDataAdapter.getData().get(position).getJobId());
                    bundle1.putString("branchId", mJobDataAdapter.getData().get(position).getBranchId());
                    bundle1.putString("fromWhere", mType == 2 ? "HourWork" : (mType == 1 ? "HighReturn":(mType == 3?"FullDaySalary":"")));
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle1);
                }
            }
        });

    }

    /**
     * Configures the pull header and sizes with load more off at first; refreshWeekSalaryJobList
     * turns it on once a full page arrives. startRefresh at the end triggers the first load
     * through onRefresh.
     */
    private void initRefresh() {
        ProgressLayout header = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(header);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100f);
        mRefreshLayout.setMaxHeadHeight(120f);
        mRefreshLayout.setBottomHeight(40f);
        mRefreshLayout.setMaxBottomHeight(80f);
        mRefreshLayout.setTargetView(recyclerView);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mIsRefresh = true;
                mIndex = 1;
                isAnimEnable = true;
                if (isRequestRegion) {
                    requestRegionCity();
                } else {
                    getAdResources();
                }
                requestDanMu();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                mIndex = mIndex + 1;
                getAdResources();
            }
        });
        mRefreshLayout.startRefresh();
    }

    @Override
    public void refreshDanMu(DanMuModel model,int mType) {
        if (view_danmu == null) {
            return;
        }
        if (model != null) {
            if (model.isSuccess() && model.getData() != null && model.getData().size() > 0) {
                String[] danmuData = new String[model.getData().size()];
                for (int i = 0; i < model.getData().size(); i++) {
                    if(mType == 1) {//高额返费
                        danmuData[i] = "恭喜" + model.getData().get(i).getName() + "入职" + model.getData().get(i).getNumberDays() + "天，获得额外奖励" + model.getData().get(i).getQuota() + "元";
                    }else if(mType == 2) {//小时工
                        danmuData[i] = "恭喜" + model.getData().get(i).getName() + "入职" + model.getData().get(i).getNumberDays() + "天，结算工资" + model.getData().get(i).getQuota() + "元";
                    }else{//满天薪
                        danmuData[i] = "恭喜" + model.getData().get(i).getName() + "入职" + model.getData().get(i).getNumberDays() + "天，预支" + model.getData().get(i).getQuota() + "元已到账";
                    }
                }
                if (view_danmu != null) {
                    // A running banner is stopped before its items are replaced and then restarted
                    // with the new messages.
                    if (view_danmu.isWorking()) {
                        view_danmu.stop();
                    }
                    view_danmu.initDanmuItemViews(danmuData);
                    view_danmu.start();
                }
            }
        }
    }

    /**
     * Asks for messages for this list type; the presenter answers through refreshDanMu.
     */
    private void requestDanMu() {
        getPresenter().requestDanMu(mType);
    }

    @Override
    public void doRequestWeekSalaryFianlly() {
        if (mRefreshLayout == null) {
            return;
        }
        if (mIsRefresh) {
            mRefreshLayout.finishRefreshing();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void requestWeekSalaryJobListException() {
        ToastUtil(Res.getString(R.string.nrtwork_erro));
        if (mIsRefresh) {
            mRefreshLayout.finishRefreshing();
            setViewViable(false);
        } else {
            mRefreshLayout.finishLoadmore();
            if (mIndex > 1) {
                mIndex = mIndex - 1;
            }
        }
    }

    @Override
    public void refreshWeekSalaryJobList(JobDataModel jobDataModel) {
        if (mRefreshLayout == null) {
            return;
        }
        if (mIsRefresh) {
            mRefreshLayout.finishRefreshing();
        } else {
            mRefreshLayout.finishLoadmore();
        }
        if (jobDataModel != null && jobDataModel.getData() != null && jobDataModel.getData().size() > 0) {
            setViewViable(true);
            if (mIsRefresh) {
                mJobDataAdapter.getData().clear();
                mJobDataAdapter.getData().addAll(jobDataModel.getData());
            } else {
                mJobDataAdapter.getData().addAll(jobDataModel.getData());
            }
            mJobDataAdapter.notifyDataSetChanged();
            if (jobDataModel.getData().size() == mPageSize) {
                mRefreshLayout.setEnableLoadmore(true);
            } else {
                mRefreshLayout.setEnableLoadmore(false);
            }
        } else {
            if (mIsRefresh) {
                setViewViable(false);
                mJobDataAdapter.getData().clear();
                mJobDataAdapter.notifyDataSetChanged();
            }
            mRefreshLayout.setEnableLoadmore(false);
        }
    }

    /**
     * 获取要加载的url
     */
    private void getAdResources() {
        if (TextUtils.isEmpty(mCurrentApi)) {
            if (mIsRefresh) {
                mRefreshLayout.finishRefreshing();
            } else {
                mRefreshLayout.finishLoadmore();
            }
            return;
        }
        if (fliteView==null){
            if (mIsRefresh) {
                mRefreshLayout.finishRefreshing();
            } else {
                mRefreshLayout.finishLoadmore();
            }
            return;
        }
        if (cityModelList == null || cityModelList.size() == 0) {
            if (mIsRefresh) {
                mRefreshLayout.finishRefreshing();
            } else {
                mRefreshLayout.finishLoadmore();
            }
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        // Takes the first selected city's id and falls back to "1" when none is selected.
        String cityId = "1";
        for (CitySeletedModel.CityModel model : cityModelList) {
            if (model.isSeleted()) {
                cityId = model.getCityId();
                break;
            }
        }
        map.put("branchId", cityId);
        map.put("jobLabel", mLable);
        map.put("jobType", mJobType);
        map.put("education", mEducation);
        map.put("salarytotal", mSalary);
        map.put("sort", mOderType);
        map.put("pageNumber", mIndex + "");
        map.put("pageSize", mPageSize + "");
        map.put("salaryType", salaryTypes);
        //小时工列表需额外传workType参数
        if(mCurrentApi.equals("https://api.jobsite.example/rest/job/v1/findJobListByworkType")) {
            map.put("workType","5");
        }
        getPresenter().requestWeekSalayJobList(mType,map);
    }

    /**
     * Called with false for failures and empty first pages, and with true when rows arrive.
     */
    private void setViewViable(boolean isVisiable) {
        //0:显示内容 1:显示空页面
        if (isVisiable) {
            ll_loading.setStatus(0);
        } else {
            ll_loading.setStatus(1);
        }
    }

    @BindView(R.id.ll_loading)
    LoadingLayout ll_loading;
    @BindView(R.id.empty_tip)
    TextView empty_tip;
    /**
     * Set true by each refresh and cleared when the row at position 0 starts the animation chain.
     */
    private boolean isAnimEnable = true;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (!TextUtils.isEmpty(data.getStringExtra("picked_city")) && !TextUtils.isEmpty(data.getStringExtra("picked_city_id"))) {
            String cityName = data.getStringExtra("picked_city");
            String cityId = data.getStringExtra("picked_city_id");
            Log.v("TAG", "cityName=" + cityName + " cityId=" + cityId);
            tv_city.setText(cityName);
            AbSharedUtil.putString(_mActivity, "cityName", cityName);
            AbSharedUtil.putString(_mActivity, "citycode", cityId);
            AbSharedUtil.putString(_mActivity, "cityCodeSecond", cityId);
            //发送eventbus
            EventBus.getDefault().post(new changeCity(data.getStringExtra("picked_city")));
            isRequestRegion = true;
            mRefreshLayout.startRefresh();
        }
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        switch (refreshUrl.getmValue()) {
            case mToLoginSay:
            case mToBindSay:
                //去留言板
                if(IsLoginAndBindPhone.isLoginOrBind(true,  _mActivity,mToLoginSay,mToBindSay)){
                    Intent intent =new Intent(getActivity(), PostTopicActivity.class);
                    intent.putExtra("TYPE","2");
                    startActivity(intent);
                }
                break;
            case mToLogindaka:
            case mToBinddaka:
                if(IsLoginAndBindPhone.isLoginOrBind(true, _mActivity,mToLogindaka,mToBinddaka)) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("type", 74);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle1);
                }
                break;
        }
    }


    /**
     * These values are passed to isLoginOrBind on click and matched in refreshData; as switch case
     * labels they must stay compile-time constants and distinct from one another.
     */
    public static final int mToLoginSay = 4649804;//去登录 跳转留言板
    public static final int mToBindSay = 4649805;//去绑定手机号 留言板
    public static final int mToLogindaka = 4649806;//去登录
    public static final int mToBinddaka = 4649807;//去绑定手机号

    //依次播放前三个条目的奖励动画
    Handler handler = new Handler(new Handler.Callback() {

        // Plays the reward animation on rows 0, 1 and 2 in turn: each step stops and clears the
        // previous row, starts the next and posts the following step after delayTime, or at once
        // when that row holds no AnimationDrawable. With 800 ms, row 0 plays 0 to 800 ms, row 1
        // 800 to 1600 ms and row 2 1600 to 2400 ms. getChildAt counts visible children, so these
        // match adapter positions 0 to 2 only while the list is scrolled to the top.
        @Override
        public boolean handleMessage(Message message) {
            // Consumes the message without posting another, which ends the chain.
            if(mJobDataAdapter==null||mJobDataAdapter.getData()==null||recyclerView==null){
                return true;
            }
            switch (message.what) {
                case 0://第一个动画展示
                    Message message0 = new Message();
                    message0.what = 1;
                    if(mJobDataAdapter.getData().size() > 0){
                        View childView = recyclerView.getChildAt(0);
                        // When the first child view is missing no follow-up message is posted and
                        // the chain stops.
                        if (childView != null) {
                            final ImageView imageView = childView.findViewById(R.id.img_anim);
                            Drawable background = imageView.getBackground();
                            if (null != background && background instanceof AnimationDrawable) {
                                ((AnimationDrawable) background).start();
                                handler.sendMessageDelayed(message0,delayTime);
                            } else {
                                handler.sendMessage(message0);
                            }
                        }
                    }
                    break;
                case 1://关闭第一个动画 展示第二个动画
                    if(mJobDataAdapter.getData().size() > 0){
                        View childView0 = recyclerView.getChildAt(0);
                        if (childView0 != null) {
                            final ImageView image = childView0.findViewById(R.id.img_anim);
                            Drawable bg = image.getBackground();
                            if (null != bg && bg instanceof AnimationDrawable) {
                                AnimationDrawable frameAnim = (AnimationDrawable) bg;
                                frameAnim.stop();
                                image.setBackgroundResource(R.color.transparent);
                            }
                        }
                    }
                    // The second row runs only when the list has more than one item; otherwise the
                    // chain ends once the first row is cleared.
                    if(mJobDataAdapter.getData().size() >1){
                        Message message1 = new Message();
                        message1.what = 2;
                        View childView1 = recyclerView.getChildAt(1);
                        if (childView1 != null) {
                            final ImageView image1 = childView1.findViewById(R.id.img_anim);
                            Drawable bg1 = image1.getBackground();
                            if (null != bg1 && bg1 instanceof AnimationDrawable) {
                                AnimationDrawable frameAnim2 = (AnimationDrawable) bg1;
                                frameAnim2.start();
                                handler.sendMessageDelayed(message1,delayTime);
                            }else{
                                handler.sendMessage(message1);
                            }
                        }
                    }
                    break;
                case 2://关闭第二个动画 展示第三个动画
                    if(mJobDataAdapter.getData().size() >1){
                        View childView1 = recyclerView.getChildAt(1);
                        if (childView1 != null) {
                            final ImageView image1 = childView1.findViewById(R.id.img_anim);
                            Drawable bg1 = image1.getBackground();
                            if (null != bg1 && bg1 instanceof AnimationDrawable) {
                                AnimationDrawable frameAnim = (AnimationDrawable) bg1;
                                frameAnim.stop();
                                image1.setBackgroundResource(R.color.transparent);
                            }
                        }
                    }
                    // The third row runs only when the list has more than two items, and message 3
                    // then clears it.
                    if(mJobDataAdapter.getData().size() >2){
                        Message message3 = new Message();
                        message3.what = 3;
                        View childView3 = recyclerView.getChildAt(2);
                        if (childView3 != null) {
                            final ImageView image3 = childView3.findViewById(R.id.img_anim);
                            Drawable bg3 = image3.getBackground();
                            if (null != bg3 && bg3 instanceof AnimationDrawable) {
                                AnimationDrawable frameAnim2 = (AnimationDrawable) bg3;
                                frameAnim2.start();
                                handler.sendMessageDelayed(message3,delayTime);
                            }else{
                                handler.sendMessage(message3);
                            }
                        }
                    }
                    break;
                case 3://关闭第三个动画
                    // Last step: stops and clears the third row's animation and posts nothing
                    // further.
                    if(mJobDataAdapter.getData().size() >2){
                        View childView2 = recyclerView.getChildAt(2);
                        if (childView2 != null) {
                            final ImageView image2 = childView2.findViewById(R.id.img_anim);
                            Drawable bg2 = image2.getBackground();
                            if (null != bg2 && bg2 instanceof AnimationDrawable) {
                                AnimationDrawable frameAnim = (AnimationDrawable) bg2;
                                frameAnim.stop();
                                image2.setBackgroundResource(R.color.transparent);
                            }
                        }
                    }
                    break;
            }
            return true;
        }
    });
}
