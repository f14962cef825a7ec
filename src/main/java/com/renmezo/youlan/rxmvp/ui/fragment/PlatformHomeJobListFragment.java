/*
 * Drives a home job-list screen: banner, rotating search words, job-type tabs, sort and filter
 * controls and a paged pull-to-refresh list, all loaded through PlatformHomeJobListPresenter,
 * which answers through the View callbacks here. onLazyInitView wires the views and starts the
 * first refresh; onRefresh and onLoadMore build a request from the shared filter and page fields,
 * and refreshJobList replaces or appends rows. Unfiltered page-1 loads get prompt cards spliced
 * in: fixed ones when logged out, otherwise cards for empty resume fields via getResume and
 * refreshBasicResumeInfo. City choice lives in AbSharedUtil keys, login-gated actions resume
 * through RefreshUrl events, and a TaskData of type look runs a timed progress bar.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.ChangeDataHomePage;
import com.renmezo.youlan.mvp.data.ChangeDataHomePageOpen;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.TaskData;
import com.renmezo.youlan.mvp.data.changeCity;
import com.renmezo.youlan.mvp.model.enties.CityId;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterHomeJobData;
import com.renmezo.youlan.mvp.view.activity.BestJobActivity;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.mvp.view.activity.CityPickerActivity;
import com.renmezo.youlan.mvp.view.activity.WebViewWithTitleActivity;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.HomeTopBannerAdapter;
import com.renmezo.youlan.mvp.view.popularplatform.recruit.HomeGoodJobDialogFragment;
import com.renmezo.youlan.rxmvp.adapter.JobAdapter;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.PlatformJobListContract;
import com.renmezo.youlan.rxmvp.data.model.AppActivityConfigBean;
import com.renmezo.youlan.rxmvp.data.model.AppConfigBean;
import com.renmezo.youlan.rxmvp.data.model.DanMuModel;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;
import com.renmezo.youlan.rxmvp.data.model.JobTypeDataModel;
import com.renmezo.youlan.rxmvp.data.model.SearchStrListDataModel;
import com.renmezo.youlan.rxmvp.data.model.UserResume;
import com.renmezo.youlan.rxmvp.data.model.WechatLinkData;
import com.renmezo.youlan.rxmvp.presenter.PlatformHomeJobListPresenter;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.AppUtils;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.DensityUtil;
import com.renmezo.youlan.util.GlideUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.JiGuangPointUtil;
import com.renmezo.youlan.util.LocationMyaddress;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.util.UserBehaviorHabitsUtil;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.util.ViewUtils;
import com.renmezo.youlan.util.applib.controller.HXSDKHelper;
import com.renmezo.youlan.util.permission.EasyPermissions;
import com.renmezo.youlan.util.update.UpdateChecker;
import com.renmezo.youlan.witgets.MarqueeTextView.MarqueeTextView;
import com.renmezo.youlan.witgets.MarqueeTextView.MarqueeTextViewClickListener;
import com.renmezo.youlan.witgets.dialog.AliPayCenterDialog;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.renmezo.youlan.witgets.dialog.HomeMiniCenterDialog;
import com.renmezo.youlan.witgets.dialog.RedPacketCenterDialog;
import com.renmezo.youlan.witgets.dialog.SpringCenterDialog;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.growingio.android.sdk.collection.GrowingIO;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Message;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.networkbench.agent.impl.NBSAppAgent;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Also acts as the location callback (callSuccess, onSuccess) and as a touch listener. The
 * ButterKnife-bound views below are usable only after the layout from getLayoutId is inflated and
 * bound, and several callbacks test twinkling_refreshlayout for null before touching it.
 */
