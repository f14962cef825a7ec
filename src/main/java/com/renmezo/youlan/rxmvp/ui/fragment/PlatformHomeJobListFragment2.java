/*
 * Runs the home job screen: a top banner carousel, a scrolling ticker of payout notices, a
 * filterable job list that pages in with pull-to-refresh and load-more, and shortcut buttons to
 * city picking, search, chat and web pages. Calling startRefresh on the refresh layout triggers
 * onRefresh, which resets the page index and asks the presenter for banners, jobs, shop
 * availability and ticker data. The View contract methods such as refreshJobList and
 * refreshBottomBanner take those results. Filter picks, city changes and EventBus events only
 * rewrite query fields and then call startRefresh, and getJobList reads those fields when it runs.
 * Login-gated actions pass request codes to IsLoginAndBindPhone and resume when refreshData
 * receives a RefreshUrl event carrying the same code.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.baiiu.filter.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.ChangeDataHomePage;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.changeCity;
import com.renmezo.youlan.mvp.model.enties.AddCollectDetail;
import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecord;
import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecordList;
import com.renmezo.youlan.mvp.model.enties.CityId;
import com.renmezo.youlan.mvp.model.enties.PersonalCenterInfo;
import com.renmezo.youlan.rxmvp.data.model.DanMuModel;
import com.renmezo.youlan.mvp.model.enties.platform.GamesInfoData;
import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.mvp.model.enties.platform.LanBeiSalaryUrl;
import com.renmezo.youlan.mvp.model.enties.platform.LanBeiUrlData;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterHomeJobData;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.util.ModelUtil;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterHomeJobTypeView;
import com.renmezo.youlan.mvp.view.activity.BestJobActivity;
import com.renmezo.youlan.mvp.view.activity.BindMobileActivity;
import com.renmezo.youlan.mvp.view.activity.ChatActivity;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.mvp.view.activity.CityPickerActivity;
import com.renmezo.youlan.mvp.view.activity.ResumeGuidanceActivity;
import com.renmezo.youlan.mvp.view.activity.WebViewWithTitleActivity;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.mvp.view.popularplatform.WebViewForIntroInfoActivity;
import com.renmezo.youlan.mvp.view.popularplatform.recruit.HomeGoodJobDialogFragment;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.PlatformJobListContract;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.data.model.HomeWeChatNum;
import com.renmezo.youlan.rxmvp.presenter.PlatformHomeJobListPresenter;
import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.GlideUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.LocationMyaddress;
import com.renmezo.youlan.util.MobEventConstant;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.renmezo.youlan.util.UserBehaviorHabitsUtil;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.util.ViewUtils;
import com.renmezo.youlan.util.applib.controller.HXSDKHelper;
import com.renmezo.youlan.util.update.UpdateChecker;
import com.renmezo.youlan.witgets.BottomBar;
import com.renmezo.youlan.witgets.SelectableRoundedImageView;
import com.renmezo.youlan.witgets.dialog.FullDaySalaryDialog;
import com.renmezo.youlan.witgets.dialog.RedPacketCenterDialog;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.google.android.material.appbar.AppBarLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.networkbench.agent.impl.NBSAppAgent;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the View for PlatformHomeJobListPresenter and as the LocationMyaddress callback
 * (onSuccess). It is also a chat event listener, registered in onResume and removed in
 * onDestroyView, and the HomeGoodJobDialogFragment.CallBannerName callback (callSuccess). Both the
 * location callback and the dialog callback end in getBranchId, which works out the stored city
 * again.
 */
public class PlatformHomeJobListFragment2 extends BaseMvpFragment<PlatformHomeJobListPresenter> implements PlatformJobListContract.View, LocationMyaddress.locatioMyAddress, EMEventListener, HomeGoodJobDialogFragment.CallBannerName {

    private String mWeChatNum = "";
    /**
     * Request code given to BindMobileActivity when a user without a bound mobile taps the job
     * assistant. refreshData treats it like mBestJobValue and runs the login/bind check again
     * before opening BestJobActivity. It is public, while the other request codes below are
     * private.
     */
    public static final int mToBindBestJOBValue = 644601;

    /**
     * Request codes passed to IsLoginAndBindPhone.isLoginOrBind as the login and bind codes of a
     * gated action. refreshData switches on these same values when a RefreshUrl event arrives and
     * resumes the matching action. Each value must therefore stay distinct from every other case
     * there, including the literals 744603 and 132100.
     */
    private static final int mBestJobValue = 644604;
    private static final int mBestJobBindValue = 644605;
    private static final int mToLoginSalaryCheck = 644602;
    private static final int mToBindSalaryCheck = 644603;
    private static final int mToLoginKeFu = 644606;
    private static final int mToBindKeFu = 644607;

    /**
     * Codes for the recruitment-fair web page and the games page. refreshData sends the fail pair
     * to goFailJob and the games pair to goToGames.
     */
    private static final int mLoginFail = 774634;
    private static final int mBindFail = 774635;
    private static final int mLoginGames = 774636;
    private static final int mBindGames = 774637;

    /**
     * Last city name received through a changeCity event. It is passed on to
     * getCurrentCityFilterSort.
     */
    private String changecurrentCity;

    /**
     * The first pair is used by the full-day salary dialog, and refreshData reopens container type
     * 74 for it. The second pair is used by the rl_trainaddmoney button, and refreshData reopens
     * container type 416 for it.
     */
    private static final int mToLoginSign = 90999;
    private static final int mToBindSign = 90900;
    private static final int mToLoginSign2 = 909992;
    private static final int mToBindSign2 = 909002;

    /**
     * Login code for the collect button in each job row. It is passed with a bind code of 0.
     */
    private static final int mCOLLECT = 60103;

    @Bind(R.id.marqueeView)
    MarqueeView marqueeView;
    List<View> mListViews = new ArrayList<>();
    @Bind(R.id.ll_tip)
    LinearLayout ll_tip;
    RedPacketCenterDialog redPacketCenterDialog = null;
    /**
     * True while the next job or banner result belongs to a first-page load, false during
     * load-more. refreshJobList uses it to choose between replacing and appending rows. The filter
     * panel's hideChange listener also writes it.
     */
    private boolean mIsRefresh = true;
    /**
     * Banner records and their thumbnail URLs, kept as two lists in the same order. A banner click
     * position indexes mTopBannerLists, so refreshBottomBanner rebuilds both lists together.
     */
    private List<AdvResourcePubRecord> mTopBannerLists = new ArrayList<>();
    private List<String> mToplist = new ArrayList<>();

    @Bind(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout twinkling_refreshlayout;

    private ProgressLayout mProgressLayout;

    /**
     * Index of the filter tab whose panel is open, or -1 when none is. onFilterClick compares the
     * tapped tab against it to open or close the panel.
     */
    private int filterPosition = -1;

    /**
     * City table loaded from branch.json in initLoacationAddress. isContant and getCityId search
     * it to turn a city name into a branch id.
     */
    private List<CityId> cityIds = new ArrayList<>();
    /**
     * City shown before the latest change. changeCityd compares a new name against it to set
     * isChangeCity.
     */
    private String mPreCity;
    private LocationMyaddress mLocationMyAddress;
    @Bind(R.id.tv_select_city)
    TextView tv_select_city;
    @Bind(R.id.banner_home_top)
    Banner mBannerHomeTop;
    @Bind(R.id.ll_no_banner)
    LinearLayout mLlNoBanner;
    @Bind(R.id.tv_username)
    TextView tv_username;

    @Bind(R.id.tv_kf_wechat)
    TextView tv_kf_wechat;

    List<JobDataModel.JobModel> mJobListData = new ArrayList<>();
    private JoneBaseAdapter<JobDataModel.JobModel> mJobDataAdapter;
    private FilterHomeJobData filterData;
    @Bind(R.id.flite_view)
    FilterHomeJobTypeView fliteView;
    @Bind(R.id.lin_header_select_city)
    LinearLayout lin_header_select_city;
    @Bind(R.id.lin_serch)
    LinearLayout mLinSerch;
    @Bind(R.id.lin_select_city)
    LinearLayout mLinSelectCity;
    @Bind(R.id.job_recyclerView)
    RecyclerView job_recyclerView;
    @Bind(R.id.iv_down_arrow)
    ImageView mIvDownArrow;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.lin_search_jobs)
    LinearLayout lin_search_jobs;
    @Bind(R.id.lion_tool_bar)
    LinearLayout toolbar;

    @Bind(R.id.tv_home_city)
    TextView mTvHomeCity;
    @Bind(R.id.ll_tuijian)
    LinearLayout ll_tuijian;
    @Bind(R.id.tv_five_title)
    TextView tv_five_title;
    @Bind(R.id.ll_progessbar)
    LinearLayout ll_progessbar;
    @Bind(R.id.home_progressbar)
    ProgressBar home_progressbar;
    @Bind(R.id.fl_jobList_bar)
    FrameLayout fl_jobList_bar;
    @Bind(R.id.tv_timer)
    TextView tv_timer;

    /**
     * Query values sent by getJobList. The filter listeners and changeHomePageData overwrite them
     * and then call startRefresh, so the next onRefresh request carries them.
     */
    private String mJobFeature = "";

    private FullDaySalaryDialog mFullDaySalaryDialog;

    /**
     * Set by refreshShopData; it is true only when the shop query answered code 10000. It picks
     * the branch used by the store-service button.
     */
    private boolean isHasShopStore;

    private String mLable = "";

    /**
     * Defaults sent before any filter is picked: job type and education use the literal 不限, while
     * salary and sort use 0.
     */
    private String mJobType = "不限";
    private String mEducation = "不限";
    private String mSalary = "0";
    private String mOderType = "0";

    private String jiesuantype = "0";
    private String salaryTypes = "";
    private String divisionsName = "";

    /**
     * Creates the fragment with an empty argument bundle; this class reads no arguments from it.
     */
    public static PlatformHomeJobListFragment2 newInstance() {
        Bundle args = new Bundle();
        PlatformHomeJobListFragment2 fragment = new PlatformHomeJobListFragment2();
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Ends both the pull-refresh and the load-more animations. The null check covers a call after
     * ButterKnife.unbind has cleared the bound views in onDestroyView.
     */
    @Override
    public void stopResfrshAndLoadMore() {
        if (twinkling_refreshlayout != null) {
            twinkling_refreshlayout.finishRefreshing();
            twinkling_refreshlayout.finishLoadmore();
        }
    }

    /**
     * Sends the branch id and the stored home_wechat_num value through a new presenter.
     * refreshWeChatNum is the View method for the answer.
     */
    public void requestWeChatNum() {
        Map<String, String> params = new HashMap<>();
        params.put("branchId", ParamUtils.getBranchId());
        params.put("wxAccount", AbSharedUtil.getString("home_wechat_num"));
        getPresenter().requestWeChatNum(params);
    }

    /**
     * A null result and any code other than 10000 are treated alike, so a failed request leaves
     * the store button on its fallback branch.
     */
    @Override
    public void refreshShopData(YanlanShopList data) {
        if (data == null) {
            isHasShopStore = false;
        } else {
            if (TextUtils.equals(data.getCode(), "10000")) {
                isHasShopStore = true;
            } else {
                isHasShopStore = false;
            }
        }
    }

    /**
     * Applies one page of jobs. On a first-page load, empty or null data clears the list, shows a
     * not-found toast and turns load-more off; during load-more it only ends loading and turns
     * load-more off. Non-empty data replaces the list on refresh or is appended with addMoreData.
     * Load-more stays enabled only if the page was full: with mPageSize 20, a page of 20 keeps it
     * on, while a page of 13 turns it off.
     */
    @Override
    public void refreshJobList(JobDataModel model) {
        // Bound views are null after onDestroyView, so an answer that arrives late is dropped
        // here.
        if (twinkling_refreshlayout == null)
            return;
        if (model == null || model.getData() == null || model.getData().size() <= 0) {
            if (mIsRefresh) {
                twinkling_refreshlayout.finishRefreshing();
                twinkling_refreshlayout.setEnableLoadmore(false);
                mJobListData.clear();
                // The error response whose message is 操作错误 resets the adapter to the cleared list
                // directly. Any other empty response first adds model data when that data is
                // non-null, then resets the adapter.
                if (model != null && TextUtils.equals(model.getStatus(), "error") && TextUtils.equals(model.getMsg(), "操作错误")) {
                    mJobDataAdapter.setData(mJobListData);
                    showToast("哎呀，没有找到你想要找的职位");
                } else {
                    showToast("哎呀，没有找到你想要找的职位");
                    if (model != null && model.getData() != null) {
                        mJobListData.addAll(model.getData());
                        mJobDataAdapter.setData(mJobListData);
                    } else {
                        mJobDataAdapter.setData(mJobListData);
                    }
                }
            } else {
                twinkling_refreshlayout.finishLoadmore();
                twinkling_refreshlayout.setEnableLoadmore(false);
            }
        } else {
            // Clearing and refilling mJobListData before setData leaves that field holding exactly
            // the first page.
            if (mIsRefresh) {
                mJobListData.clear();
                mJobListData.addAll(model.getData());
                mJobDataAdapter.setData(mJobListData);
                twinkling_refreshlayout.finishRefreshing();
                if (model.getData().size() < mPageSize) {
                    twinkling_refreshlayout.setEnableLoadmore(false);
                } else {
                    twinkling_refreshlayout.setEnableLoadmore(true);
                }
            } else {
                // Load-more pages are appended through the adapter's addMoreData rather than
                // through mJobListData. Item clicks read jobs from mJobDataAdapter.getData().
                mJobDataAdapter.addMoreData(model.getData());
                twinkling_refreshlayout.finishLoadmore();
                if (model.getData().size() < mPageSize) {
                    twinkling_refreshlayout.setEnableLoadmore(false);
                } else {
                    twinkling_refreshlayout.setEnableLoadmore(true);
                }
            }
        }
    }

    /**
     * Rebuilds the top banner carousel and ends a pending pull-refresh as soon as banners arrive.
     * A null or empty payload leaves the current carousel untouched. A non-empty list shows the
     * carousel, hides the no-banner layout and refills both the record list and the URL list.
     */
    @Override
    public void refreshBottomBanner(AdvResourcePubRecordList model) {
        if (mIsRefresh) {
            if (twinkling_refreshlayout != null) {
                twinkling_refreshlayout.finishRefreshing();
            }
        }

        if (mBannerHomeTop == null)
            return;

        if (model == null || model.data == null || model.data.isEmpty()) {
            return;
        }
        List<AdvResourcePubRecord> data = model.data;
        if (data == null || data.isEmpty()) {
            isTopBanner = false;
            ViewUtils.setViewGone(mBannerHomeTop);
            ViewUtils.setViewVisable(mLlNoBanner);
            return;
        }
        ViewUtils.setViewVisable(mBannerHomeTop);
        ViewUtils.setViewGone(mLlNoBanner);
        isTopBanner = true;
        mTopBannerLists.clear();
        mTopBannerLists.addAll(data);
        mToplist.clear();
        // getResource() is dereferenced for each record, so every banner record needs a resource.
        for (AdvResourcePubRecord item:mTopBannerLists) {
            mToplist.add(item.getResource().getThumbImageUrl());
        }
        // Looping is off and a gallery effect shows the neighbouring pages. Each image falls back
        // to the default banner image while loading and on error.
        mBannerHomeTop.setBannerRound2(5f);
        mBannerHomeTop.isAutoLoop(false);
        mBannerHomeTop.setAdapter(new BannerImageAdapter<String>(mToplist) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(_mActivity).load(data).placeholder(R.mipmap.img_icon_banner_default).error(R.mipmap.img_icon_banner_default).dontAnimate().into(holder.imageView);
            }
        });