public class PlatformHomeJobListFragment extends BaseMvpFragment<PlatformHomeJobListPresenter> implements PlatformJobListContract.View
        , LocationMyaddress.locatioMyAddress, HomeGoodJobDialogFragment.CallBannerName, View.OnTouchListener {
    @BindView(R.id.img_down_arrow)
    ImageView img_down_arrow;
    @BindView(R.id.iv_down_arrow)
    ImageView iv_down_arrow;
    @BindView(R.id.banner)
    Banner mBannerHomeTop;
    @BindView(R.id.tv_home_city)
    TextView mTvHomeCity;
    @BindView(R.id.tv_search_job)
    MarqueeTextView tv_search_job;
    @BindView(R.id.ll_job_data)
    LinearLayout ll_job_data;
    @BindView(R.id.ll_job_no_data)
    LinearLayout ll_job_no_data;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.tv_new)
    TextView tv_new;
    @BindView(R.id.tv_near)
    TextView tv_near;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView(R.id.lion_tool_bar)
    LinearLayout toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.fl_jobList_bar)
    FrameLayout fl_jobList_bar;
    @BindView(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout twinkling_refreshlayout;
    @BindView(R.id.job_recyclerView)
    RecyclerView job_recyclerView;
    @BindView(R.id.ll_progessbar)
    LinearLayout ll_progessbar;
    @BindView(R.id.dl_left)
    FrameLayout dl_left;
    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;
    @BindView(R.id.tv_timer)
    TextView tv_timer;
    @BindView(R.id.home_progressbar)
    ProgressBar home_progressbar;
    @BindView(R.id.img_zskf_circle)
    ImageView img_zskf_circle;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.lin_select_city)
    LinearLayout mLinSelectCity;
    @BindView(R.id.lin_serch)
    LinearLayout mLinSerch;
    List<View> mListViews = new ArrayList();
    /**
     * Bound to the looper of the thread that constructs the fragment; StartTimer posts each tick
     * through it, so view updates run there rather than on the Timer thread.
     */
    private Handler handler = new Handler();

    /**
     * Request codes handed to IsLoginAndBindPhone.isLoginOrBind; refreshData matches the value
     * carried back in a RefreshUrl event against them to pick the action to resume. Each action
     * has a login code and a bind code, and both lead to the same follow-up.
     */
    public static final int mToBindShouYe = 99895;
    public static final int mToLoginShouYe = 99896;
    public static final int mToLoginSpring = 998961;
    public static final int mToBindSpring = 998962;
    private static final int mToLoginSign = 90999;
    private static final int mToBindSign = 90900;
    private static final int mToLoginSign2 = 909992;
    private static final int mToBindSign2 = 909002;
    private static final int mToLoginKeFu = 644606;
    private static final int mToBindKeFu = 644607;

    private static final int mToLoginAddKeFu = 644608;
    private static final int mToBindAddKeFu = 644609;
    private static final int mToLoginSalaryCheck = 644602;
    private static final int mToBindSalaryCheck = 644603;
    private static final int mToBindBestJOBValue = 644601;
    //精选职位
    private static final int mBestJobValue = 644604;
    private static final int mBestJobBindValue = 644605;
    private static final int mLoginFail = 774634;
    private static final int mBindFail = 774635;
    private static final int mLoginAddJobType = 774636;
    private static final int mBindAddJobType = 774637;
    private static final int mLoginJobIntention = 774638;
    private static final int mBindJobIntention = 774639;
    private static final int mCOLLECT = 60103;
    //微信开启
    private final int MSG_OPEM_WECHAT = 90992;
    boolean isFloat;
    private FilterHomeJobData filterData;
    private ProgressLayout mProgressLayout;
    private GestureDetector mGestureDetector;
    private RedPacketCenterDialog redPacketCenterDialog = null;
    private SpringCenterDialog springCenterDialog = null;
    private AliPayCenterDialog aliPayCenterDialog = null;
    private HomeMiniCenterDialog mHomeMiniCenterDialog = null;
    private JobAdapter mJobDataAdapter;

    /**
     * True while page 1 is loaded (pull refresh, sort, tab or filter change), false during
     * load-more. refreshJobList reads it to replace or append rows, stopResfrshAndLoadMore to undo
     * the page step, and refreshTopBanner to close the refresh header.
     */
    private boolean mIsRefresh = true;
    /**
     * Banner entries in display order; mToplist holds their image URLs at the same positions, so a
     * click position indexes both lists.
     */
    private List<AppConfigBean.BannerBean> mTopBannerLists = new ArrayList();
    private List<String> mToplist = new ArrayList();
    /**
     * Tab titles of the magic indicator. Whenever this list is rebuilt, by getTop5JobType or
     * getResume, the default entry with an empty code is put first, and refreshMagicIndicator
     * reads index 0.
     */
    private List<JobTypeDataModel.JobType> mJobTypeList = new ArrayList();
    private List<JobTypeDataModel.JobType> mTop5JobTypeList = new ArrayList();
    /**
     * Expected job types parsed from the resume, appended after the default tab by
     * refreshBasicResumeInfo.
     */
    private List<JobTypeDataModel.JobType> expectJobTypeList = new ArrayList();
    private List<String> searchStrList = new ArrayList<>();
    private int filterPosition = -1;
    /**
     * Branch cities read from branch.json by initLoacationAddress; getBranchId checks membership
     * and looks up ids in this list.
     */
    private List<CityId> cityIds = new ArrayList<>();
    /**
     * Rows handed to the adapter: real jobs have item type 0, prompt cards types 1 to 3.
     */
    List<HomeJobDataModel.HomeJobModel> mJobListData = new ArrayList();
    /**
     * The resume prompt cards currently spliced into mJobListData, kept so getResume can remove
     * those same objects before new cards are inserted.
     */
    List<HomeJobDataModel.HomeJobModel> mJobIntentionData = new ArrayList();

    /**
     * Set by changeCityd when the city really changed; the next onRefresh clears it together with
     * the is_open_app flag.
     */
    private boolean isChangeCity = false;

    private TaskData mTaskdata;

    /**
     * Last city applied to the list; changeCityd compares against it, getBranchId updates it, and
     * initJobAdapter passes its current value to the adapter.
     */
    private String mPreCity;

    // 任务浏览计时
    private Timer timer;
    private TimerTask timerTask;


    /**
     * Rows asked per page; a page answering fewer rows than this turns load-more off.
     */
    private final int mPageSize = 20;
    /**
     * 1-based page number of the last request; onLoadMore raises it before requesting, and a
     * failed load-more lowers it again.
     */
    private int mIndex = 1;
    /**
     * Only read by the app-bar listener, where it gates re-enabling pull-to-refresh.
     */
    private boolean isRefreshing = true;

    /**
     * Leaves taskdata out of the arguments, so onLazyInitView reads null and shows the normal home
     * bar.
     */
    public static PlatformHomeJobListFragment newInstance() {
        Bundle bundle = new Bundle();
        PlatformHomeJobListFragment fragment = new PlatformHomeJobListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With a TaskData the screen runs in task mode: app bar hidden, job-list bar shown, and for
     * task type look a browse timer. The object goes into the Bundle as a Serializable.
     */
    public static PlatformHomeJobListFragment newInstance(TaskData taskdata) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("taskdata", taskdata);
        PlatformHomeJobListFragment fragment = new PlatformHomeJobListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void stopResfrshAndLoadMore() {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (!mIsRefresh) {
            mIndex--;
        }
        // Closes both the header and the footer, whichever of them is running.
        if (twinkling_refreshlayout != null) {
            twinkling_refreshlayout.finishRefreshing();
            twinkling_refreshlayout.finishLoadmore();
        }

    }


    /**
     * Resets the tabs to the default entry only (empty code, so no job-type filter) and asks for
     * the popular types; refreshJobTypeList appends them after the default and redraws.
     */
    private void getTop5JobType() {
        mJobTypeList.clear();

        JobTypeDataModel.JobType defaultJobType = new JobTypeDataModel.JobType();
        defaultJobType.setPostName("全部");
        defaultJobType.setCode("");
        mJobTypeList.add(defaultJobType);
        mPresenter.getTop5JobType();

    }

    @Override
    public void refreshJobTypeList(JobTypeDataModel arrayDataModel) {
        // The tabs are redrawn whatever the outcome, so a failed or empty answer leaves only the
        // default entry and resets the selected type to it.
        if (arrayDataModel.isSuccess()) {
            if (arrayDataModel.getData() != null && arrayDataModel.getData().size() > 0) {
                mJobTypeList.addAll(arrayDataModel.getData());
                mTop5JobTypeList.addAll(arrayDataModel.getData());
            }
        }
        refreshMagicIndicator();
    }

    /**
     * Redraws the tabs without changing the list, which also resets the selected type to the first
     * entry.
     */
    @Override
    public void refreshJobType() {
        refreshMagicIndicator();
    }

    /**
     * Filter state sent with every job request by getJobList; an empty string means unset.
     * refreshJobList inserts prompt cards only when mLable, mJobFeature, mJobType, mEducation,
     * mWorkType, mIsWeekSalary and mSalary are all empty.
     */
    private String mJobFeature = "";
    private String mIsWeekSalary = "";
    private String mWorkType = "";
    private String mLable = "";
    private String mJobType = "";
    private String mEducation = "";
    private String mSalary = "";
    /**
     * Sort key sent as sort: 0 is set by tv_hot, 2 by tv_new and 1 by tv_near.
     */
    private int mOderType = 0;
    /**
     * Name of the selected tab, passed with mJobType to the pages opened from the four home entry
     * cards.
     */
    private String mJobTypeName = "";

    /**
     * Used when a sort button or tab changes: shows a loading dialog, which
     * refreshJobList(HomeJobDataModel) closes, and restarts paging at page 1 so the answer
     * replaces the list.
     */
    private void refreshJobList() {
        CustomProgressDialog.showLoading(_mActivity, "加载中");
        mIsRefresh = true;
        mIndex = 1;
        getJobList();
    }

    /**
     * Builds the JSON body from the filter fields, the stored location and the page state; the
     * rows come back in refreshJobList(HomeJobDataModel).
     */
    private void getJobList() {

        Map<String, Object> map = new HashMap<>();
        map.put("publishCity", ParamUtils.getCityName());
        map.put("jobLabel", mLable);
        map.put("jobTypeCode", mJobType);
        map.put("education", mEducation);
        map.put("salarytotal", mSalary);
        map.put("sort", mOderType);
        map.put("jobFeature", mJobFeature);
        map.put("workType", mWorkType);
        map.put("isWeekSalary", mIsWeekSalary);
        map.put("fromType", "0");
        map.put("workLatitudes", AbSharedUtil.getString(mContext, "USERLATITUDE"));
        map.put("workLongitude", AbSharedUtil.getString(mContext, "USERLONGITUDE"));
        // Strips 市 from the stored address so the plain city name is sent as localCity.
        map.put("localCity", AbSharedUtil.getString(_mActivity, "USERADDRESS").replace("市", ""));
        // Page values go as strings while sort goes as the int mOderType; JSONObject keeps each
        // value's own type in the body.
        map.put("pageNo", "" + mIndex);
        map.put("pageSize", "" + mPageSize);


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                (new JSONObject(map)).toString());
        mPresenter.getJobList(body);
    }


    @Override
    public void refreshJobList(HomeJobDataModel data) {
        // Closes any loading dialog that refreshJobList() opened, before anything else, so a sort
        // or tab change never leaves it showing.
        CustomProgressDialog.stopLoading();
        // Returns once the views are gone, so an answer that arrives late changes no state.
        if (twinkling_refreshlayout == null) return;
        if (data.isSuccess()) {
            if (data.getData() != null && data.getData().getRows().size() > 0) {
                if (mIsRefresh) {
                    mJobListData.clear();
                    mJobIntentionData.clear();
                    mJobListData.addAll(data.getData().getRows());
                    twinkling_refreshlayout.finishRefreshing();
                    // Example: with mPageSize 20, a first page of 13 rows turns load-more off,
                    // while 20 rows leaves it on for page 2.
                    if (data.getData().getRows().size() < mPageSize) {
                        twinkling_refreshlayout.setEnableLoadmore(false);
                    } else {
                        twinkling_refreshlayout.setEnableLoadmore(true);
                    }
                    if (TextUtils.isEmpty(mLable) && TextUtils.isEmpty(mJobFeature)
                            && TextUtils.isEmpty(mJobType) && TextUtils.isEmpty(mEducation) &&
                            TextUtils.isEmpty(mWorkType) && TextUtils.isEmpty(mIsWeekSalary) &&
                            TextUtils.isEmpty(mSalary)) {
                        // An empty stored token means logged out: popular tabs and the fixed
                        // prompt cards are shown; with a token, getResume decides the cards from
                        // the user's resume.
                        if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {

                            getTop5JobType();

                            // Cards of item type 1, 2 and 3 go at positions 4, 9 and 14, each
                            // index counting the cards already added, so four job rows sit between
                            // cards. With exactly 12 rows the list has 14 entries before the last
                            // insert, which then lands at the end.
                            if (mJobListData.size() >= 12) {
                                HomeJobDataModel.HomeJobModel homeJobModel1 = new HomeJobDataModel.HomeJobModel();
                                homeJobModel1.setItemType(1);
                                mJobListData.add(4, homeJobModel1);
                                HomeJobDataModel.HomeJobModel homeJobModel2 = new HomeJobDataModel.HomeJobModel();
                                homeJobModel2.setItemType(2);
                                mJobListData.add(9, homeJobModel2);
                                HomeJobDataModel.HomeJobModel homeJobModel3 = new HomeJobDataModel.HomeJobModel();
                                homeJobModel3.setItemType(3);
                                mJobListData.add(14, homeJobModel3);
                            }
                        } else {
                            getResume();
                        }
                    }
                    mJobDataAdapter.setData(mJobListData);
                    setViewViable(true);
                } else {
                    // Load-more rows are appended through the adapter without the prompt-card
                    // logic of page 1.
                    mJobDataAdapter.addMoreData(data.getData().getRows());
                    twinkling_refreshlayout.finishLoadmore();
                    if (data.getData().getRows().size() < mPageSize) {
                        twinkling_refreshlayout.setEnableLoadmore(false);
                    } else {
                        twinkling_refreshlayout.setEnableLoadmore(true);
                    }
                }

            } else {
                // An empty page on refresh clears the list and shows the no-data view; an empty
                // load-more only stops further paging and keeps the rows already shown.
                if (mIsRefresh) {
                    twinkling_refreshlayout.finishRefreshing();
                    twinkling_refreshlayout.setEnableLoadmore(false);
                    mJobListData.clear();
                    mJobIntentionData.clear();
                    mJobDataAdapter.setData(mJobListData);
                    setViewViable(false);
                } else {
                    twinkling_refreshlayout.finishLoadmore();
                    twinkling_refreshlayout.setEnableLoadmore(false);
                }

            }
        } else {
            // A failed answer is handled like an empty one, plus a toast with the server message.
            if (mIsRefresh) {
                twinkling_refreshlayout.finishRefreshing();
                twinkling_refreshlayout.setEnableLoadmore(false);
                mJobListData.clear();
                mJobIntentionData.clear();
                mJobDataAdapter.setData(mJobListData);
                setViewViable(false);
            } else {
                twinkling_refreshlayout.finishLoadmore();
                twinkling_refreshlayout.setEnableLoadmore(false);
            }
            showToast(data.getMessage());
        }
    }

    /**
     * Shows exactly one of the job list and the no-data view.
     */
    private void setViewViable(boolean isHasJobData) {
        if (isHasJobData) {
            ViewUtils.setViewVisable(ll_job_data);
            ViewUtils.setViewGone(ll_job_no_data);
        } else {
            ViewUtils.setViewGone(ll_job_data);
            ViewUtils.setViewVisable(ll_job_no_data);
        }
    }

    public void getSearchData() {
        Map<String, String> map = new HashMap<>();
        // Uses the located address without 市, or 全国 when that is empty. The request goes through
        // getPresenter(), which builds a new presenter each time.
        map.put("localCity", TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERADDRESS").replace("市", "")) ? "全国" : AbSharedUtil.getString(_mActivity, "USERADDRESS").replace("市", ""));
        getPresenter().getSearchStrList(map);
    }

    @Override
    public void refreshSearchStrData(SearchStrListDataModel searchStrListDataModel) {
        // A non-empty answer replaces the words; an empty one keeps the previous words, or adds
        // the default hint when there are none, so getSearchStrList is never called with an empty
        // list. A failed answer only shows a toast.
        if (searchStrListDataModel.isSuccess()) {
            if (searchStrListDataModel.getData() != null && searchStrListDataModel.getData().size() > 0) {
                searchStrList.clear();
                for (SearchStrListDataModel.SearchStr searchStr : searchStrListDataModel.getData()) {
                    searchStrList.add(searchStr.getTitle());
                }
            } else if (searchStrList.size() == 0) {
                searchStrList.add(getString(R.string.inout_youwant_find_job));
            }
            getSearchStrList();
        } else {
            showToast(searchStrListDataModel.getMessage());
        }
    }

    @Override
    public void finshSearchStrData() {
        if (searchStrList.size() == 0) {
            searchStrList.add(getString(R.string.inout_youwant_find_job));
        }
        getSearchStrList();
    }

    /**
     * 设置搜索框轮播词列表
     */
    private void getSearchStrList() {
        // Tapping a word opens the search page with that word; the index is resolved against
        // searchStrList at tap time, so it reads whatever list is current then.
        tv_search_job.setTextArraysAndClickListener(searchStrList, new MarqueeTextViewClickListener() {
            @Override
            public void onClick(View v, int index) {
                Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                intent.putExtra("type", 46);
                intent.putExtra("searchStr", searchStrList.get(index));
                startActivity(intent);
            }
        });
    }

    /**
     * 获取简历信息
     */
    public void getResume() {
        // Takes the old prompt cards out first so cards are not doubled: by identity when
        // mJobIntentionData still holds them, otherwise by dropping every non-job row, which also
        // removes the fixed cards of the logged-out path. The i-- keeps the loop on the element
        // that slid into the removed slot.
        if (mJobIntentionData.size() == 0) {
            for (int i = 0; i < mJobListData.size(); i++) {
                HomeJobDataModel.HomeJobModel jobModel = mJobListData.get(i);
                if (jobModel.getItemType() != 0) {
                    mJobListData.remove(jobModel);
                    i--;
                }

            }
        } else {
            mJobListData.removeAll(mJobIntentionData);
        }
        mJobIntentionData.clear();

        // Asks for the resume with jumpType 0, which refreshBasicResumeInfo treats as a list
        // refresh rather than a customer-service jump.
        Map<String, String> map = new HashMap<>();
        map.put("client_id", UserUtils.getDeviceIds(_mActivity));
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                (new JSONObject(map)).toString());
        getPresenter().showUserBasicInfo(body, 0);

        // Resets the tabs to the default entry; the resume answer then appends the expected job
        // types, or the popular ones when none are set.
        mJobTypeList.clear();
        JobTypeDataModel.JobType jobType = new JobTypeDataModel.JobType();
        jobType.setPostName("全部");
        jobType.setCode("");
        mJobTypeList.add(jobType);
        expectJobTypeList.clear();
        mTop5JobTypeList.clear();
    }

    /**
     * Fetches the resume before a customer-service jump; the type is passed back as jumpType so
     * refreshBasicResumeInfo can continue with getWechatLink once resumeId is known.
     */
    public void getDefaultResume(int type) {
        Map<String, String> map = new HashMap<>();
        map.put("client_id", UserUtils.getDeviceIds(_mActivity));
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                (new JSONObject(map)).toString());
        getPresenter().showUserBasicInfo(body, type);
    }

    private String jiesuantype = "0";
    private String salaryTypes = "";
    /**
     * Rows picked by the Tag of a prompt-card click in initJobAdapter: cityArr gives a province
     * and a city code, salaryArr a minimum and a maximum, jobTypeArr a job name and its code. Each
     * array has five rows, so valid Tags are 0 to 4.
     */
    private String[][] cityArr = {{"420000", "420100"}, {"320000", "320500"}, {"330000", "330100"}, {"330000", "330300"}, {"440000", "440100"}};
    private String[][] salaryArr = {{"3000", "4000"}, {"4000", "5000"}, {"5000", "6000"}, {"6000", "7000"}, {"8000", "0"}};
    private String[][] jobTypeArr = {{"操作工", "101010"}, {"分拣员", "121110"}, {"客服专员", "171510"}, {"电话客服", "171514"}, {"焊工", "101119"}};

    @Override
    public void refreshBasicResumeInfo(UserResume userResume, int jumpType) {
        // With no usable resume, a list refresh still redraws the tabs, and a customer-service
        // jump shows the tip toast instead.
        if (userResume == null || !userResume.isSuccess() || userResume.getData() == null || userResume.getData().getSaasResumeInfoResult() == null) {
            if (jumpType == 0) {
                refreshMagicIndicator();
            } else {
                ToastUtil(Res.getString(R.string.wechat_tip));
            }

            return;
        }
        // Caches the resume id in the field and under resume_id in AbSharedUtil; saveUserResume
        // and the customer-service link request both send it.
        resumeId = userResume.getData().getSaasResumeInfoResult().getId();
        AbSharedUtil.putString(_mActivity, "resume_id", resumeId);
        this.userResume = userResume.getData().getSaasResumeInfoResult();
        if (!TextUtils.isEmpty(userResume.getData().getSaasResumeInfoResult().getAvatar())) {
            AbSharedUtil.putString(_mActivity, "USERIMGPATH", userResume.getData().getSaasResumeInfoResult().getAvatar());
        }
        // A nonzero jumpType came from getDefaultResume: with the resume now loaded, go on to the
        // link request and skip the prompt cards.
        if (jumpType != 0) {//客服跳转
            getWechatLink(jumpType);
            return;
        }
        // A card is queued for each resume field still empty, in the order location (type 1),
        // expected job (type 2), salary (type 3).
        if (userResume.getData().getSaasResumeInfoResult().getExpectProvCode() == null || userResume.getData().getSaasResumeInfoResult().getExpectCityCode() == null) {
            HomeJobDataModel.HomeJobModel homeJobModel = new HomeJobDataModel.HomeJobModel();
            homeJobModel.setItemType(1);
            mJobIntentionData.add(homeJobModel);
        }
        if (userResume.getData().getSaasResumeInfoResult().getExpectJob() == null) {
            HomeJobDataModel.HomeJobModel homeJobModel = new HomeJobDataModel.HomeJobModel();
            homeJobModel.setItemType(2);
            mJobIntentionData.add(homeJobModel);
            // Without an expected job the tabs fall back to the popular types.
            getTop5JobType();
        } else {
            // Codes come from expectJobTypeId when it has at least as many entries as there are
            // names, otherwise each name is looked up with AppUtils.findCodeWithName. Example:
            // names A,B with ids 7 give one id for two names, so both codes are looked up by name;
            // ids 7,8 map A to 7 and B to 8.
            String[] jobids = new String[]{};
            if (userResume.getData().getSaasResumeInfoResult().getExpectJobTypeId() != null) {
                jobids = userResume.getData().getSaasResumeInfoResult().getExpectJobTypeId().split(",");
            }
            String[] jobType = userResume.getData().getSaasResumeInfoResult().getExpectJob().split(",");
            for (int i = 0; i < jobType.length; i++) {
                JobTypeDataModel.JobType jobTypes = new JobTypeDataModel.JobType();
                jobTypes.setPostName(jobType[i]);
                if (jobids == null || jobids.length < jobType.length) {
                    jobTypes.setCode(AppUtils.findCodeWithName(_mActivity, jobType[i]));
                } else {
                    jobTypes.setCode(jobids[i]);
                }
                expectJobTypeList.add(jobTypes);
            }
            if (expectJobTypeList != null && expectJobTypeList.size() > 0) {
                mJobTypeList.addAll(expectJobTypeList);
                refreshMagicIndicator();
            } else {
                getTop5JobType();
            }
        }
        if (StringUtils.isEmpty(userResume.getData().getSaasResumeInfoResult().getExpectSalaryMin()) || StringUtils.isEmpty(userResume.getData().getSaasResumeInfoResult().getExpectSalaryMax())) {
            HomeJobDataModel.HomeJobModel homeJobModel = new HomeJobDataModel.HomeJobModel();
            homeJobModel.setItemType(3);
            mJobIntentionData.add(homeJobModel);
        }
        // Cards are inserted only when the list has at least four rows per card, and card i goes
        // to position 4, 9 or 14. Example: two cards need 8 rows; with 8, the first goes to 4
        // (size 9) and the second to 9, which is the end.
        if (mJobListData.size() >= mJobIntentionData.size() * 4) {
            for (int i = 0; i < mJobIntentionData.size(); i++) {
                HomeJobDataModel.HomeJobModel jobModel = mJobIntentionData.get(i);
                if (i == 0) {
                    mJobListData.add(4, jobModel);
                } else if (i == 1) {
                    mJobListData.add(9, jobModel);
                } else {
                    mJobListData.add(14, jobModel);
                }
            }
            mJobDataAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshBasicResumeInfo(int jumpType) {
        // Variant with no resume object: the same fallback as the missing-resume branch of the
        // other overload.
        if (jumpType == 0) {
            refreshMagicIndicator();
        } else {
            ToastUtil(Res.getString(R.string.wechat_tip));
        }
    }

    //保存期望城市、岗位、薪资到简历
    public void saveUserResume(String provinceCode, String cityCode, String jobName, String jobId, String salaryFrom, String salaryTo) {
        // Sends the resume id plus only the fields given as non-empty pairs, so a card click
        // updates one field. The experience list is copied from userResume, which must already be
        // set by refreshBasicResumeInfo; the prompt cards appear only after that.
        CustomProgressDialog.showLoading(_mActivity, "保存中...");
        Map<String, Object> map = new HashMap<>();
        map.put("client_id", UserUtils.getDeviceIds(_mActivity));
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        map.put("id", resumeId);
        map.put("ylUserId", AbSharedUtil.getString(_mActivity, "ylUserId"));
        if (!TextUtils.isEmpty(jobName)) {
            map.put("expectJob", jobName);
            map.put("expectJobTypeId", jobId);
        }
        // Province and city are sent only together; one empty half drops both.
        if (!TextUtils.isEmpty(provinceCode) && !TextUtils.isEmpty(cityCode)) {
            map.put("expectProvCode", provinceCode);
            map.put("expectCityCode", cityCode);
        }
        if (!TextUtils.isEmpty(salaryFrom) && !TextUtils.isEmpty(salaryTo)) {
            map.put("expectSalaryMin", salaryFrom);
            map.put("expectSalaryMax", salaryTo);
        }
        // Each experience is reduced to resume id, company, start date and end date.
        List<Map<String, String>> experList = new ArrayList<>();
        for (int i = 0; i < userResume.getExperienceResultList().size(); i++) {
            UserResume.Experience experience = userResume.getExperienceResultList().get(i);
            Map<String, String> expp = new HashMap<>();
            expp.put("resumeId", experience.getResumeId());
            expp.put("jobCpy", experience.getJobCpy());
            expp.put("startDate", experience.getStartDate());
            expp.put("endDate", experience.getEndDate());
            experList.add(expp);
        }
        map.put("experienceResultList", experList);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                (new JSONObject(map)).toString());
        getPresenter().saveUserWorkExpress(body);
    }

    @Override
    public void refreshSaveBasicInfo(BaseModel baseModel) {
        // Closes the saving dialog whatever the answer; a null model does nothing more.
        CustomProgressDialog.stopLoading();
        if (baseModel != null) {
            if (baseModel.isSuccess()) {
                //保存成功后，重新获取列表
                getResume();
            } else {
                // Code EX999 sends the user to login with request code 99892 and still shows the
                // server message.
                if (TextUtils.equals(baseModel.getCode(), "EX999")) {
                    toLogin(_mActivity, 99892);
                }
                showToast(baseModel.getMessage());
            }
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil(message);
    }

    @Override
    protected PlatformHomeJobListPresenter getPresenter() {
        // Builds a new presenter on every call, so calls written as getPresenter() reach that new
        // instance, while calls on mPresenter reach the existing field.
        return new PlatformHomeJobListPresenter(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platformhome_thirdedition_two;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the banner reloads and the tabs are rebuilt, from
        // popular types when logged out or from the resume otherwise; the job rows are not
        // reloaded here.
        if (!hidden) {
            getTopBannerList();
            if (TextUtils.isEmpty(ParamUtils.getToken())) {
                getTop5JobType();
            } else {
                getResume();
            }
        }

    }

    private void getSpringUrl() {
        // Clears the stored springUrl before asking, so an absent activity leaves no earlier
        // address behind; the answer picks which dialog is shown.
        AbSharedUtil.putString(_mActivity, "springUrl", "");
        mPresenter.getSpringActivityStatues();
    }

    private String springUrl = "";

    @Override
    public void refreshSpringActivityStatues(AppActivityConfigBean appActivityConfigBean) {
        // A non-empty config value is the activity address: it is stored and springCenterDialog is
        // shown; a missing value or a failed answer shows mHomeMiniCenterDialog. Both dialogs must
        // exist before the answer arrives.
        if (appActivityConfigBean.isSuccess()) {
            if (!TextUtils.isEmpty(appActivityConfigBean.getData().getConfigValue())) {
                springUrl = appActivityConfigBean.getData().getConfigValue();
                AbSharedUtil.putString(_mActivity, "springUrl", springUrl);
                springCenterDialog.show();
            } else {
                mHomeMiniCenterDialog.show();
            }
        } else {
            mHomeMiniCenterDialog.show();
        }
    }

    @Override
    public void refreshSpringActivityStatues() {
        mHomeMiniCenterDialog.show();
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The login bar is shown only while no token is stored; onResume repeats this check.
        if (TextUtils.isEmpty(ParamUtils.getToken())) {
            ll_login.setVisibility(View.VISIBLE);
        } else {
            ll_login.setVisibility(View.GONE);
        }

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        iwxapi = WXAPIFactory.createWXAPI(_mActivity, "YOUR_WECHAT_APP_ID", true);
        // 将该app注册到微信
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // Both newInstance methods set arguments; without taskdata this gives null and the normal
        // home bar is used.
        mTaskdata = (TaskData) getArguments().getSerializable("taskdata");
        if (mTaskdata != null) {
            appbar.setVisibility(View.GONE);
            fl_jobList_bar.setVisibility(View.VISIBLE);
            if (mTaskdata.tasktype.equals("look")) {
                ll_progessbar.setVisibility(View.VISIBLE);
                // A sec of 0 still gives the bar a maximum of 10, but the timer then stops on its
                // first tick without submitting.
                home_progressbar.setMax(mTaskdata.sec != 0 ? mTaskdata.sec : 10);
                home_progressbar.setProgress(0);
            } else {
                ll_progessbar.setVisibility(View.GONE);
            }
        } else {
            appbar.setVisibility(View.VISIBLE);
            fl_jobList_bar.setVisibility(View.GONE);
        }
        Glide.with(_mActivity).load(R.drawable.img_zskf).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img_zskf_circle);
        // The tab navigator, refresh layout and adapter are built before the first refresh and the
        // callbacks that use them, and the branch city list is loaded for getBranchId.
        initMagicIndicator();
        initRefresh();
        initGlobalRecycleView();
        initLoacationAddress();
        job_recyclerView.stopScroll();
        //请求网络
        getTopBannerList();
        getSearchData();
        initAppBarChangeListener();
        //无缓存城市时默认为全国
        if (!StringUtils.isEmpty(AbSharedUtil.getString(_mActivity, "cityName"))) {
            mTvHomeCity.setText(AbSharedUtil.getString(_mActivity, "cityName"));
            mPreCity = AbSharedUtil.getString(_mActivity, "cityName");
            changeAddressStatus(!AbSharedUtil.getString(_mActivity, "cityName").equals(AbSharedUtil.getString(_mActivity, "USERCITYNAME")) && !AbSharedUtil.getString(_mActivity, "cityName").equals("全国"));
        } else {
            mTvHomeCity.setText(Res.getString(R.string.all_city));
            mPreCity = Res.getString(R.string.all_city);
            // The nationwide default stores code 1 under both city code keys, the same value
            // getCityId falls back to.
            AbSharedUtil.putString(_mActivity, "citycode", "1");
            AbSharedUtil.putString(_mActivity, "cityCodeSecond", "1");
            AbSharedUtil.putString(_mActivity, "cityName", mPreCity);
            changeAddressStatus(false);
        }
        // Starts the first page load through the onRefresh listener installed by initRefresh.
        twinkling_refreshlayout.startRefresh();
        // Update checks run only in home mode, not in task mode.
        if (mTaskdata == null) {
            //检查版本更新
            UpdateChecker.checkForDialog(_mActivity, 0, true);
        }
        Log.d("jinru", "onLazyInitView: 进入自动更新");
        springCenterDialog = new SpringCenterDialog<>(_mActivity);
        springCenterDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int buttonId) {
                switch (buttonId) {
                    case R.id.img_spring_close:
                        springCenterDialog.dismiss();
                        break;
                    case R.id.img_spring_go:
                        springCenterDialog.dismiss();
                        // The go button opens the activity page only when isLoginOrBind returns
                        // true, passing the spring request codes.
                        if (IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), mToLoginSpring, mToBindSpring)) {
                            goToSpringPage();
                        }
                        break;
                }
            }
        });

        getSpringUrl();

        aliPayCenterDialog = new AliPayCenterDialog(_mActivity);
        aliPayCenterDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int buttonId) {
                switch (buttonId) {
                    case R.id.btn_ali_close:
                        aliPayCenterDialog.dismiss();
                        break;
                    case R.id.img_ali_go:
                        aliPayCenterDialog.dismiss();
                        AppUtils.goToAliPayMiniProgram(_mActivity);
                        break;
                }
            }
        });

        mHomeMiniCenterDialog = new HomeMiniCenterDialog<>(_mActivity);
        mHomeMiniCenterDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int buttonId) {
                switch (buttonId) {
                    case R.id.btn_ali_close:
                        mHomeMiniCenterDialog.dismiss();
                        break;
                    case R.id.img_youyue_go:
                        mHomeMiniCenterDialog.dismiss();
                        // Launches the mini-program with the user's phone and nickname in the path
                        // when isLoginOrBind allows, and records an event time with the analytics
                        // SDK in either case.
                        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, 0, 0)) {
                            goToWXMiniProgram("YOUR_MINI_PROGRAM_ID", "/packageB/pages/rebate/index?source=yl_android&mobile=" + ParamUtils.getMobilePhone() + "&nickName=" + ParamUtils.getNickName(), 0);
                        }
                        GrowingIO.getInstance().setAppVariable("event_time", DateUtils.getDateTime(new Date()));
                        break;
                }
            }
        });

        NBSAppAgent.endTracer("onLazyInitView");
    }

    /**
     * 跳转春季活动页面
     */
    private void goToSpringPage() {
        // springUrl is set only by refreshSpringActivityStatues; user and resume ids are appended
        // with & to that address.
        if (!TextUtils.isEmpty(springUrl)) {
            String wapParams = "&userId=" + ParamUtils.getUserId() + "&resumeId=" + ParamUtils.getResumeId();
            String url = springUrl + wapParams;
            CircledoingActivity.newIntance(_mActivity, url, "", false);
        } else {
            showToast("对不起，当前活动不存在");
        }
    }

    //初始化刷新
    private void initRefresh() {
        // Header and footer sizes are set here; load-more starts enabled and refreshJobList turns
        // it off after a short page.
        mProgressLayout = new ProgressLayout(_mActivity);
        twinkling_refreshlayout.setHeaderView(mProgressLayout);
        twinkling_refreshlayout.setFloatRefresh(true);
        twinkling_refreshlayout.setEnableOverScroll(false);//是否开启越界衰减模式
        twinkling_refreshlayout.setHeaderHeight(100f);//头部高度
        twinkling_refreshlayout.setMaxHeadHeight(120f);//最大头部拖动高度
        twinkling_refreshlayout.setBottomHeight(40);//尾部的高度
        twinkling_refreshlayout.setMaxBottomHeight(80f);//最大尾部拖动高度
        twinkling_refreshlayout.setTargetView(job_recyclerView);
        twinkling_refreshlayout.setEnableLoadmore(true);
        twinkling_refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                Log.d("findjob", "findjob");
                // A page-1 reload also reloads the banner; refreshTopBanner may close the header
                // before the job answer arrives.
                mIsRefresh = true;
                mIndex = 1;
                getJobList();
                getTopBannerList();
                // The is_open_app flag and isChangeCity are cleared by the first refresh after
                // either was set.
                if (AbSharedUtil.getBoolean(_mActivity, "is_open_app", false)
                        || isChangeCity) {
                    Log.v("TAG", "IS_OPEN_APP");
                    isChangeCity = false;
                    AbSharedUtil.putBoolean(_mActivity, "is_open_app", false);
                }

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Switches to append mode before moving to the next page; stopResfrshAndLoadMore
                // undoes the step when the load fails.
                mIsRefresh = false;
                mIndex += 1;
                getJobList();
            }
        });
    }

    //初始化首页适配器
    private void initGlobalRecycleView() {
        // The adapter is created first and then set on the RecyclerView with a vertical linear
        // layout.
        mListViews.clear();
        initJobAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        job_recyclerView.setLayoutManager(layoutManager);
        job_recyclerView.setAdapter(mJobDataAdapter);
    }


    /**
     * Counts calendar days between two dates by moving both to midnight in the default time zone
     * and dividing the millisecond gap by one day, truncating. Example: 23:00 one day to 01:00 the
     * next gives 1, though only two hours apart; swapped dates give a negative count.
     */
    public static int getGapCount(Date startDate, Date endDate) {
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);

        return (int) ((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24));
    }

    private void submitTask() {
        // Reports the finished browse task with the user id and task id; it needs mTaskdata, so it
        // is only reached from the task-mode timer, and refreshTaskState shows the outcome in
        // tv_timer.
        Map<String, String> map = new HashMap<>();
        map.put("appUserId", ParamUtils.getUserId());
        map.put("saasTaskId", mTaskdata.taskid);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                (new JSONObject(map)).toString());
        getPresenter().submitTask(body);
    }

    @Override
    public void refreshTaskState(BaseModel Model) {
        if (Model.isSuccess()) {
            tv_timer.setText("任务已完成");
        } else {
            tv_timer.setText("任务异常");
        }

    }


    @Override
    public void callSuccess() {
        // Location callback: resolves the branch city without reloading the list, unlike
        // onSuccess.
        getBranchId();
    }

    @Override
    public void onSuccess() {
        // Resolves the branch city and then reloads page 1 for it; any exception is caught and
        // only logged.
        try {
            Log.d("tag", "获取的定位信息《userSelectAddress》==onSuccess");
            getBranchId();
            //重新请求数据
            twinkling_refreshlayout.startRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Passes every event to mGestureDetector and returns true, so the event is consumed here.
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    //首页轮播点击
    private void handleAdvResourcePubRecord(AppConfigBean.BannerBean bannerBean) {
        // linkType selects the target: 0 opens the job detail with linkUrl as the job id, 1 a
        // fixed mini-program page, 2 a web page with user parameters added by
        // UserUtils.getWaparameters; any other value does nothing.
        if (bannerBean == null) {
            return;
        }
        switch (bannerBean.getLinkType()) {
            case "0"://职位详情
                if (!CommonUtils.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 55);
                    bundle.putString("jobId", bannerBean.getLinkUrl());
                    bundle.putString("branchId", ParamUtils.getBranchId());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);

                }
                break;
            case "1"://小程序
                goToWXMiniProgram("YOUR_ACTIVITY_MINI_PROGRAM_ID", "/pages/yearActivity/index", 0);
                break;
            case "2"://路由
                if (!CommonUtils.isFastDoubleClick()) {
                    String user_url = UserUtils.getWaparameters(_mActivity, bannerBean.getLinkUrl(), true);
                    Log.d("user_url ==", user_url);
                    CircledoingActivity.newIntance(_mActivity, user_url, "", "");
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 comes from the expected-job page started by ll_add and reloads the
        // resume whatever its result; every other result needs RESULT_OK.
        if (requestCode == 100) {
            getResume();
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        //如果为用户切换城市时
        if (!TextUtils.isEmpty(data.getStringExtra("picked_city")) && !TextUtils.isEmpty(data.getStringExtra("picked_city_id"))) {
            // Both extras must be non-empty; the name and id are stored as cityName, citycode and
            // cityCodeSecond, then a changeCity event is posted for changeCityd to reload the
            // list.
            String strcity = data.getStringExtra("picked_city");
            String citycode = data.getStringExtra("picked_city_id");
            mTvHomeCity.setText(strcity);
            changeAddressStatus(!strcity.equals(AbSharedUtil.getString(_mActivity, "USERCITYNAME")) && !strcity.equals("全国"));
            AbSharedUtil.putString(_mActivity, "cityName", strcity);
            AbSharedUtil.putString(_mActivity, "citycode", citycode);
            AbSharedUtil.putString(_mActivity, "cityCodeSecond", citycode);
            Log.v("TAG", "kevin cityId==" + citycode);
            //通知城市已切换
            EventBus.getDefault().post(new changeCity(data.getStringExtra("picked_city")));
        }


    }

    private String changecurrentCity;

    @Subscribe
    public void changeCityd(changeCity mCity) {
        // Ignores events without a city name.
        if (mCity == null) {
            return;
        }
        if (TextUtils.isEmpty(mCity.getmCityName())) return;
        changecurrentCity = mCity.getmCityName();
        mTvHomeCity.setText(mCity.getmCityName());
        changeAddressStatus(!mCity.getmCityName().equals(AbSharedUtil.getString(_mActivity, "USERCITYNAME")) && !mCity.getmCityName().equals("全国"));
        // isChangeCity is computed against mPreCity before mPreCity is overwritten, so these lines
        // must keep their order.
        if (!TextUtils.equals(mPreCity, mCity.getmCityName())) {
            isChangeCity = true;
        } else {
            isChangeCity = false;
        }
        mPreCity = mCity.getmCityName();
        Toast.makeText(_mActivity, "已为您切换" + mCity.getmCityName() + "分站", Toast.LENGTH_SHORT).show();
        // Forces page-1 mode before starting the refresh so the answer replaces the list.
        mIsRefresh = true;
        twinkling_refreshlayout.startRefresh();
        // getCurrentCityFilterSort only calls update(); the search words are then reloaded for the
        // stored address.
        getCurrentCityFilterSort(changecurrentCity);
        getSearchData();
    }

    public void update() {
    }

    private void initJobAdapter() {
        // Clears both row lists so the new adapter starts empty; the adapter also receives
        // mOderType and mPreCity as they are at this moment.
        mJobListData.clear();
        mJobIntentionData.clear();
        mJobDataAdapter = new JobAdapter(job_recyclerView, 0, mOderType, mPreCity);
        mJobDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Only real job rows (item type 0) open a detail page; prompt-card taps go to the
                // intention listener.
                if (position < 0) {
                    return;
                }
                if (!CommonUtils.isFastDoubleClick() && mJobDataAdapter.getData().get(position).getItemType() == 0) {
                    UserBehaviorHabitsUtil.saveJobName(mJobDataAdapter.getData().get(position).getJobType());//保存浏览职位名称
                    UserUtils.getWaparameter(_mActivity, false);
                    MyApplication.getmAppQD();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 55);
                    bundle.putString("jobId", mJobDataAdapter.getData().get(position).getId());
                    bundle.putString("branchId", mJobDataAdapter.getData().get(position).getWorkCityCode());
                    bundle.putString("fromWhere", "HomePage");
                    // In task mode the task travels with the detail page.
                    if (mTaskdata != null) {
                        bundle.putSerializable("taskdata", mTaskdata);
                    }
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                    // Browse history keeps at most 50 entries: when 50 are stored the oldest is
                    // dropped before the new one is appended. Repeated views of one job are not
                    // merged.
                    ArrayList<HomeJobDataModel.HomeJobModel> historyLists = AbSharedUtil.getJobModelList(_mActivity, "JOB_BROWSER_HISTORY");
                    if (historyLists.size() > 49) {
                        historyLists.remove(0);
                    }
                    historyLists.add(mJobDataAdapter.getData().get(position));
                    AbSharedUtil.putJobModelList(_mActivity, "JOB_BROWSER_HISTORY", historyLists);
                }
            }
        });
        mJobDataAdapter.setData(mJobListData);

        mJobDataAdapter.setOnIntentionItemClickListener(new JobAdapter.OnIntentionItemClickListener() {
            @Override
            public void onItemSortClick(int ItemType, int Tag) {
                // Needs login and a bound phone; Tag 5 opens the resume page, other Tags index the
                // five-row array for the card's type and save that one field.
                if ((IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginJobIntention, mBindJobIntention))) {
                    if (Tag == 5) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 75);
                        bundle.putString("resumeid", resumeId);
                        bundle.putString("applyType", "USER_Resume_info");
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                    } else {
                        switch (ItemType) {
                            //地点
                            case 1:
                                saveUserResume(cityArr[Tag][0], cityArr[Tag][1], "", "", "", "");
                                break;
                            case 2:
                                saveUserResume("", "", jobTypeArr[Tag][0], jobTypeArr[Tag][1], "", "");
                                break;
                            case 3:
                                saveUserResume("", "", "", "", salaryArr[Tag][0], salaryArr[Tag][1]);
                                break;
                        }
                    }
                }
            }
        });
    }

    private void initLoacationAddress() {
        // Replaces the branch city list from branch.json; also rerun when location permission is
        // granted.
        cityIds.clear();
        cityIds.addAll(UserUtils.getProvince("branch.json"));
    }

    private void getTopBannerList() {
        Map<String, Object> map = new HashMap<>();
        // Requests the banner config for app type 1; refreshTopBanner draws the answer.
        map.put("appType", "1");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                (new JSONObject(map)).toString());
        mPresenter.getTopBanner(body);
    }

    @Override
    public void refreshTopBanner(AppConfigBean appConfigBean) {
        if (appConfigBean.isSuccess()) {
            // When this answer arrives during a page-1 load it also closes the refresh header.
            if (mIsRefresh && twinkling_refreshlayout != null) {
                twinkling_refreshlayout.finishRefreshing();
            }
            if (mBannerHomeTop == null) {
                return;
            }
            // An empty banner config returns early and leaves the previous banners in place.
            if (appConfigBean.getData() == null || appConfigBean.getData().getBannerConfigs() == null || appConfigBean.getData().getBannerConfigs().isEmpty()) {
                return;
            }
            List<AppConfigBean.BannerBean> pagesBeans = appConfigBean.getData().getBannerConfigs();
            if (pagesBeans == null || pagesBeans.isEmpty()) return;

            mTopBannerLists.clear();
            mTopBannerLists.addAll(pagesBeans);

            mToplist.clear();
            // mToplist keeps the image URLs in the same order as mTopBannerLists, so the click
            // position below indexes both.
            for (AppConfigBean.BannerBean bg : mTopBannerLists) {
                mToplist.add(bg.getFileUrl());
            }

            // Each answer builds a new adapter and registers the click listener, lifecycle
            // observer and circle indicator again on the same banner.
            mBannerHomeTop.setAdapter(new HomeTopBannerAdapter<String>(mToplist) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    GlideUtils.loadImageByUrlbanner(data, holder.imageView, R.mipmap.img_icon_banner_default);
                }
            }).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    AppConfigBean.BannerBean bannerBean = mTopBannerLists.get(position);
                    if (bannerBean != null) {
                        handleAdvResourcePubRecord(bannerBean);
                    }
                }
            }).setScrollTime(700).addBannerLifecycleObserver(this)
                    .setIndicator(new CircleIndicator(_mActivity)).setIndicatorNormalColorRes(R.color.color_CACACA)
                    .setIndicatorSelectedColorRes(R.color.white).setIndicatorWidth(DensityUtil.dip2px(mContext, 5), DensityUtil.dip2px(mContext, 5))
                    .setIndicatorHeight(DensityUtil.dip2px(mContext, 5));
        } else {
            ToastUtil(appConfigBean.getMessage());
        }

    }

    /**
     * Click delegate for a BGABanner that maps the position into mTopBannerLists in the same way
     * as the banner listener.
     */
    public class TopBannerDelegate implements BGABanner.Delegate<ImageView, String> {
        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
            AppConfigBean.BannerBean bannerBean = mTopBannerLists.get(position);
            if (bannerBean != null) {
                handleAdvResourcePubRecord(bannerBean);
            }
        }
    }

    private void refreshMagicIndicator() {
        // Makes the first tab's code and name the active job type, which clears the type filter
        // when that is the default entry; mJobTypeList must hold at least one entry.
        mJobType = mJobTypeList.get(0).getCode();
        mJobTypeName = mJobTypeList.get(0).getPostName();
        commonNavigator.notifyDataSetChanged();
    }

    private CommonNavigator commonNavigator;

    private void initMagicIndicator() {
        // The adapter reads mJobTypeList live, so the tabs are updated by changing that list and
        // calling notifyDataSetChanged.
        commonNavigator = new CommonNavigator(_mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mJobTypeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(_mActivity);
                commonPagerTitleView.setContentView(R.layout.item_magicindicator);
                final TextView tvTitle = commonPagerTitleView.findViewById(R.id.tv_title);
                final ImageView imgPoint = commonPagerTitleView.findViewById(R.id.img_point);
                tvTitle.setText(mJobTypeList.get(index).getPostName());
                // Only tab 0 starts with its dot visible; the selection callbacks then restyle
                // titles and dots.
                imgPoint.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        tvTitle.setTextSize(16);
                        tvTitle.setTextColor(getResources().getColor(R.color.color_49B8B5));
                        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                        imgPoint.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvTitle.setTextSize(13);
                        tvTitle.setTextColor(getResources().getColor(R.color.color_666666));
                        tvTitle.setTypeface(Typeface.DEFAULT);
                        imgPoint.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tab tap marks it selected, makes its code the job-type filter and
                        // reloads page 1 with a loading dialog.
                        magicIndicator.onPageSelected(index);
                        mJobType = mJobTypeList.get(index).getCode();
                        mJobTypeName = mJobTypeList.get(index).getPostName();
                        refreshJobList();

                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                // Returning null draws no indicator under the tabs.
                return null;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
    }

    private void initAppBarChangeListener() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0 or
                // more) and disabled as soon as it collapses at all; overscroll stays off in both
                // cases.
                if (verticalOffset >= 0 && isRefreshing) {//当offset为零时，设置下拉刷新可用
                    if (twinkling_refreshlayout != null) {
                        twinkling_refreshlayout.setEnableRefresh(true);
                        twinkling_refreshlayout.setEnableOverScroll(false);
                    }
                } else {//当offset不为零时，设置下拉刷新不可用
                    if (twinkling_refreshlayout != null) {
                        twinkling_refreshlayout.setEnableRefresh(false);
                        twinkling_refreshlayout.setEnableOverScroll(false);
                    }
                }
            }
        });
    }

    private void getBranchId() {
        // Toasts the current branch city, preferring the stored cityName over the located address.
        String curentCity = AbSharedUtil.getString(_mActivity, "cityName");
        String userCity = AbSharedUtil.getString(_mActivity, "USERADDRESS").replace("市", "");
        if (!TextUtils.isEmpty(curentCity)) {
            Toast toast = Toast.makeText(_mActivity, "您目前处于" + curentCity + "分站", Toast.LENGTH_SHORT);
            toast.show();
        } else {
            if (!TextUtils.isEmpty(userCity)) {
                Toast toast = Toast.makeText(_mActivity, "您目前处于" + userCity + "分站", Toast.LENGTH_SHORT);
                toast.show();
            }
        }
        //优先使用当前城市，其次使用定位城市；城市不在分站列表中时回退为全国
        if (!TextUtils.isEmpty(curentCity)) {//当前城市不为空
            // Membership uses the part of each branch name before &, and the id comes from
            // getCityId; a matching city is stored with its id and shown.
            if (isContant(cityIds, curentCity)) {
                String currentcityid = getCityId(curentCity);
                AbSharedUtil.putString(_mActivity, "cityName", curentCity);
                AbSharedUtil.putString(_mActivity, "citycode", currentcityid);
                AbSharedUtil.putString(_mActivity, "cityCodeSecond", currentcityid);
                mTvHomeCity.setText(curentCity);
                changeAddressStatus(!curentCity.equals(AbSharedUtil.getString(_mActivity, "USERCITYNAME")) && !curentCity.equals("全国"));
                mPreCity = curentCity;
                getCurrentCityFilterSort(curentCity);
            } else {//城市不在列表中
                // A city outside the branch list falls back to the all-city label with code 1
                // stored.
                mTvHomeCity.setText(Res.getString(R.string.all_city));
                mPreCity = Res.getString(R.string.all_city);
                AbSharedUtil.putString(_mActivity, "cityName", Res.getString(R.string.all_city));
                AbSharedUtil.putString(_mActivity, "citycode", "1");
                AbSharedUtil.putString(_mActivity, "cityCodeSecond", "1");
                changeAddressStatus(false);
            }
        } else {//当前城市为空，使用定位城市
            if (!TextUtils.isEmpty(userCity)) {
                if (isContant(cityIds, userCity)) {
                    String currentcityid = getCityId(userCity);
                    AbSharedUtil.putString(_mActivity, "cityName", userCity);
                    AbSharedUtil.putString(_mActivity, "citycode", currentcityid);
                    AbSharedUtil.putString(_mActivity, "cityCodeSecond", currentcityid);
                    mTvHomeCity.setText(userCity);
                    changeAddressStatus(!userCity.equals(AbSharedUtil.getString(_mActivity, "USERCITYNAME")) && !userCity.equals("全国"));
                    mPreCity = userCity;
                    getCurrentCityFilterSort(userCity);
                } else {
                    mTvHomeCity.setText(Res.getString(R.string.all_city));
                    mPreCity = Res.getString(R.string.all_city);
                    AbSharedUtil.putString(_mActivity, "cityName", Res.getString(R.string.all_city));
                    AbSharedUtil.putString(_mActivity, "citycode", "1");
                    AbSharedUtil.putString(_mActivity, "cityCodeSecond", "1");
                    changeAddressStatus(false);
                }
            } else {
                mTvHomeCity.setText(Res.getString(R.string.all_city));
                mPreCity = Res.getString(R.string.all_city);
                AbSharedUtil.putString(_mActivity, "cityName", Res.getString(R.string.all_city));
                AbSharedUtil.putString(_mActivity, "citycode", "1");
                AbSharedUtil.putString(_mActivity, "cityCodeSecond", "1");
                changeAddressStatus(false);
            }

        }

    }

    private boolean isContant(List<CityId> countryNames, String city) {
        // Compares only the text before the first & of each branch name. Example: branch name X&Y
        // matches city X but not Y. A null list gives false.
        if (countryNames == null) return false;
        boolean contains = false;
        for (int i = 0; i < countryNames.size(); i++) {
            if ((countryNames.get(i).getCityName().split("&")[0]).equals(city)) {
                contains = true;
                break;
            } else {
                continue;
            }
        }
        return contains;
    }

    public String getCityId(String cityName) {
        // Returns the id of the first entry whose full name equals the city or merely contains it,
        // so X matches X&Y; an earlier entry that contains the name wins over a later exact match.
        // With no match it returns 1, the nationwide code.
        for (int i = 0; i < cityIds.size(); i++) {
            CityId cityId = cityIds.get(i);
            if (TextUtils.equals(cityId.getCityName(), cityName)) {
                return cityId.getId();
            } else if (cityId.getCityName().contains(cityName)) { //安慶 安庆
                return cityId.getId();
            }
        }
        return "1";
    }

    /**
     * 城市不为空时更新当前城市的数据
     *
     * @param My_address
     */
    public void getCurrentCityFilterSort(String My_address) {
        if (!StringUtils.isEmpty(My_address)) {
            update();
        }
    }

    /**
     * The chat listener registered in onResume; kept so the next onResume can replace it and
     * onDestroyView can remove it.
     */
    private ChatManager.MessageListener messageListener;

    @Override
    public void onResume() {
        super.onResume();
        // The listener of an earlier resume is replaced, so only one stays registered.
        if (messageListener != null) {
            ChatManager.getInstance().removeMessageListener(messageListener);
        }
        messageListener = new ChatManager.MessageListener() {
            @Override
            public void onMessage(List<Message> messages) {
                for (Message map : messages) {
                    //如果在后台，则直接推送
                    if (APPConfig.isBackground(_mActivity)) {
                        HXSDKHelper.getInstance().getNotifier().onNewMsg(map);
                    }
                }
            }

            @Override
            public void onCmdMessage(List<Message> messages) {
            }

            @Override
            public void onMessageSent() {

            }

            @Override
            public void onMessageStatusUpdate() {

            }
        };
        //注册消息监听
        ChatManager.getInstance().addMessageListener(messageListener);
        // In task mode of type look, resuming restarts the browse timer; StartTimer does nothing
        // while a timer is running.
        if (home_progressbar != null) {
            if (mTaskdata != null && mTaskdata.tasktype.equals("look")) {
                StartTimer();
            }
        }
        // The login bar is checked again on every resume.
        if (TextUtils.isEmpty(ParamUtils.getToken())) {
            ll_login.setVisibility(View.VISIBLE);
        } else {
            ll_login.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the browse timer when the fragment pauses, only in task mode of type look.
        if (timer != null) {
            if (home_progressbar != null) {
                if (mTaskdata != null && mTaskdata.tasktype.equals("look")) {
                    EndTimer();
                }
            }
        }


    }

    /**
     * Ticks once a second, starting at once: the Timer thread posts each tick to the main thread,
     * where a tick queued before EndTimer is dropped. progress is kept across pause and resume, so
     * the countdown continues where it stopped. For example, with sec 10 the ticks from
     * 0 s to 9 s bring progress to 10; on that tick the bar is full and the task is submitted.
     * With sec 0 the first tick ends the timer without submitting.
     */
    public void StartTimer() {
        if (timer == null && timerTask == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (timerTask != this) {
                        return;
                    }
                    progress++;
                    if (progress > mTaskdata.sec) {
                        EndTimer();
                    } else {
                        tv_timer.setText("浏览" + (mTaskdata.sec - progress) + "秒得奖励");
                        home_progressbar.setProgress(progress);
                        if (progress == mTaskdata.sec) {
                            EndTimer();
                            submitTask();
                        }
                    }
                }
            };
            // Captures the tick so the wrapper posts the same object that run compares with
            // timerTask.
            final TimerTask tick = timerTask;
            // The wrapper runs on the Timer thread every 1000 ms from a delay of 0 and only posts;
            // all view and state changes happen in the posted tick.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(tick);
                }
            }, 0, 1000);
        }

    }

    public void EndTimer() {
        // Cancels both and sets them to null, which lets StartTimer create a new pair and makes
        // ticks already posted return early; it must only run while a timer exists.
        timer.cancel();
        timerTask.cancel();
        timer = null;
        timerTask = null;
    }

    /**
     * Seconds browsed so far; it is only ever incremented, so it survives pause and resume.
     */
    private int progress = 0;

    //登录、绑定手机后的回调处理
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        int mValue = refreshUrl.getmValue();
        // The login code and bind code of one action share a case. The home, job-type and
        // intention cases recheck login and then reload the resume; mToBindSign2 opens one page
        // and then falls through to the sign page as well.
        switch (mValue) {
            case mToLoginShouYe:
            case mToBindShouYe:
                if (IsLoginAndBindPhone.isLoginOrBind(false, _mActivity, mToLoginShouYe, mToBindShouYe)) {
                    ll_login.setVisibility(View.GONE);
                    getResume();
                }
                break;
            case mToBindSign2:
                Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                intent.putExtra("type", 416);
                startActivity(intent);
                // 继续执行下方的跳转
            case mToLoginSign:
            case mToBindSign:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 74);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                break;
            case mToLoginKeFu:
            case mToBindKeFu:
                connectServerOnLine(1);
                break;
            case mToLoginAddKeFu:
            case mToBindAddKeFu:
                connectServerOnLine(0);
                break;
            case mToBindBestJOBValue:
            case mBestJobValue:
            case mBestJobBindValue:
                // Any of the three best-job codes rechecks login with the best-job pair before
                // opening the page.
                if (IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), mBestJobValue, mBestJobBindValue)) {
                    ll_login.setVisibility(View.GONE);
                    Intent intent1 = new Intent(getActivity(), BestJobActivity.class);
                    startActivity(intent1);
                }

                break;
            case mLoginFail:
            case mBindFail:
                goFailJob();
                break;
            case mLoginAddJobType:
            case mBindAddJobType:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginAddJobType, mBindAddJobType)) {
                    ll_login.setVisibility(View.GONE);
                    getResume();
                }
                break;
            case mLoginJobIntention:
            case mBindJobIntention:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginJobIntention, mBindJobIntention)) {
                    ll_login.setVisibility(View.GONE);
                    getResume();
                }
                break;

        }
    }

    public static boolean isWeixinAvilible(Context context) {
        // Scans every installed package for the WeChat package name, returning at the first match;
        // a null list gives false.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager

        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息

        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {//判断是否安装微信
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void openWechat() {
        // Records MSG_OPEM_WECHAT as the pending login index before switching to WeChat.
        MyApplication.setmToLoginIndex(MSG_OPEM_WECHAT);
        iwxapi.openWXApp();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A granted location request reloads the branch list; the nearby sort is applied only when
        // its button is tapped again.
        if (requestCode == RC_LOCATION_CONTACTS_PERM) {
            initLoacationAddress();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @OnClick({R.id.btn_kefu, R.id.home_fuli, R.id.tv_home_city, R.id.lin_serch, R.id.tv_hot, R.id.tv_new, R.id.tv_near, R.id.ll_add, R.id.ll_filter, R.id.rl_back, R.id.tv_login, R.id.img_sign_in, R.id.ll_kefu, R.id.home_xsg, R.id.home_bcz, R.id.home_dlg, R.id.home_rixin, R.id.lin_select_city, R.id.img_zskf_circle, R.id.ll_progessbar})
    public void onViewClicked(View view) {
        // One guard covers every click; rapid repeats are dropped before the switch.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_kefu://客服
            case R.id.btn_kefu:
                if((IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginKeFu, mToBindKeFu))){
                    connectServerOnLine(1);
                }
                break;
            case R.id.img_zskf_circle://添加客服微信
                if((IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginAddKeFu, mToBindAddKeFu))){
                    connectServerOnLine(0);
                }
                break;
            case R.id.home_fuli:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, 0, 0)) {
                    goToWXMiniProgram("YOUR_MINI_PROGRAM_ID", "/pages/home/home?source=yl_android&mobile=" + ParamUtils.getMobilePhone() + "&nickName=" + ParamUtils.getNickName(), 0);
                }
                break;
            case R.id.home_xsg://限时高薪
                // The four entry cards open page type 3 with jobType 1, 2, 3 or 0, plus the shown
                // city, the selected tab and the cached resume, which can still be null.
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 3);
                bundle2.putInt("jobType", 1);
                bundle2.putString("cityName",mTvHomeCity.getText().toString());
                bundle2.putString("jobTypeCode", mJobType);
                bundle2.putString("jobTypeName", mJobTypeName);
                bundle2.putSerializable("userResume", userResume);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle2);
                break;
            case R.id.home_bcz://保底
                Bundle bundle3 = new Bundle();
                bundle3.putInt("type", 3);
                bundle3.putInt("jobType", 2);
                bundle3.putString("cityName", mTvHomeCity.getText().toString());
                bundle3.putString("jobTypeCode", mJobType);
                bundle3.putString("jobTypeName", mJobTypeName);
                bundle3.putSerializable("userResume", userResume);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle3);
                break;
            case R.id.home_dlg://大厂
                Bundle bundle4 = new Bundle();
                bundle4.putInt("type", 3);
                bundle4.putInt("jobType", 3);
                bundle4.putString("cityName", mTvHomeCity.getText().toString());
                bundle4.putString("jobTypeCode", mJobType);
                bundle4.putString("jobTypeName", mJobTypeName);
                bundle4.putSerializable("userResume", userResume);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle4);
                break;
            case R.id.home_rixin:
                Bundle bundle5 = new Bundle();
                bundle5.putInt("type", 3);
                bundle5.putInt("jobType", 0);
                bundle5.putString("cityName", mTvHomeCity.getText().toString());
                bundle5.putString("jobTypeCode", mJobType);
                bundle5.putString("jobTypeName", mJobTypeName);
                bundle5.putSerializable("userResume", userResume);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle5);
                break;
            case R.id.img_sign_in://签到
                // After login and binding, records a sign-in event and opens the sign-in web page.
                if ((IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck))) {
                    //增加签到埋点
                    JiGuangPointUtil.jiGuangSignInEvent(_mActivity,"mine_signIn","");
                    WebViewWithTitleActivity.newIntance(_mActivity, "https://activity.app.example/index.html", "签到领优豆", "");
                }
                break;
            case R.id.lin_serch://搜索
                Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                intent.putExtra("type", 46);
                startActivity(intent);
                break;
            case R.id.tv_login:
                IsLoginAndBindPhone.isLoginOrBind(false, _mActivity, mToLoginShouYe, mToBindShouYe);
                break;
            case R.id.tv_home_city:
            case R.id.lin_select_city:
                if (!CommonUtils.isFastDoubleClick()) {
                    Intent intent2 = new Intent(_mActivity, CityPickerActivity.class);
                    startActivityForResult(intent2, 233);
                }
                break;
            case R.id.ll_filter://筛选
                EventBus.getDefault().post(new ChangeDataHomePageOpen(true));
                break;
            case R.id.ll_progessbar:
                // Reachable only in task mode, where the bar is shown; it closes the screen once
                // the bar is full.
                if (home_progressbar.getProgress() == mTaskdata.sec) {
                    _mActivity.finish();
                }
                break;
            case R.id.ll_add://期望岗位
                if (IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), mLoginAddJobType, mBindAddJobType)) {
                    // The current tabs, default entry included, are passed as JobTypeThree so the
                    // picker starts from them; its result returns to onActivityResult with code
                    // 100.
                    ArrayList<JobTypeDataModel.JobTypeThree> mSelectTag = new ArrayList<>();
                    for (JobTypeDataModel.JobType jobtype : mJobTypeList) {
                        JobTypeDataModel.JobTypeThree jobTypeCode = new JobTypeDataModel.JobTypeThree();
                        jobTypeCode.setCode(jobtype.getCode());
                        jobTypeCode.setPostName(jobtype.getPostName());
                        mSelectTag.add(jobTypeCode);
                    }
                    Intent intent1 = new Intent(_mActivity, PlatformForFragmentActivity.class);
                    intent1.putExtra("type", 100);
                    intent1.putExtra("userResume", userResume);
                    intent1.putExtra("mSelectTag", mSelectTag);
                    intent1.putExtra("fromPage", "home");
                    startActivityForResult(intent1, 100);
                }
                break;
            case R.id.tv_hot:
                // Each sort button sets mOderType, bolds its own label, unbolds the other two and
                // reloads page 1.
                mOderType = 0;
                tv_hot.setTypeface(Typeface.DEFAULT_BOLD);
                tv_new.setTypeface(Typeface.DEFAULT);
                tv_near.setTypeface(Typeface.DEFAULT);
                refreshJobList();
                break;
            case R.id.tv_new:
                mOderType = 2;
                tv_new.setTypeface(Typeface.DEFAULT_BOLD);
                tv_near.setTypeface(Typeface.DEFAULT);
                tv_hot.setTypeface(Typeface.DEFAULT);
                refreshJobList();
                break;
            case R.id.tv_near:
                // The nearby sort needs coarse and fine location; without them only the permission
                // request is made and the sort stays as it was.
                if (EasyPermissions.hasPermissions(mContext, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    mOderType = 1;
                    tv_near.setTypeface(Typeface.DEFAULT_BOLD);
                    tv_new.setTypeface(Typeface.DEFAULT);
                    tv_hot.setTypeface(Typeface.DEFAULT);
                    refreshJobList();
                } else {
                    Log.d("tag", "手机无定位权限，开始申请定位权限");
                    EasyPermissions.requestPermissions(this, getString(R.string.phone_location), RC_LOCATION_CONTACTS_PERM,
                            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                }
                break;
            case R.id.rl_back:
                _mActivity.finish();
                break;
        }
    }

    //筛选发生变化
    private void changeFilter() {
        // Collapses the app bar, counts the active filters and restarts page 1. Labels count one
        // each after 包吃,包住 is merged into one; every other non-empty filter adds one. Example:
        // labels 包吃,包住,X and an education value give 2 + 1 = 3, shown as 筛选(3). mJobFeature and
        // mJobType are not counted.
        appbar.setExpanded(false);
        int count = 0;
        if (!TextUtils.isEmpty(mLable)) {
            count += mLable.replace("包吃,包住", "包吃住").split(",").length;
        }
        if (!TextUtils.isEmpty(mEducation)) {
            count++;
        }
        if (!TextUtils.isEmpty(mSalary)) {
            count++;
        }
        if (!TextUtils.isEmpty(mIsWeekSalary)) {
            count++;
        }
        if (!TextUtils.isEmpty(mWorkType)) {
            count++;
        }
        tv_filter.setText(count > 0 ? "筛选(" + count + ")" : "筛选");
        changeFilterStatus(count > 0);
        twinkling_refreshlayout.startRefresh();
    }

    /**
     * 设置筛选按钮状态
     *
     * @param isChange
     */
    private void changeFilterStatus(boolean isChange) {
        // Switches the filter button between its highlighted and plain style.
        if (isChange) {
            ll_filter.setBackground(getResources().getDrawable(R.drawable.blue_round));
            tv_filter.setTextColor(getResources().getColor(R.color.color_49B8B5));
            img_down_arrow.setImageResource(R.mipmap.home_filt_rd_s);
        } else {
            ll_filter.setBackground(getResources().getDrawable(R.drawable.gray_round));
            tv_filter.setTextColor(getResources().getColor(R.color.color_666666));
            img_down_arrow.setImageResource(R.mipmap.home_filt_rd);
        }
    }

    private void changeAddressStatus(boolean isChange) {
        // Same switch for the city selector; callers pass true when the shown city differs from
        // the located one and is not 全国.
        if (isChange) {
            mLinSelectCity.setBackground(getResources().getDrawable(R.drawable.blue_round));
            mTvHomeCity.setTextColor(getResources().getColor(R.color.color_49B8B5));
            iv_down_arrow.setImageResource(R.mipmap.home_filt_rd_s);
        } else {
            mLinSelectCity.setBackground(getResources().getDrawable(R.drawable.gray_round));
            mTvHomeCity.setTextColor(getResources().getColor(R.color.color_666666));
            iv_down_arrow.setImageResource(R.mipmap.home_filt_rd);
        }
    }

    //在线客服：type 1 打开客服会话，type 0 添加客服微信
    private void connectServerOnLine(int type) {
        // type 1 and 0 pick the matching request codes so a login started here resumes the same
        // action in refreshData; without a resume id the resume is fetched first and the type
        // carried along.
        int loginValue = type == 1 ? mToLoginKeFu : mToLoginAddKeFu;
        int bindValue = type == 1 ? mToBindKeFu : mToBindAddKeFu;
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, loginValue, bindValue)) {
            if (TextUtils.isEmpty(resumeId)) {
                getDefaultResume(type);
            } else {
                getWechatLink(type);
            }
        }
    }

    public void getWechatLink(int type) {
        // Sends the type and resume id; refreshWechatLink closes the loading dialog.
        CustomProgressDialog.showLoading(_mActivity, "正在召唤客服...");
        Map<String, String> map = new HashMap<>();
        map.put("type", "" + type);
        map.put("resumeId", resumeId);
        getPresenter().getWechatLink(map, type);
    }

    @Override
    public void refreshWechatLink(WechatLinkData wechatLinkData, int type) {
        CustomProgressDialog.stopLoading();
        // type 1 needs openKfUrl and type 0 linkUrl; a missing link or a failed answer shows the
        // tip toast, and code EX999 asks for login instead.
        if (wechatLinkData.isSuccess()) {
            if (wechatLinkData.getData() != null) {
                if (type == 1) {
                    if (TextUtils.isEmpty(wechatLinkData.getData().getOpenKfUrl())) {
                        ToastUtil(Res.getString(R.string.wechat_tip));
                        return;
                    }
                    gotoChatWechat(wechatLinkData.getData().getOpenKfUrl());
                } else if (type == 0) {
                    if (TextUtils.isEmpty(wechatLinkData.getData().getLinkUrl())) {
                        ToastUtil(Res.getString(R.string.wechat_tip));
                        return;
                    }
                    gotoAddWechat(wechatLinkData.getData().getLinkUrl());
                }
            } else {
                ToastUtil(Res.getString(R.string.wechat_tip));
            }
        } else if (wechatLinkData.getCode().equals("EX999")) {
            toLogin(_mActivity, 0);
        } else {
            ToastUtil(Res.getString(R.string.wechat_tip));
        }
    }

    public void gotoChatWechat(String url) {
        // Both link helpers open the returned address in CircledoingActivity.
        CircledoingActivity.newIntance(_mActivity, url, "", "");
    }

    public void gotoAddWechat(String url) {
        CircledoingActivity.newIntance(_mActivity, url, "", "");
    }

    //打开微信小程序
    private void goToWXMiniProgram(String wxUserName, String wxPath, int miniProgramType) {
        // Launches the mini-program through iwxapi, which onLazyInitView creates and registers,
        // only when WeChat is installed; every caller here passes miniProgramType 0.
        if (iwxapi.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = wxUserName;
            req.path = wxPath;
            req.miniprogramType = miniProgramType;
            iwxapi.sendReq(req);
        } else {
            showToast("您未安装微信,请安装后重试");
        }
    }

    @Subscribe
    public void changeHomePageData(ChangeDataHomePage changeDataHomePage) {
        // Takes the filter choices from a ChangeDataHomePage event, updates the filter button with
        // the same count rules as changeFilter and restarts page 1, leaving the app bar as it is.
        // mWorkType comes from getJobType, while the tab filter mJobType is left unchanged.
        mLable = changeDataHomePage.getJobWafre();
        mEducation = changeDataHomePage.getJobEdu();
        mSalary = changeDataHomePage.getJobSalary();
        mIsWeekSalary = changeDataHomePage.getWeekSalary();
        mWorkType = changeDataHomePage.getJobType();
        int count = 0;
        if (!TextUtils.isEmpty(mLable)) {
            count += mLable.replace("包吃,包住", "包吃住").split(",").length;
        }
        if (!TextUtils.isEmpty(mEducation)) {
            count++;
        }
        if (!TextUtils.isEmpty(mSalary)) {
            count++;
        }
        if (!TextUtils.isEmpty(mIsWeekSalary)) {
            count++;
        }
        if (!TextUtils.isEmpty(mWorkType)) {
            count++;
        }
        tv_filter.setText(count > 0 ? "筛选(" + count + ")" : "筛选");
        changeFilterStatus(count > 0);
        twinkling_refreshlayout.startRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Cancels the update check, closes any dialog still showing so none outlives the view,
        // removes the chat listener and unregisters from EventBus.
        super.onDestroyView();
        UpdateChecker.cancleCheckUpdateTask();
        if (redPacketCenterDialog != null && redPacketCenterDialog.isShowing()) {
            redPacketCenterDialog.dismiss();
        }
        if (springCenterDialog != null && springCenterDialog.isShowing()) {
            springCenterDialog.dismiss();
        }
        if (aliPayCenterDialog != null && aliPayCenterDialog.isShowing()) {
            aliPayCenterDialog.dismiss();
        }
        if (mHomeMiniCenterDialog != null && mHomeMiniCenterDialog.isShowing()) {
            mHomeMiniCenterDialog.dismiss();
        }
        if (messageListener != null) {
            ChatManager.getInstance().removeMessageListener(messageListener);
            messageListener = null;
        }
        EventBus.getDefault().unregister(this);
    }

    private void goFailJob() {
        // Both fail-job codes in refreshData end here.
        goWebFailJob();
    }

    //直接跳转到H5招聘会
    public void goWebFailJob() {
        // The page address carries the token, user id and app channel as query values.
        String baseUrl = "https://h5.app.example/employV2/index.html?source=5&token=" + ParamUtils.getToken() + "&userId=" + ParamUtils.getUserId() + "&appkey=YOUR_APP_KEY&fromkey=YOUR_APP_KEY&channelcode=" + MyApplication.getmAppQD();
        WebViewWithTitleActivity.newIntance(_mActivity, baseUrl, "招聘会", "");
    }

    @Override
    public void onFailue(String s) {
    }

    @Override
    public void refreshDanMu(DanMuModel model) {
    }

    /**
     * Created and registered in onLazyInitView; every WeChat launch here goes through it.
     */
    private IWXAPI iwxapi; //微信api
    /**
     * Set by refreshBasicResumeInfo; saveUserResume reads its experience list and the entry cards
     * pass it on.
     */
    private UserResume.ResumeInfo userResume;
    private String resumeId;
    /**
     * Request code of the location permission request; onPermissionsGranted matches it.
     */
    private static final int RC_LOCATION_CONTACTS_PERM = 124;

}