        mBannerHomeTop.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // position is the adapter position over mToplist, which was built from
                // mTopBannerLists in the same order.
                AdvResourcePubRecord temp = mTopBannerLists.get(position);
                if (null != temp) {
                    handleAdvResourcePubRecord(temp);
                }
            }
        });

        mBannerHomeTop.setBannerGalleryEffect(0, 100, 15, 1.0F);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }

    private boolean isTopBanner;

    /**
     * Marker passed to MyApplication.setmToLoginIndex in openWechat before WeChat is opened.
     */
    private final int MSG_OPEM_WECHAT = 90992;

    /**
     * Builds a new presenter bound to this view on each call. requestWeChatNum, requestDanMu,
     * addCollectRequest and requestUnbindTelNum call this method directly, while the other
     * requests go through the mPresenter field.
     */
    @Override
    protected PlatformHomeJobListPresenter getPresenter() {
        return new PlatformHomeJobListPresenter(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platformhome_thirdedition_two;
    }

    /**
     * Click delegate for a BGABanner. It maps the clicked position to the stored record in the
     * same way as the carousel listener in refreshBottomBanner.
     */
    public class TopBannerDelegate implements BGABanner.Delegate<ImageView, String> {

        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
            AdvResourcePubRecord temp = mTopBannerLists.get(position);
            if (null != temp) {
                handleAdvResourcePubRecord(temp);
            }
        }
    }

    /**
     * First setup when the fragment becomes visible, and the order matters. The refresh layout and
     * the recycler are wired before the location lookup starts. The stored city, or the
     * R.string.sh default with branch codes 1, is put into mPreCity before initFilterView builds
     * address options from it. Only then does startRefresh fire onRefresh, which sends the first
     * job, banner, shop and ticker requests.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The WeChat API object is registered here and reused by openWechat, goToWXMiniProgram and
        // the copy button.
        iwxapi = WXAPIFactory.createWXAPI(_mActivity, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        initRefresh();
        initGlobalRecycleView();

        initLoacationAddress();

        job_recyclerView.stopScroll();

        if (!AbSharedUtil.getString(mContext, "full_name").isEmpty()) {
            tv_username.setText(AbSharedUtil.getString(mContext, "full_name"));
        }

        initAppBarChangeListener();


        // The customer-service WeChat label falls back to the literal service_wechat_id when
        // nothing is stored under home_wechat_num1.
        String home_wechat_num1 = AbSharedUtil.getString(_mActivity, "home_wechat_num1");
        String namewechat = home_wechat_num1;
        if (StringUtils.isEmpty(home_wechat_num1)) {
            namewechat = "service_wechat_id";
        }

        tv_kf_wechat.setText(namewechat);


        if (!StringUtils.isEmpty(AbSharedUtil.getString(_mActivity, "cityName"))) {
            mTvHomeCity.setText(AbSharedUtil.getString(_mActivity, "cityName"));
            tv_select_city.setText(AbSharedUtil.getString(_mActivity, "cityName"));
            mPreCity = AbSharedUtil.getString(_mActivity, "cityName");
        } else {
            mTvHomeCity.setText(Res.getString(R.string.sh));
            tv_select_city.setText(Res.getString(R.string.sh));
            mPreCity = Res.getString(R.string.sh);
            // With no stored city, the default name is written back with citycode and
            // cityCodeSecond set to 1, so getTopBannerList and getHasShops have a branch to send.
            AbSharedUtil.putString(_mActivity, "citycode", "1");
            AbSharedUtil.putString(_mActivity, "cityCodeSecond", "1");
            AbSharedUtil.putString(_mActivity, "cityName", mPreCity);
        }

        initFilterView();
        twinkling_refreshlayout.startRefresh();


        // Checks for an app update; onDestroyView cancels the task.
        UpdateChecker.checkForDialog(_mActivity,0,true);
        Log.d("jinru","onLazyInitView: 进入自动更新");



        // Fades header parts by the collapse offset. Offset 0 means fully expanded: search bar
        // hidden, city row and toolbar visible. An offset whose size reaches getTotalScrollRange
        // means fully collapsed, and only the search bar shows. In between, the search bar appears
        // once the offset passes 430 pixels: -500 shows it and -300 hides it.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticaloffset) {

                Log.d("verticaloffset",""+verticaloffset);
                if(verticaloffset==0){
                    lin_search_jobs.setAlpha(0);
                    mLinSelectCity.setAlpha(1.0f);
                    toolbar.setAlpha(1);
                } else if (Math.abs(verticaloffset)>=appBarLayout.getTotalScrollRange()){
                    //为AppBarLayout高度-ToolBar高度
                    lin_search_jobs.setAlpha(1);
                    mLinSelectCity.setAlpha(0);
                    toolbar.setAlpha(0);
                }else {
                    lin_search_jobs.setAlpha(0);
                    if(Math.abs(verticaloffset)>430){
                        lin_search_jobs.setAlpha(1);
                    }else {
                        lin_search_jobs.setAlpha(0);
                    }
                    mLinSelectCity.setAlpha(1);
                    toolbar.setAlpha(1);
                }
            }
        });
        NBSAppAgent.endTracer("onLazyInitView");
    }

    /**
     * Configures the pull layout around job_recyclerView. onRefresh reloads page 1 together with
     * banners, shop availability and the ticker, while onLoadMore only advances mIndex and
     * requests the next job page. mIsRefresh is set before each request so refreshJobList knows
     * whether to replace or append.
     */
    private void initRefresh() {
        mProgressLayout = new ProgressLayout(_mActivity);
        twinkling_refreshlayout.setHeaderView(mProgressLayout);
        twinkling_refreshlayout.setFloatRefresh(true);
        twinkling_refreshlayout.setEnableOverScroll(false);
        twinkling_refreshlayout.setHeaderHeight(100);
        twinkling_refreshlayout.setMaxHeadHeight(120);
        twinkling_refreshlayout.setBottomHeight(40);
        twinkling_refreshlayout.setMaxBottomHeight(80);
        twinkling_refreshlayout.setTargetView(job_recyclerView);
        twinkling_refreshlayout.setEnableLoadmore(true);
        twinkling_refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                Log.d("findjob", "findjob");
                mIsRefresh = true;
                getTopBannerList();
                mIndex = 1;
                getJobList();
                getHasShops(ParamUtils.getBranchId());
                requestDanMu();


                // After a refresh, clears the is_open_app flag and isChangeCity; neither value
                // changes the requests sent above.
                if (AbSharedUtil.getBoolean(_mActivity, "is_open_app", false) || isChangeCity) {
                    Log.v("TAG", "IS_OPEN_APP");
                    isChangeCity = false;
                    AbSharedUtil.putBoolean(_mActivity, "is_open_app", false);
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                // mIndex is raised before the request, for example from 1 to 2 on the first
                // load-more. The refresh paths reset it to 1.
                mIndex++;
                getJobList();
            }
        });
    }

    /**
     * Routes the salary-check answer. Code 10000 with status 200 opens the salary detail web page
     * (type 17) with the returned URL. Status 100, 101, 103 or 104 opens container type 77 with
     * formType 1, and 102 shows a no-permission toast. Any other status, a null payload or a code
     * other than 10000 shows an error toast.
     */
    @Override
    public void refreshSalaryPasswordSet(LanBeiUrlData model) {
        if (model != null && TextUtils.equals(model.getCode(), "10000")) {
            LanBeiSalaryUrl data = model.getData();
            if (data != null) {
                if (TextUtils.equals(data.getStatus(), "200")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("weburl", data.getLanBeiSalaryUrl());
                    bundle.putString("title", "工资详情");
                    bundle.putInt("type", 17);
                    WebViewForIntroInfoActivity.newIntance(_mActivity, bundle);
                } else if (TextUtils.equals(data.getStatus(), "100") || TextUtils.equals(data.getStatus(), "103") || TextUtils.equals(data.getStatus(), "104") || TextUtils.equals(data.getStatus(), "101")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 77);
                    bundle.putInt("formType", 1);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                } else if (TextUtils.equals(data.getStatus(), "102")) {
                    showToast("没有访问权限！");
                } else {
                    showToast("出错了");
                }
            } else {
                showToast("出错了");
            }
        } else {
            ToastUtilMsg.showToast(_mActivity, "出错了");
        }
    }

    /**
     * Opens the returned game URL in a titled web view when the status is success. Otherwise it
     * toasts the server message, or a generic error for a null result.
     */
    @Override
    public void refreshShandianGameUrl(GamesInfoData info) {
        if (info != null) {
            if (TextUtils.equals(info.getStatus(), "success")) {
                WebViewWithTitleActivity.newIntance(_mActivity, info.getGameUrl(), "闪电玩", "");
            } else {
                showToast(info.getMsg());
            }
        } else {
            showToast("出错了！");
        }
    }


    private void requestADlist() {
        Map<String, String> params = new HashMap<>();
    }

    /**
     * Asks the presenter whether a salary password is set; refreshSalaryPasswordSet handles the
     * answer. Callers run the login/bind check first.
     */
    private void isCheckSalaryPasswordSet() {
        Map<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("client_id", ParamUtils.getClientId());
        params.put("token", ParamUtils.getToken());
        mPresenter.getCheckSalaryPasswordSet(params);
    }

    /**
     * Turns each ticker record into one sentence and starts the marquee. payStatus picks the
     * template: 1 for a refund after a number of working days, 2 for settled wages, and any other
     * value for an advance that has arrived. A failed or empty answer leaves the ticker as it was.
     */
    @Override
    public void refreshDanMu(DanMuModel model, int payStatus) {
        if (model != null && model.isSuccess()) {
            if (model.getData() != null && model.getData().size() > 0) {
                List<String> tips = new ArrayList<>();
                for (int i = 0; i < model.getData().size(); i++) {
                    if (payStatus == 1) {
                        tips.add("恭喜 " + model.getData().get(i).getName() + " 工作满" + model.getData().get(i).getNumberDays() + "天 领到返费 " + model.getData().get(i).getQuota()+" 元");
                    } else if (payStatus == 2) {
                        tips.add("恭喜" + model.getData().get(i).getName() + "入职" + model.getData().get(i).getNumberDays() + "天，结算工资" + model.getData().get(i).getQuota() + "元");
                    } else {
                        tips.add("恭喜" + model.getData().get(i).getName() + "入职" + model.getData().get(i).getNumberDays() + "天，预支" + model.getData().get(i).getQuota() + "元已到账");
                    }
                }
                if (tips.size() > 0) {
                    ll_tip.setVisibility(View.VISIBLE);
                    marqueeView.startWithList(tips);
                } else {
                    ll_tip.setVisibility(View.GONE);
                    marqueeView.stopFlipping();
                }
            }
        }
    }

    /**
     * Page size sent with every job request. It is also compared against each page's length to
     * decide whether more pages exist.
     */
    private final int mPageSize = 20;
    private int mIndex = 1;

    private void requestDanMu() {
        getPresenter().requestDanMu(3);
    }

    /**
     * Sends every current query field plus the page number and page size. The fields are read at
     * call time, so a field change followed by startRefresh is picked up by the next request.
     */
    private void getJobList() {
        Map<String, String> params = new HashMap<>();
        params.put("branchId", ParamUtils.getBranchId());
        params.put("jobLabel", mLable);
        params.put("jobType", mJobType);
        params.put("education", mEducation);
        params.put("salarytotal", mSalary);
        params.put("sort", mOderType);
        params.put("salaryType", salaryTypes);
        params.put("mJobFeature", mJobFeature);
        params.put("divisionsName", divisionsName);
        params.put("pageNumber", mIndex + "");
        params.put("pageSize", mPageSize + "");
        mPresenter.getJobList(params);
    }

    private boolean isRefreshing = true;

    /**
     * Requests profile data. isRefresh is passed through to freshaUserInfo, where false limits the
     * result to updating the chat nickname.
     */
    private void getuserInfo(boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("uid", AbSharedUtil.getString(_mActivity, "uid"));
        map.put("client_id", UserUtils.getDeviceIds(_mActivity));
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        mPresenter.getUserInfo(map, isRefresh);
    }

    /**
     * Updates the chat nickname on a background thread and discards any exception. When isRefresh
     * is true, a user with employment status 1 or 2 who is a week-salary user sees the full-day
     * salary dialog once. The showFullDaySalaryDialog preference guards this and is set false
     * after the dialog shows. Every other path calls showRedBao.
     */
    @Override
    public void freshaUserInfo(PersonalCenterInfo result, boolean isRefresh) {
        if (result == null) return;
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        EMChatManager.getInstance().updateCurrentUserNick(result.getFullName());
                    } catch (Exception e) {
                    }
                }
            }).start();
        } catch (Exception e) {
        }
        if (!isRefresh) return;
        if (TextUtils.equals(result.getEmploymentStatus(), "1") || TextUtils.equals(result.getEmploymentStatus(), "2")) {
            if (TextUtils.equals(result.getIsWeekSalaryUser(), "1")) {
                if (AbSharedUtil.getBoolean(_mActivity, "showFullDaySalaryDialog", true)) {
                    showFullDaySalaryDialog();
                    AbSharedUtil.putBoolean(_mActivity, "showFullDaySalaryDialog", false);
                } else showRedBao();
            } else {
                showRedBao();
            }
        } else {
            showRedBao();
        }
    }

    /**
     * Creates the dialog on first use and reuses it, setting the click listener again on each
     * show. Receive dismisses it and, after the login/bind check with the sign codes, opens
     * container type 74. If that check fails, refreshData later opens the same page for
     * mToLoginSign or mToBindSign.
     */
    private void showFullDaySalaryDialog() {
        if (mFullDaySalaryDialog == null) {
            mFullDaySalaryDialog = new FullDaySalaryDialog<>(_mActivity);
        }
        mFullDaySalaryDialog.show();
        mFullDaySalaryDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int id) {
                switch (id) {
                    case R.id.tv_cancle:
                        mFullDaySalaryDialog.dismiss();
                        break;
                    case R.id.tv_receive:
                        mFullDaySalaryDialog.dismiss();
                        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSign, mToBindSign)) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 74);
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        }
                        break;
                }
            }
        });
    }

    private void requestShanDianGamesUrl() {
        Map<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("client_id", ParamUtils.getClientId());
        params.put("token", ParamUtils.getToken());
        mPresenter.getrequestShanDianGamesUrl(params);
    }

    /**
     * Uses the branch id passed in, or cityCodeSecond from preferences when that id is empty.
     * refreshShopData takes the result.
     */
    private void getHasShops(String branch_id) {
        Map<String, String> params = new HashMap<>();

        if (TextUtils.isEmpty(branch_id)) {
            params.put("branch_id", AbSharedUtil.getString(_mActivity, "cityCodeSecond"));
        } else {
            params.put("branch_id", branch_id);
        }
        mPresenter.getShopData(params);
    }


    /**
     * Requests the top banners for the branch stored as cityCodeSecond; refreshBottomBanner takes
     * the result.
     */
    private void getTopBannerList() {
        Map<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("client_id", UserUtils.getDeviceIds(mContext));
        params.put("token", AbSharedUtil.getString(mContext, "token"));
        params.put("branch_id", AbSharedUtil.getString(mContext, "cityCodeSecond"));
        mPresenter.getBottomBanner(params);
    }

    /**
     * Builds the list area once. It clears mListViews, rounds the banner corners and creates the
     * job adapter, then attaches a vertical LinearLayoutManager and the adapter to
     * job_recyclerView.
     */
    private void initGlobalRecycleView() {

        mListViews.clear();

        calcCount();
        initBannerView();
        initJobAdapter();

        LinearLayoutManager manager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        job_recyclerView.setLayoutManager(manager);
        job_recyclerView.setAdapter(mJobDataAdapter);

    }

    /**
     * Counts whole days from a fixed start date to today. It formats the current time as
     * yyyy-MM-dd and parses both date strings back. A parse failure is printed and 0 is returned.
     */
    private int calcCount() {
        int count = 0;
        SimpleDateFormat bijiao = new SimpleDateFormat("yyyy-MM-dd");
        long now = System.currentTimeMillis();
        String date_a = bijiao.format(new Date(now));
        try {
            count = getGapCount(bijiao.parse("2018-08-03"), bijiao.parse(date_a));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return count;
    }

    /**
     * Returns the number of days between two dates after setting both to local midnight, using
     * integer division of the millisecond gap by 86,400,000. Midnights two days apart give
     * 172,800,000 / 86,400,000 = 2, and an end before the start gives a negative count.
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

    /**
     * Clips the banner and its no-banner layout to a corner radius of 10.
     */
    private void initBannerView() {
        GlideUtils.setClipViewCornerRadius(mBannerHomeTop, 10);
        GlideUtils.setClipViewCornerRadius(mLlNoBanner, 10);

    }

    /**
     * Dialog callback: works out and stores the city again without starting a refresh.
     */
    @Override
    public void callSuccess() {
        getBranchId();
    }

    /**
     * Location callback: works out the city from stored or located data, then reloads the page for
     * it. Exceptions, such as views already unbound, are printed.
     */
    @Override
    public void onSuccess() {
        try {
            Log.d("tag", "获取的定位信息《userSelectAddress》==onSuccess");
            getBranchId();
            twinkling_refreshlayout.startRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles only new-message events; such a message raises a notification only while the app is
     * in the background. Offline-message events, which onResume also registers for, fall through
     * the switch.
     */
    @Override
    public void onEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
            case EventNewMessage: // 普通消息
            {
                EMMessage message = (EMMessage) event.getData();
                // 提示新消息
                if (APPConfig.isBackground(_mActivity)) {
                    HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
                }
                break;
            }
        }

    }


    /**
     * Opens the target of a banner record according to its resource type. Types 1, 2 and 3 open
     * job detail (container 55), circle (30) and article (21). Type 4 opens a web page or mini
     * program, 5 the salary check, 8 the job assistant, 9 the online course, 12 games and 88888 an
     * activity page. Types 7, 10, 11 and 14 open container pages 14, 45, 52 and 59. Most cases
     * ignore a fast double tap; 14 does not, 6 only records the tap, and an unlisted type does
     * nothing.
     */
    private void handleAdvResourcePubRecord(final AdvResourcePubRecord advResourcePubModel) {

        if (null == advResourcePubModel) {
            return;
        }
        // The switch below needs a non-null resource type, because switching on a null String
        // throws NullPointerException.
        String userType = advResourcePubModel.getResource().getResourceType();
        Log.d("userType==", userType);

        switch (userType) {
            case "1":
                if (!CommonUtils.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 55);
                    bundle.putString("jobId", advResourcePubModel.getResource().getResourceValue());
                    bundle.putString("branchId", ParamUtils.getBranchId());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }

                break;

            case "2":
                if (!CommonUtils.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 30);
                    bundle.putString("circle_id", advResourcePubModel.getResource().getResourceValue());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }

                break;
            case "3":
                if (!CommonUtils.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 21);
                    bundle.putString("article_id", advResourcePubModel.getResource().getResourceValue());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }

                break;
            case "4":
                if (!CommonUtils.isFastDoubleClick()) {
                    // One specific resource value launches the WeChat mini program. Any other
                    // value is extended by UserUtils.getWaparameters and opened in
                    // CircledoingActivity.
                    if (advResourcePubModel.getResource().getResourceValue().equals("https://h5.app.example/")) {
                        goToWXMiniProgram();
                    } else {
                        String user_url = UserUtils.getWaparameters(_mActivity, advResourcePubModel.getResource().getResourceValue(), true);
                        Log.d("user_url ==", user_url);
                        CircledoingActivity.newIntance(_mActivity, user_url, "", "");
                    }
                }
                break;
            case "5":
                if (!CommonUtil.isFastDoubleClick()) {
                    // If the user is not logged in or bound, isLoginOrBind gets the salary-check
                    // codes and this method returns. refreshData runs the check again when those
                    // codes come back.
                    if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                        return;
                    }
                    isCheckSalaryPasswordSet();
                }
                break;
            case "6":
                CommonUtil.isFastDoubleClick();
                break;
            case "7":
                if (!CommonUtil.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 14);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
                break;
            case "8":
                if (!CommonUtil.isFastDoubleClick()) {
                    // Records the current city and branch, then routes the user. With no token it
                    // opens resume guidance, with no securityMobile it opens mobile binding, and
                    // otherwise it opens BestJobActivity. The rl_chat_job button uses the same
                    // flow.
                    UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(), ParamUtils.getBranchId());
                    MobclickAgent.onEvent(_mActivity, "work_robot");
                    if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
                        startActivity(new Intent(_mActivity, ResumeGuidanceActivity.class));
                        return;
                    }
                    if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
                        BindMobileActivity.newInstance(_mActivity, mToBindBestJOBValue);
                        return;
                    }
                    startActivity(new Intent(_mActivity, BestJobActivity.class));

                }
                break;
            case "9":
                if (!CommonUtil.isFastDoubleClick()) {
                    String user_url = UserUtils.getWaparameterOnLineCource(_mActivity, advResourcePubModel.getResource().getResourceValue(), false);
                    Log.d("user_url ==", user_url);
                    WebViewWithTitleActivity.newIntance(_mActivity, user_url, "在线课堂", "");
                }
                break;
            case "10":
                if (!CommonUtil.isFastDoubleClick()) {
                    Bundle bundle7 = new Bundle();
                    bundle7.putInt("type", 45);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle7);
                }
                break;
            case "11":
                if (!CommonUtil.isFastDoubleClick()) {
                    Bundle bundle7 = new Bundle();
                    bundle7.putInt("type", 52);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle7);
                }
                break;

            case "12":
                if (!CommonUtils.isFastDoubleClick()) {
                    goToGames();
                }
                break;

            case "14":
                Bundle bundle = new Bundle();
                bundle.putInt("type", 59);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                break;

            // Picks the activity mode by comparing versions. A resource with no version passes 4.
            // If the installed version code is at least the resource version, status 1 or 2 is
            // passed through and any other status becomes null; otherwise 3 is passed. For
            // example, app code 120 against resource version 130 gives 3. Integer.valueOf throws
            // NumberFormatException on a non-numeric version, and nothing here catches it.
            case "88888":
                if (!CommonUtil.isFastDoubleClick()) {
                    String activeUrl = null;
                    int code = APPConfig.getVersionNumber(_mActivity);
                    String resourceValue = advResourcePubModel.getResource().getResourceValue();
                    if (TextUtils.isEmpty(advResourcePubModel.getResource().getVersionNumber())) {
                        activeUrl = UserUtils.getParamsforActivities(_mActivity, resourceValue, "4");
                    } else {
                        if (code >= Integer.valueOf(advResourcePubModel.getResource().getVersionNumber())) {
                            String activeStatus = advResourcePubModel.getResource().getActiveStatus();
                            if (activeStatus.equals("1")) {
                                activeStatus = "1";
                            } else if (activeStatus.equals("2")) {
                                activeStatus = "2";
                            } else {
                                activeStatus = null;
                            }
                            activeUrl = UserUtils.getParamsforActivities(_mActivity, resourceValue, activeStatus);
                        } else {
                            activeUrl = UserUtils.getParamsforActivities(_mActivity, resourceValue, "3");
                        }
                    }
                    WebViewWithTitleActivity.newIntance(_mActivity, activeUrl, "", "");
                }
                break;
        }

    }

    /**
     * Refreshes the shown user name. On RESULT_OK with both picked_city and picked_city_id
     * present, it stores the city and its branch id under cityName, citycode and cityCodeSecond,
     * then posts a changeCity event, which changeCityd handles.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!AbSharedUtil.getString(mContext, "full_name").isEmpty()) {
            tv_username.setText(AbSharedUtil.getString(mContext, "full_name"));
        }
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (!TextUtils.isEmpty(data.getStringExtra("picked_city")) && !TextUtils.isEmpty(data.getStringExtra("picked_city_id"))) {
                    String city = data.getStringExtra("picked_city");
                    String branchId = data.getStringExtra("picked_city_id");
                    mTvHomeCity.setText(city);
                    tv_select_city.setText(city);
                    AbSharedUtil.putString(_mActivity, "cityName", city);
                    AbSharedUtil.putString(_mActivity, "citycode", branchId);
                    AbSharedUtil.putString(_mActivity, "cityCodeSecond", branchId);
                    Log.v("TAG", "dev cityId==" + branchId);
                    EventBus.getDefault().post(new changeCity(data.getStringExtra("picked_city")));
                }

                break;
        }
    }

    /**
     * Applies a city change. It updates both city labels and sets isChangeCity when the name
     * differs from mPreCity. It then shows a toast naming the new branch, reloads the list from
     * page one and swaps the address filter options for the new city.
     */
    @Subscribe
    public void changeCityd(changeCity event) {
        if (null != event && !TextUtils.isEmpty(event.getmCityName())) {
            changecurrentCity = event.getmCityName();
            mTvHomeCity.setText(event.getmCityName());
            tv_select_city.setText(event.getmCityName());
            if (!TextUtils.equals(mPreCity, event.getmCityName())) {
                isChangeCity = true;
            } else {
                isChangeCity = false;
            }
            mPreCity = event.getmCityName();
            Toast.makeText(_mActivity, "已为您切换" + event.getmCityName() + "分站", Toast.LENGTH_SHORT).show();
            mIsRefresh = true;
            twinkling_refreshlayout.startRefresh();
            getCurrentCityFilterSort(changecurrentCity);
        }
    }

    /**
     * Copies filter choices from a ChangeDataHomePage event and reloads. The sort, feature and
     * district filters keep their current values.
     */
    @Subscribe
    public void changeHomePageData(ChangeDataHomePage event) {
        mLable = event.getJobWafre();
        mJobType = event.getJobType();
        mEducation = event.getJobEdu();
        mSalary = event.getJobSalary();
        jiesuantype = event.getJobSettlementType();
        salaryTypes = event.getJobSalaryType();
        twinkling_refreshlayout.startRefresh();
    }


    private boolean isChangeCity;

    /**
     * Builds the job row adapter over item_good_job_forth. Each row shows a sort badge (for 1 or
     * 2), hot and full-day markers, salary text, a reward or wage box, the location, up to three
     * labels, the title, the company, the age range and the logo. A tap on a row opens the job and
     * records it in the browsing history.
     */
    private void initJobAdapter() {
        mJobListData.clear();
        mJobDataAdapter = new JoneBaseAdapter<JobDataModel.JobModel>(job_recyclerView, R.layout.item_good_job_forth) {

            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, final JobDataModel.JobModel model) {
                if (TextUtils.equals(model.getJobSortType(), "1")) {
                    helper.getImageView(R.id.type_img).setVisibility(View.VISIBLE);
                    helper.getImageView(R.id.type_img).setImageResource(R.mipmap.job_must);
                } else if (TextUtils.equals(model.getJobSortType(), "2")) {
                    helper.getImageView(R.id.type_img).setVisibility(View.VISIBLE);
                    helper.getImageView(R.id.type_img).setImageResource(R.mipmap.job_fast);
                } else {
                    helper.getImageView(R.id.type_img).setVisibility(View.GONE);
                }

                if (TextUtils.equals(model.getIsHot(), "1")) {
                    helper.getView(R.id.img_hot).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.img_hot).setVisibility(View.GONE);
                }

                if (TextUtils.equals(model.getIsWeekSalary(), "1")) {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.GONE);
                }

                if (TextUtils.isEmpty(model.getTotalsalaryStr())) {
                    helper.getView(R.id.tv_money).setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.tv_money, model.getTotalsalaryStr());
                    helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                }

                // The reward box has three sources in priority order. First, a week-salary job
                // with a salary base shows that base as a whole per-day wage, so 180.6 becomes
                // 180. Next comes a reward price, and then work type 5, which sets only the title.
                // parseDouble throws NumberFormatException on a non-numeric base.
                if (TextUtils.equals(model.getIsWeekSalary(), "1") && !TextUtils.isEmpty(model.getSalaryCardinality())) {
                    helper.setText(R.id.tv_title, "工价");
                    helper.setText(R.id.tv_reward, Double.valueOf(Double.parseDouble(model.getSalaryCardinality())).intValue() + "元/日");
                    helper.getView(R.id.fl_reward).setVisibility(View.VISIBLE);

                } else if (!TextUtils.isEmpty(model.getRewardPrice())) {
                    helper.getView(R.id.fl_reward).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_title, "奖励");
                    helper.setText(R.id.tv_reward, model.getRewardPrice() + "元");
                } else if (!TextUtils.isEmpty(model.getWorkType()) && model.getWorkType().equals("5")) {
                    helper.setText(R.id.tv_title, "工价");
                    helper.getView(R.id.fl_reward).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.fl_reward).setVisibility(View.GONE);
                }

                // The location text prefers city and county on two lines, then either one alone,
                // then the stored cityName, then an empty string.
                String city = "";
                if (!TextUtils.isEmpty(model.getCountyText()) && !TextUtils.isEmpty(model.getCityText())) {
                    city = model.getCityText() + "\n" + model.getCountyText();
                } else if (!TextUtils.isEmpty(model.getCountyText())) {
                    city = model.getCountyText();
                } else if (!TextUtils.isEmpty(model.getCityText())) {
                    city = model.getCityText();
                } else {
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "cityName"))) {
                        city = AbSharedUtil.getString(_mActivity, "cityName");
                    } else {
                        city = "";
                    }
                }

                helper.setText(R.id.tv_focus, city);

                if (TextUtils.isEmpty(model.getJobLabel())) {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.GONE);
                    helper.getView(R.id.tv_label01).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.VISIBLE);
                    // Comma-separated labels fill up to three slots, and unused slots are hidden
                    // with INVISIBLE so the row keeps its layout. For example, a,b fills two slots
                    // and hides the third, while a,b,c,d shows only a, b and c. Java's split drops
                    // trailing empty strings, so a, gives one label.
                    if (model.getJobLabel().contains(",")) {
                        String[] job_label = model.getJobLabel().split(",");

                        helper.getView(R.id.tv_label01).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_label01).setVisibility(job_label.length >= 1 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label01, job_label.length >= 1 ? job_label[0] : "");
                        helper.getView(R.id.tv_label02).setVisibility(job_label.length >= 2 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label02, job_label.length >= 2 ? job_label[1] : "");
                        helper.getView(R.id.tv_label03).setVisibility(job_label.length >= 3 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label03, job_label.length >= 3 ? job_label[2] : "");
                    } else {
                        helper.getView(R.id.tv_label01).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_label01, model.getJobLabel());
                        helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                        helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                    }
                }

                helper.setText(R.id.tv_company_name, model.getTitle());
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

                SelectableRoundedImageView imageView = (SelectableRoundedImageView) helper.getImageView(R.id.img_logo);
                Glide.with(_mActivity).load(model.getCompanyLogo()).placeholder(R.mipmap.item_job_placeholder_img).error(R.mipmap.item_job_placeholder_img).dontAnimate().into(imageView);

                // Checks login with mCOLLECT and a bind code of 0; when the check passes it logs
                // the job title.
                helper.getView(R.id.ll_collect).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (IsLoginAndBindPhone.isLoginOrBind(false, _mActivity, mCOLLECT, 0)) {
                            Log.d("collect", "collect" + model.getTitle());
                        }
                    }
                });
            }
        };
        // Ignores negative positions and fast double taps. Otherwise it saves the job type as a
        // behaviour record and opens container type 55 with the row's job id and branch id. It
        // then appends the job to JOB_BROWSER_HISTORY, which is capped at 50 entries.
        mJobDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (position < 0) return;
                if (!CommonUtils.isFastDoubleClick()) {

                    UserBehaviorHabitsUtil.saveJobName(mJobDataAdapter.getData().get(position).getJobType());

                    String user_url = UserUtils.getWaparameter(_mActivity, false);
                    String mWaUrl = user_url + "&cc=" + MyApplication.getmAppQD();

                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 55);

                    bundle.putString("jobId", mJobDataAdapter.getData().get(position).getJobId());
                    bundle.putString("branchId", mJobDataAdapter.getData().get(position).getBranchId());
                    bundle.putString("fromWhere", "HomePage");
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);

                    // Keeps at most 50 entries by dropping the oldest before the add. A list of 50
                    // loses index 0 and is back at 50 after the add, while a list of 49 simply
                    // grows to 50.
                    ArrayList<JobDataModel.JobModel> jobModels = AbSharedUtil.getJobModelList(_mActivity, "JOB_BROWSER_HISTORY");
                    if (jobModels.size() > 49) {
                        jobModels.remove(0);
                    }
                    jobModels.add(mJobDataAdapter.getData().get(position));
                    AbSharedUtil.putJobModelList(_mActivity, "JOB_BROWSER_HISTORY", jobModels);
                }
            }
        });
        mJobDataAdapter.setData(mJobListData);
    }

    /**
     * Loads the city table before starting the location lookup, so getBranchId can search cityIds
     * when onSuccess fires. The location helper is created once and reused on later calls.
     */
    private void initLoacationAddress() {
        cityIds.clear();
        cityIds.addAll(UserUtils.getProvince("branch.json"));
        if (mLocationMyAddress == null) {
            mLocationMyAddress = new LocationMyaddress();
            mLocationMyAddress.setmLoactionMyAddress(this);
        }
        mLocationMyAddress.initLocation();
    }

    /**
     * Gives the filter view its sort options and the address options for mPreCity, then wires its
     * callbacks. Each choice sets filterPosition to -1, collapses the app bar and updates one or
     * more query fields. It then resets mIndex to 1 and calls startRefresh.
     */
    private void initFilterView() {
        filterData = new FilterHomeJobData();
        filterData.setSorts(ModelUtil.getHomeSortData());
        filterData.setAddress(ModelUtil.getHomeAddressData(mContext,mPreCity));


        fliteView.setFilterData(filterData);
        fliteView.setOnFilterClickListener(new FilterHomeJobTypeView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                // Tapping the open tab again closes all panels; tapping a different tab opens that
                // tab's panel.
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

        fliteView.setHideChange(new FilterHomeJobTypeView.hideChange() {
            @Override
            public void change(boolean back) {
                // While a panel is open, pull-to-refresh is disabled and mIsRefresh is false.
                // Closing the panel enables refresh again and marks the next load as a first page.
                if (back) {
                    twinkling_refreshlayout.setEnableRefresh(true);
                    twinkling_refreshlayout.setEnableOverScroll(false);
                    filterPosition = -1;
                } else {
                    twinkling_refreshlayout.setEnableRefresh(false);
                    twinkling_refreshlayout.setEnableOverScroll(false);
                }
                mIsRefresh = back;
            }
        });

        fliteView.setOnItemSortClickListener(new FilterHomeJobTypeView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(FilterEntity filterEntity) {
                appbar.setExpanded(false);
                filterPosition = -1;
                Log.d("tag", "onItemSortClick<>" + filterEntity.getKey() + "onItemSortClick<>" + filterEntity.getValue());
                mOderType = filterEntity.getValue();
                mIndex = 1;
                twinkling_refreshlayout.startRefresh();
            }
        });

        fliteView.setOnItemAddressClickListener(new FilterHomeJobTypeView.OnItemAddressClickListener() {
            @Override
            public void onItemAddressClick(FilterEntity address) {
                appbar.setExpanded(false);
                filterPosition = -1;
                divisionsName = address.getValue();
                mIndex = 1;
                twinkling_refreshlayout.startRefresh();
            }
        });

        fliteView.setOnItemFeatureClickListener(new FilterHomeJobTypeView.OnItemFeatureClickListener() {

            @Override
            public void onItemFeatureClick(List<FilterEntity> list) {
                appbar.setExpanded(false);
                filterPosition = -1;

                // Feature values are joined with no separator, so choices x and y give xy; no
                // choice gives an empty string.
                if (!list.isEmpty()) {
                    mJobFeature = "";
                    for (FilterEntity entity : list) {
                        mJobFeature = mJobFeature + entity.getValue();
                    }
                } else mJobFeature = "";
                mIndex = 1;
                twinkling_refreshlayout.startRefresh();
            }
        });

        fliteView.setOnItemMoreClickListener(new FilterHomeJobTypeView.OnItemMoreClickListener() {
            @Override
            public void onItemMoreClick(List<FilterEntity> jobType, List<FilterEntity> jobLabel, List<FilterEntity> Education, List<FilterEntity> Salary, List<FilterEntity> salaryType, String salaryTypeId) {
                appbar.setExpanded(false);
                filterPosition = -1;
                Log.d("tag", "onItemFilterClick<>" + jobType.size() + jobLabel.size() + ":" + Education.size() + ":" + Salary.size());

                // Multi-choice job types and labels become strings with a trailing comma, so A and
                // B give A,B,. An empty choice sets the field to an empty string, not the 不限
                // default used at start. Education and salary take only the first selection.
                if (!jobType.isEmpty()) {
                    mJobType = "";
                    for (FilterEntity entity : jobType) {
                        mJobType = mJobType + entity.getValue() + ",";
                    }
                } else mJobType = "";
                if (!jobLabel.isEmpty()) {
                    mLable = "";
                    for (FilterEntity entity : jobLabel) {
                        mLable = mLable + entity.getValue() + ",";
                    }
                } else mLable = "";
                if (!Education.isEmpty()) {
                    mEducation = Education.get(0).getValue();
                } else mEducation = "不限";

                // A picked settlement type is stored in both jiesuantype and salaryTypes. With
                // none picked, salaryTypes takes salaryTypeId from the view and jiesuantype keeps
                // its old value.
                if (!salaryType.isEmpty()) {
                    jiesuantype = salaryType.get(0).getValue();
                    salaryTypes=jiesuantype;
                }else {
                    salaryTypes=salaryTypeId;
                }

                if (!Salary.isEmpty()) {
                    mSalary = Salary.get(0).getValue();
                } else mSalary = "";

                mIndex = 1;
                twinkling_refreshlayout.startRefresh();
            }
        });
    }

    /**
     * Allows pull-to-refresh only when the app bar is fully expanded (offset 0) and isRefreshing
     * is true. Any collapse disables pull-to-refresh, and over-scroll stays off in both cases.
     */
    private void initAppBarChangeListener() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0 && isRefreshing) {
                    if (twinkling_refreshlayout != null) {
                        twinkling_refreshlayout.setEnableRefresh(true);
                        twinkling_refreshlayout.setEnableOverScroll(false);
                    }
                } else {
                    if (twinkling_refreshlayout != null) {
                        twinkling_refreshlayout.setEnableRefresh(false);
                        twinkling_refreshlayout.setEnableOverScroll(false);
                    }
                }
            }
        });
    }

    /**
     * Sends a collect request of the given type for a job through a new presenter;
     * refreshAddCollect handles the answer.
     */
    public void addCollectRequest(String type, String jobId) {
        Map<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("token", ParamUtils.getToken());
        params.put("client_id", ParamUtils.getClientId());
        params.put("job_id", jobId);
        params.put("type", type);
        getPresenter().addCollectRequest(params);
    }

    /**
     * When the message is non-empty, it is shown, the list is reloaded and a RefreshUrl event with
     * MyCollectJobFragment.MSG_REFRESH is posted for subscribers.
     */
    @Override
    public void refreshAddCollect(AddCollectDetail addCollectDetail) {
        if (addCollectDetail == null) return;
        if (!StringUtils.isEmpty(addCollectDetail.getMsg())) {
            ToastUtil("" + addCollectDetail.getMsg());
            addCollectDetail.getMsg().contains("已收藏");
            twinkling_refreshlayout.startRefresh();
            EventBus.getDefault().post(new RefreshUrl(MyCollectJobFragment.MSG_REFRESH));
        }
    }

    /**
     * Compares cityName with the part of each table name before the first &, so an entry named X&Y
     * matches X but not Y. A null table returns false.
     */
    private boolean isContant(List<CityId> cityIds, String cityName) {
        boolean contant = false;
        if (cityIds == null) return contant;
        for (int i = 0; i < cityIds.size(); i++) {
            CityId cityId = cityIds.get(i);
            String[] split = cityId.getCityName().split("\\&");
            String cityNames = split[0];
            if (cityNames.equals(cityName)) {
                contant = true;
                break;
            }
        }
        return contant;
    }

    /**
     * Works out the current branch, with a stored cityName winning over the located USERADDRESS
     * (with 市 removed). A name found in cityIds is stored with its id under cityName, citycode and
     * cityCodeSecond, and the address filter is rebuilt. A name not in the table, or no name at
     * all, falls back to R.string.sh with codes 1. The toast names the source before this check,
     * so it can name a city that then falls back.
     */
    private void getBranchId() {
        String pickedCityName = AbSharedUtil.getString(_mActivity, "cityName");
        String address = AbSharedUtil.getString(_mActivity, "USERADDRESS").replace("市", "");
        if (!TextUtils.isEmpty(pickedCityName)) {
            Toast.makeText(_mActivity, "您目前处于" + pickedCityName + "分站", Toast.LENGTH_SHORT).show();
        } else if (!TextUtils.isEmpty(address)) {
            Toast.makeText(_mActivity, "您目前处于" + address + "分站", Toast.LENGTH_SHORT).show();
        }
        if (!TextUtils.isEmpty(pickedCityName)) {
            boolean contant = isContant(cityIds, pickedCityName);
            if (contant) {
                String name = getCityId(pickedCityName);
                AbSharedUtil.putString(_mActivity, "cityName", pickedCityName);
                AbSharedUtil.putString(_mActivity, "citycode", name);
                AbSharedUtil.putString(_mActivity, "cityCodeSecond", name);
                mTvHomeCity.setText(pickedCityName);
                tv_select_city.setText(pickedCityName);
                mPreCity = pickedCityName;

                getCurrentCityFilterSort(pickedCityName);

            } else {
                mTvHomeCity.setText(Res.getString(R.string.sh));
                tv_select_city.setText(Res.getString(R.string.sh));
                mPreCity = Res.getString(R.string.sh);
                AbSharedUtil.putString(_mActivity, "cityName", Res.getString(R.string.sh));
                AbSharedUtil.putString(_mActivity, "citycode", "1");
                AbSharedUtil.putString(_mActivity, "cityCodeSecond", "1");
            }
        } else {
            if (!TextUtils.isEmpty(address)) {
                boolean contant = isContant(cityIds, address);
                if (contant) {
                    String name = getCityId(address);
                    AbSharedUtil.putString(_mActivity, "cityName", address);
                    AbSharedUtil.putString(_mActivity, "citycode", name);
                    AbSharedUtil.putString(_mActivity, "cityCodeSecond", name);
                    mTvHomeCity.setText(address);
                    tv_select_city.setText(address);
                    mPreCity = address;

                    getCurrentCityFilterSort(address);
                } else {
                    mTvHomeCity.setText(Res.getString(R.string.sh));
                    tv_select_city.setText(Res.getString(R.string.sh));
                    mPreCity = Res.getString(R.string.sh);
                    AbSharedUtil.putString(_mActivity, "cityName", Res.getString(R.string.sh));
                    AbSharedUtil.putString(_mActivity, "citycode", "1");
                    AbSharedUtil.putString(_mActivity, "cityCodeSecond", "1");
                }
            } else {
                mTvHomeCity.setText(Res.getString(R.string.sh));
                tv_select_city.setText(Res.getString(R.string.sh));
                mPreCity = Res.getString(R.string.sh);
                AbSharedUtil.putString(_mActivity, "cityName", Res.getString(R.string.sh));
                AbSharedUtil.putString(_mActivity, "citycode", "1");
                AbSharedUtil.putString(_mActivity, "cityCodeSecond", "1");
            }
        }
    }

    /**
     * Returns the id of the first table entry that equals or contains cityName, or 1 when none
     * does. Because containment is enough, a short name can match a longer entry listed earlier,
     * and an empty name matches the first entry.
     */
    public String getCityId(String cityName) {
        String id = "1";
        for (int i = 0; i < cityIds.size(); i++) {
            CityId cityId = cityIds.get(i);
            if (TextUtils.equals(cityId.getCityName(), cityName) || cityId.getCityName().contains(cityName)) {
                id = cityId.getId();
                break;
            }
        }
        return id;
    }


    /**
     * Skips the address filter rebuild when the city name is empty.
     */
    public void getCurrentCityFilterSort(String city) {
        if (!StringUtils.isEmpty(city)) {
            update();
        }
    }

    /**
     * Clears the district filter and rebuilds the address options from the text in mTvHomeCity, so
     * callers set that label before calling.
     */
    public void update() {
        divisionsName = "";
        fliteView.updateAddress(ModelUtil.getHomeAddressData(mContext,mTvHomeCity.getText().toString()));
    }

    /**
     * Starts page tracking only when mBottomBar is null or on tab 0. It then registers for new and
     * offline chat messages and loads user info without the dialog flow.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mBottomBar == null || mBottomBar.getCurrentItemPosition() == 0) {
            MobclickAgent.onPageStart(MobEventConstant.APP_shouye);
        }

        EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage});

        getuserInfo(false);
    }

    /**
     * Ends page tracking under the same condition used in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBar == null || mBottomBar.getCurrentItemPosition() == 0)
            MobclickAgent.onPageEnd(MobEventConstant.APP_shouye);
    }

    /**
     * Resumes a login-gated action when a RefreshUrl event carries one of this screen's request
     * codes. Best-job codes run the login/bind check again before opening BestJobActivity, and
     * salary codes check again before the salary query. Sign codes open container pages 416 or 74
     * directly. 744603 reloads user info with the dialog flow when a token exists, and 132100
     * starts the phone-number unbind.
     */
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        switch (refreshUrl.getmValue()) {
            case mToBindKeFu:
            case mToLoginKeFu:
                connectServerOnLine();
                break;

            case mToBindBestJOBValue:
            case mBestJobValue:
            case mBestJobBindValue:
                if (IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), mBestJobValue, mBestJobBindValue)) {
                    startActivity(new Intent(getActivity(), BestJobActivity.class));
                }
                break;

            case mToLoginSign2:
            case mToBindSign2:
                Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                intent.putExtra("type", 416);
                startActivity(intent);
                break;
            case mToBindSign:
            case mToLoginSign:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 74);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                break;

            case mToLoginSalaryCheck:
            case mToBindSalaryCheck:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                    isCheckSalaryPasswordSet();
                }
                break;

            case 744603:
                if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
                    getuserInfo(true);

                } else {
                    showRedBao();
                }
                break;

            case mLoginFail:
            case mBindFail:
                goFailJob();
                break;

            case mLoginGames:
            case mBindGames:
                goToGames();
                break;

            case 132100:
                requestUnbindTelNum();
                break;
        }
    }

    /**
     * Requests the game URL after the login/bind check. If the check fails, the games codes return
     * the user here through refreshData.
     */
    private void goToGames() {
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginGames, mBindGames)) {
            requestShanDianGamesUrl();
        }
    }

    /**
     * Static and only read in this class; when it is null, onResume and onPause treat this screen
     * as the visible tab.
     */
    private static BottomBar mBottomBar;

    /**
     * 判断此微信是否安装
     *
     * @param context
     * @return
     */
    public static boolean isWeixinAvilible(Context context) {

        // Scans every installed package for the WeChat package name; a null package list gives
        // false.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Records MSG_OPEM_WECHAT through MyApplication, then opens the WeChat app with the API
     * registered in onLazyInitView.
     */
    @Override
    public void openWechat() {
        MyApplication.setmToLoginIndex(MSG_OPEM_WECHAT);
        iwxapi.openWXApp();
    }

    /**
     * Handles the header and shortcut buttons, ignoring a fast repeated tap before the switch. The
     * city entries open CityPickerActivity for a result that onActivityResult handles.
     */
    @OnClick({ R.id.lin_select_branch,
            R.id.lin_select_city, R.id.lin_serch, R.id.rl_trainaddmoney, R.id.ll_search_jobs, R.id.rl_chat_job, R.id.rl_store_service, R.id.rl_invite_friend, R.id.rl_famous_job, R.id.tv_home_city, R.id.tv_copy_wechat})
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick()) return;

        switch (view.getId()) {
            case R.id.lin_select_branch:
            case R.id.lin_select_city:
            case R.id.tv_home_city:
                if (!CommonUtils.isFastDoubleClick())
                    startActivityForResult(new Intent(_mActivity, CityPickerActivity.class), 233);
                break;

            case R.id.rl_trainaddmoney:
                if (!IsLoginAndBindPhone.isLoginOrBind(false, _mActivity, mToLoginSign2, mToBindSign2))
                    return;
                // If the city label contains 杭州, the stored cityName is set to exactly that value
                // before container type 416 opens.
                if (mTvHomeCity.getText().toString().contains("杭州")) {
                    AbSharedUtil.putString(_mActivity, "cityName", "杭州");
                }

                Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                intent.putExtra("type", 416);
                startActivity(intent);
                break;

            case R.id.lin_serch:
            case R.id.ll_search_jobs:
                fliteView.hide();
                Intent intent1 = new Intent(_mActivity, PlatformForFragmentActivity.class);
                intent1.putExtra("type", 46);
                startActivity(intent1);
                break;

            case R.id.rl_chat_job:
                MobclickAgent.onEvent(_mActivity, "work_robot");
                if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
                    startActivity(new Intent(_mActivity, ResumeGuidanceActivity.class));
                    return;
                }
                if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
                    BindMobileActivity.newInstance(_mActivity, mToBindBestJOBValue);
                    return;
                }

                startActivity(new Intent(_mActivity, BestJobActivity.class));
                break;

            case R.id.rl_store_service:

                String url;
                // The store list uses the current branch when refreshShopData reported shops, and
                // branch 2 otherwise. The location coordinates are appended in both cases.
                if (isHasShopStore) {
                    url = "https://h5.app.example/store/storeList.html?branch_id=" + ParamUtils.getBranchId() + "&longitude=" + ParamUtils.getLongitude() + "&latitude=" + ParamUtils.getLatitude();
                } else {
                    url = "https://h5.app.example/store/storeList.html?branch_id=2&longitude=" + ParamUtils.getLongitude() + "&latitude=" + ParamUtils.getLatitude();
                }
                CircledoingActivity.newIntance(_mActivity, url, "门店详情", "");
                break;

            case R.id.rl_famous_job:
                appbar.setExpanded(false);

                break;

            case R.id.rl_invite_friend:
                ViewUtils.invalidFriend(Res.getString(R.string.invalide_friend_title), Res.getString(R.string.invalide_friend_content), _mActivity, "http://static.app.example/o/introduce/invite.html");
                break;

            case R.id.tv_copy_wechat:
                // Copies the stored home_wechat_num1 value. When WeChat is installed, it shows a
                // toast and asks the presenter for a 1500 ms delayed jump to WeChat.
                ClipboardManager cm = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText(null, AbSharedUtil.getString("home_wechat_num1")));
                if (iwxapi.isWXAppInstalled()) {
                    ToastUtilMsg.showToast(_mActivity, "复制成功,将前往微信");
                    mPresenter.delayToweChat(1500L);
                } else {
                    showToast("您未安装微信,请安装后重试");
                }
        }
    }

    /**
     * Opens the support chat after the login/bind check, passing the stored user name and, when
     * present, the avatar. A failed check resumes through refreshData with the KeFu codes.
     */
    private void connectServerOnLine() {
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginKeFu, mToBindKeFu)) {
            Intent intent = new Intent(_mActivity, ChatActivity.class);
            intent.putExtra("toUserName", Res.getString(R.string.ylkf));
            intent.putExtra("userId", "support_desk");
            intent.putExtra("userid", "support_desk");
            intent.putExtra("fromUserid", "support_desk");
            intent.putExtra("nickName", AbSharedUtil.getString(_mActivity, "USERNAME"));
            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERIMGPATH"))) {
                intent.putExtra("userLogo", AbSharedUtil.getString(_mActivity, "USERIMGPATH"));
            }
            intent.putExtra("toUserLogo", "");
            startActivity(intent);
        }
    }


    private IWXAPI iwxapi;

    /**
     * Launches a release mini program page when WeChat is installed; otherwise it shows a toast
     * asking the user to install WeChat.
     */
    private void goToWXMiniProgram() {
        if (iwxapi.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
            req.path = "/pages/yearActivity/index";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            iwxapi.sendReq(req);
        } else {
            showToast("您未安装微信,请安装后重试");
        }
    }

    /**
     * Cancels the update check, dismisses open dialogs and unregisters the chat and EventBus
     * listeners before unbinding the views. Callbacks that arrive later find null views, which
     * refreshJobList and stopResfrshAndLoadMore check for.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UpdateChecker.cancleCheckUpdateTask();
        if (redPacketCenterDialog != null && redPacketCenterDialog.isShowing()) {
            redPacketCenterDialog.dismiss();
        }
        if (mFullDaySalaryDialog != null) {
            mFullDaySalaryDialog.dismiss();
        }
        EMChatManager.getInstance().unregisterEventListener(this);
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    private void goFailJob() {
        goWebFailJob();
    }

    /**
     * Builds the fair page URL from the token, user id, app key, from key and channel code, and
     * opens it in a titled web view.
     */
    public void goWebFailJob() {
        String user_url = "https://h5.app.example/employV2/index.html?source=5&token=" + ParamUtils.getToken() + "&userId=" + ParamUtils.getUserId() + "&appkey=" + "YOUR_APP_KEY"
                + "&fromkey=" + "YOUR_FROM_KEY" + "&channelcode=" + MyApplication.getmAppQD();
        WebViewWithTitleActivity.newIntance(_mActivity, user_url, "招聘会", "");
    }

    private void showRedBao() {
    }

    /**
     * Sends the unbind request only when both stored values are present, then clears them so a
     * repeated 132100 event sends nothing.
     */
    private void requestUnbindTelNum() {
        String subsId = AbSharedUtil.getString("subsid");

        String secretNo = AbSharedUtil.getString("secretNo");

        if (TextUtils.isEmpty(subsId) || TextUtils.isEmpty(secretNo))
            return;

        Map<String, String> params = new HashMap<>();
        params.put("subsId", subsId);
        params.put("secretNo", secretNo);

        getPresenter().requestUnbindTelNum(params);

        AbSharedUtil.putString(_mActivity, "subsid", "");
        AbSharedUtil.putString(_mActivity, "secretNo", "");

    }

    /**
     * Logs only a success code of 10000; any other answer is ignored.
     */
    @Override
    public void refreshUnbindTelNum(BaseModel model) {
        if (model != null && TextUtils.equals(model.getCode(), "10000")) {

            Log.v("TAG", "dev unbind tel successs");

        }

    }

    @Override
    public void onFailue(String msg) {
    }

    @Override
    public void refreshWeChatNum(HomeWeChatNum result) {
    }

    /**
     * The ticker flips only between onStart and onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }
}
