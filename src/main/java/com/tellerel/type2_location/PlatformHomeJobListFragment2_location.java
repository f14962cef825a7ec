/*
 * Drives a home screen that shows a top banner, a two-column grid of majors and a vertical list of
 * schools, along with a city picker, shop entrances, a WeChat tip and shortcut tiles. Its data
 * comes from requests sent through the presenter, and the responses come back through the View
 * callbacks it implements. A pull-to-refresh starts every reload: onRefresh resets the page and
 * fires the banner, job, ranking, city-list and shop requests. refreshHomeJY then fills both lists
 * and decides whether load-more stays on. The selected city, filter strings and sort level are
 * kept in fields and shared preferences, and EventBus events (city change, filter change,
 * RefreshUrl after login) update them and trigger another refresh. Actions that need login use
 * isLoginOrBind with pairs of int codes, and refreshData matches those same codes to resume the
 * action.
 */
package com.tellerel.type2_location;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.renmezo.youlan.mvp.data.ChangeDataHomePageOpen;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.changeCity;
import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecordList;
import com.renmezo.youlan.mvp.model.enties.BottomBannerModel;
import com.renmezo.youlan.mvp.model.enties.CityId;
import com.renmezo.youlan.mvp.model.enties.PersonalCenterInfo;
import com.renmezo.youlan.mvp.model.enties.platform.GamesInfoData;
import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.mvp.model.enties.platform.LanBeiSalaryUrl;
import com.renmezo.youlan.mvp.model.enties.platform.LanBeiUrlData;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterHomeData;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.util.ModelUtil;
import com.renmezo.youlan.mvp.view.activity.BestJobActivity;
import com.renmezo.youlan.mvp.view.activity.ChatActivity;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.mvp.view.activity.CityPickerActivity;
import com.renmezo.youlan.mvp.view.activity.EmploHelperActivity;
import com.renmezo.youlan.mvp.view.activity.WebViewWithTitleActivity;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.mvp.view.popularplatform.WebViewForIntroInfoActivity;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.SmallTopBannerAdapter;
import com.renmezo.youlan.mvp.view.popularplatform.recruit.HomeGoodJobDialogFragment;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.data.model.HomeWeChatNum;
import com.renmezo.youlan.rxmvp.util.SpanUtil;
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
import com.renmezo.youlan.witgets.UPMarqueeView;
import com.renmezo.youlan.witgets.dialog.FullDaySalaryDialog;
import com.renmezo.youlan.witgets.dialog.RedPacketCenterDialog;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;
import com.renmezo.youlan.witgets.tagview.StringTagAdapter;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.google.android.material.appbar.AppBarLayout;
import com.growingio.android.sdk.collection.GrowingIO;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.networkbench.agent.impl.NBSAppAgent;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.tellerel.type2.BannerListModel2;
import com.tellerel.type2.JobDataModel2;
import com.tellerel.type2.MajorVolistModel2;
import com.tellerel.type2.SchoolListModel2;
import com.tellerel.type2_location.view.Bean.UserEntity;
import com.tellerel.type2_location.view.Utils.QGridView;
import com.tellerel.type2_location.view.Utils.ToastUtil;
import com.tellerel.type2_location.view.adapter.CYBChangeCityGridViewAdapter;
import com.tellerel.type2_location.view.adapter.ContactAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment that is also the presenter's View, the location callback receiver, the chat event
 * listener and the banner-name callback, so all of these feed into the same fields. Views marked
 * with Bind are injected by ButterKnife and set back to null by ButterKnife.unbind in
 * onDestroyView, which is why several callbacks check views for null first.
 */
public class PlatformHomeJobListFragment2_location extends BaseMvpFragment<PlatformHomeJobListPresenter2_location> implements PlatformJobListContract2_location.View, LocationMyaddress.locatioMyAddress, EMEventListener, HomeGoodJobDialogFragment.CallBannerName {

    @Bind(R.id.btn_new_post)
    Button btn_new_post;
    @Bind(R.id.upmarquee_view)
    UPMarqueeView upmarquee_view;
    @Bind(R.id.award_upmarquee_view)
    UPMarqueeView award_upmarquee_view;
    @Bind(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout twinkling_refreshlayout;
    @Bind(R.id.job_recyclerView)
    RecyclerView job_recyclerView;
    @Bind(R.id.job_recyclerView2)
    RecyclerView job_recyclerView2;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.btn_chat_findjob)
    FrameLayout btn_chat_findjob;
    @Bind(R.id.btn_every_chek_corn)
    FrameLayout btn_every_chek_corn;
    @Bind(R.id.float_chat_find_work)
    LinearLayout float_chat_find_work;
    /**
     * Sort and category option lists. initFilterView builds it and sets both lists; update
     * rebuilds it with sorts only, so categories are left unset after a city-based update.
     */
    private FilterHomeData filterData;
    private CYBChangeCityGridViewAdapter cybChangeCityGridViewAdapter;
    @Bind(R.id.btn_recommend)
    Button btn_recommend;
    @Bind(R.id.btn_earn_most)
    Button btn_earn_most;
    @Bind(R.id.searchImg2)
    ImageView img_searchImg;

    @Bind(R.id.pic_contact_back)
    ImageView pic_contact_back;

    @Bind(R.id.tv_return_tip)
    TextView tv_return_tip;
    /**
     * Adapter for the city index list in indexableLayout; initAdapter must create it before
     * onlisten attaches the item click listener, or that call fails on null.
     */
    private ContactAdapter mAdapter;
    /**
     * Only read in this class; when it is null, onResume and onPause report the page as if the
     * first tab were selected.
     */
    private static BottomBar mBottomBar;
    /**
     * Account last received in refreshWeChatNum; the WeChat tap copies it to the clipboard, and it
     * stays empty until a response with a non-empty account arrives.
     */
    private String mWeChatNum = "";
    @Bind(R.id.indexableLayout)
    IndexableLayout indexableLayout;

    @Bind(R.id.banner_home_top)
    BGABanner mBannerHomeTop;

    @Bind(R.id.rl_screen)
    LinearLayout rl_screen;

    TextView tv_addjob_tip, tv_addservice_tip;
    @Bind(R.id.rl_check_salary)
    RelativeLayout rl_check_salary;
    @Bind(R.id.tv_signd)
    TextView mTvSignd;
    /**
     * True while the last ranking response carried banner items and the banner view is shown,
     * false when the no-banner placeholder is shown instead.
     */
    private boolean isTopBanner;
    private ArrayList<String> MarqueeList = new ArrayList<>();
    private View marqueeViewContent;
    private View awardmarqueeViewContent;
    private List<View> awardviews = new ArrayList<>();
    List<View> mListViews = new ArrayList<>();
    RedPacketCenterDialog redPacketCenterDialog = null;
    /**
     * Tells refreshHomeJY how to apply a response: true replaces both lists (pull-to-refresh or
     * city change), false appends a page (load-more).
     */
    private boolean mIsRefresh = true;
    //topbanner
    private List<BannerListModel2> mTopBannerLists = new ArrayList<>();
    /**
     * Image URLs given to the banner; kept index-aligned with mTopBannerLists so a clicked banner
     * position maps back to its model.
     */
    private List<String> mToplist = new ArrayList<>();
    private int filterPosition = -1;

    /**
     * City entries loaded from the branch.json asset in initLoacationAddress; getCityId searches
     * them by name.
     */
    private List<CityId> cityIds = new ArrayList<>();
    /**
     * Backing list for the two-column majors grid; the adapter is given this list on refresh and
     * extra pages are appended via addMoreData.
     */
    List<MajorVolistModel2> mJobListData = new ArrayList<>();
    /**
     * Backing list for the vertical school list, handled the same way as mJobListData.
     */
    List<SchoolListModel2> mJobListData2 = new ArrayList<>();

    private JoneBaseAdapter<MajorVolistModel2> mJobDataAdapter;
    private JoneBaseAdapter<SchoolListModel2> mJobDataAdapter2;

    /**
     * mPreCity is the last city applied; changeCityd compares the new city name against it to
     * decide whether the WeChat number must be fetched again.
     */
    private String changecurrentCity, mPreCity;
    /**
     * Set by changeCityd when the city really changed; onRefresh reads it once and clears it.
     */
    private boolean isChangeCity = false;

    private ProgressLayout mProgressLayout;
    /**
     * Page size sent with job requests; a response holding fewer items than this turns load-more
     * off.
     */
    private final int mPageSize = 20;
    /**
     * 1-based page number for getJobList; onRefresh sets it back to 1 and onLoadMore increments
     * it.
     */
    private int mIndex = 1;

    /**
     * Only set where it is declared; together with the app bar offset it gates pull-to-refresh in
     * initAppBarChangeListener.
     */
    private boolean isRefreshing = true;

    private Intent intent;
    private BottomBannerModel mBottomBannerModel;
    private HomeGoodJobDialogFragment GoodJobDialog;

    @Bind(R.id.iv_local_store)
    ImageView iv_local_store;

    @Bind(R.id.location_shop)
    TextView location_shop;

    @Bind(R.id.lin_look_store)
    LinearLayout lin_look_store;

    @Bind(R.id.rl_wechat)
    RelativeLayout rl_wechat;

    @Bind(R.id.tv_home_city)
    TextView mTvHomeCity;

    //距离顶部的滚动距离
    private int mScrollHeight;

    @Bind(R.id.iv_down_arrow)
    ImageView mIvDownArrow;

    /**
     * Int codes passed as pairs to isLoginOrBind; refreshData has a case for each so the matching
     * action can run again after login or phone binding.
     */
    public static final int mToBindBestJOBValue = 644601;

    private final static int mBindFail = 774635;
    private final static int mLoginFail = 774634;
    /**
     * 已登陆进入最优岗位
     */
    private final static int mBestJobValue = 644604;

    private final static int mBestJobBindValue = 644605;

    private final static int mToBindSalaryCheck = 644603;

    private final static int mToLoginSalaryCheck = 644602;

    @Bind(R.id.t2)
    TextView tv_t2;

    @Bind(R.id.tv_tips01)
    TextView tv_tips01;
    @Bind(R.id.lin_header_select_city)
    LinearLayout lin_header_select_city;
    @Bind(R.id.tv_select_city)
    TextView tv_select_city;

    private StringTagAdapter mScreenAdapter;

    @Bind(R.id.ll_no_banner)
    LinearLayout mLlNoBanner;

    @Bind(R.id.ll_search_jobs)
    LinearLayout ll_search_jobs;

    private String addcount, servicecount;

    /**
     * 登陆成功连接客服
     */
    private final static int mToLoginKeFu = 644606;
    /**
     * 绑定手机号连接客服
     */
    private final static int mToBindKeFu = 644607;

    private FullDaySalaryDialog mFullDaySalaryDialog;

    @Bind(R.id.rel1tyu)
    RelativeLayout rel1tyu;

    /**
     * 登录
     */
    private final static int mLoginGames = 774636;
    /**
     * 绑定手机号
     */
    private final static int mBindGames = 774637;

    @Bind(R.id.bottom_adv_banner)
    ImageView bottom_adv_banner;

    @Bind(R.id.lin_search_jobs)
    LinearLayout lin_search_jobs;

    /**
     * Sign-in code pair, shared by the full-day salary dialog and the sign-in tile; both lead to
     * the type 74 screen.
     */
    private static final int mToBindSign = 90900;
    private static final int mToLoginSign = 90999;

    @Bind(R.id.lin_select_branch)
    LinearLayout lin_select_branch;

    @Bind(R.id.lin_select_city)
    LinearLayout mLinSelectCity;

    @Bind(R.id.lion_tool_bar)
    RelativeLayout toolbar;

    @Bind(R.id.lin_serch)
    RelativeLayout mLinSerch;

    /**
     * WeChat open SDK handle created in onLazyInitView; isWXAppInstalled and openWechat rely on
     * it, so they must not run before lazy init.
     */
    private IWXAPI iwxapi;
    /**
     * Creates the fragment with an empty argument bundle; none of the code here reads arguments.
     */
    public static PlatformHomeJobListFragment2_location newInstance() {
        Bundle args = new Bundle();
        PlatformHomeJobListFragment2_location fragment2_location = new PlatformHomeJobListFragment2_location();
        fragment2_location.setArguments(args);
        return fragment2_location;
    }

    /**
     * Set by refreshShopData; the store click cases use it to choose between the current branch id
     * and a fixed branch in the store list URL.
     */
    private boolean isHasShopStore;

    /**
     * Code "10000" is success. On success, isHasShopStore becomes true and the three shop views are
     * shown. A null model or any other code hides the three shop views and clears the flag. The
     * store click cases read the flag to choose the branch id.
     */
    @Override
    public void refreshShopData(YanlanShopList mShopData) {
        // Views may already be unbound if the response arrives after onDestroyView, so nothing is
        // changed then and the flag keeps its previous value.
        if (iv_local_store != null && location_shop != null) {
            if (mShopData == null) {
                isHasShopStore = false;
                iv_local_store.setVisibility(View.GONE);
                location_shop.setVisibility(View.GONE);
                lin_look_store.setVisibility(View.GONE);

            } else {
                if (TextUtils.equals(mShopData.getCode(), "10000")) {
                    isHasShopStore = true;
                    iv_local_store.setVisibility(View.VISIBLE);
                    location_shop.setVisibility(View.VISIBLE);
                    lin_look_store.setVisibility(View.VISIBLE);
                } else {
                    isHasShopStore = false;
                    iv_local_store.setVisibility(View.GONE);
                    location_shop.setVisibility(View.GONE);
                    lin_look_store.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 停止刷新
     */
    @Override
    public void stopResfrshAndLoadMore() {
        // Ends both the refresh and the load-more animation at once; the null check covers calls
        // that come after the view is unbound.
        if (twinkling_refreshlayout != null) {
            twinkling_refreshlayout.finishRefreshing();
            twinkling_refreshlayout.finishLoadmore();
        }
    }

    @Override
    public void refreshWeChatNum(HomeWeChatNum mWeChatModel) {
        // The WeChat tip row shows only when the response carries a non-empty account; a null
        // model, null data or an empty account all hide it.
        if (mWeChatModel != null && mWeChatModel.getData() != null) {
            if (!TextUtils.isEmpty(mWeChatModel.getData().getWxAccount())) {
                rl_wechat.setVisibility(View.VISIBLE);
                mWeChatNum = mWeChatModel.getData().getWxAccount();
                String preWeChatTips = "";
                String postWeChatTips = "";
                // Splits the display text around the account. For example, text "add abc now" with
                // account "abc" gives prefix "add " and suffix " now"; if the text is empty or
                // lacks the account, both stay empty and only the account is shown.
                if (!TextUtils.isEmpty(mWeChatModel.getData().getWxText()) && mWeChatModel.getData().getWxText().contains(mWeChatModel.getData().getWxAccount())) {
                    int postion = mWeChatModel.getData().getWxText().indexOf(mWeChatModel.getData().getWxAccount());
                    preWeChatTips = mWeChatModel.getData().getWxText().substring(0, postion);
                    postWeChatTips = mWeChatModel.getData().getWxText().substring(postion + mWeChatModel.getData().getWxAccount().length(), mWeChatModel.getData().getWxText().length());
                }
                // Builds the tip as prefix, then the account on a red background with white text,
                // then suffix.
                SpanUtil.create()
                        .addSection(preWeChatTips)
                        .addBackColorSection(mWeChatNum, Color.RED)
                        .setForeColor(mWeChatNum, Color.WHITE)
                        .addSection(postWeChatTips)
                        .showIn(tv_tips01);
                // The saved account is sent back by requestWeChatNum on the next request.
                AbSharedUtil.putString(_mActivity, "home_wechat_num", mWeChatModel.getData().getWxAccount());
            } else {
                rl_wechat.setVisibility(View.GONE);
            }
        } else {
            rl_wechat.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the branch id and the previously stored account. It goes through getPresenter(), which
     * builds a new presenter on each call, unlike the other requests that use mPresenter.
     */
    public void requestWeChatNum() {
        Map<String, String> params = new HashMap<>();
        params.put("branchId", ParamUtils.getBranchId());
        params.put("wxAccount", AbSharedUtil.getString("home_wechat_num"));
        getPresenter().requestWeChatNum(params);
    }

    @Override
    public void showToast(String toast) {
        ToastUtil(toast);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platformhome_thirdedition2_location;
    }

    @Override
    protected PlatformHomeJobListPresenter2_location getPresenter() {
        // Returns a new presenter bound to the host activity and this view each time it is called.
        return new PlatformHomeJobListPresenter2_location(_mActivity, this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The SDK handle has to be created and registered before any WeChat check or launch in
        // onViewClicked or openWechat.
        iwxapi = WXAPIFactory.createWXAPI(_mActivity, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // Order matters: the refresh layout and both list adapters must exist before a refresh can
        // deliver data, and mAdapter must exist before onlisten uses it.
        initRefresh();
        initGlobalRecycleView();

        initLoacationAddress();
        // Stops any fling left over on both lists before the first refresh fills them.
        job_recyclerView.stopScroll();
        job_recyclerView2.stopScroll();

        // Starts with the default sort options and shows the recommend button as the active sort,
        // matching the initial mOderType "0" and promotionLevel "1".
        initFilterView(1);
        btn_recommend.setPressed(true);
        initTagFlowData();
        initAppBarChangeListener();
        initviewLocation();
        initAdapter();
        onlisten();

        // If no city was ever saved, the default city string is shown and both saved city codes
        // are set to "1"; otherwise the saved name is shown and becomes mPreCity.
        if (StringUtils.isEmpty(AbSharedUtil.getString(_mActivity, "cityName"))) {
            mTvHomeCity.setText(Res.getString(R.string.sh));
            tv_select_city.setText(Res.getString(R.string.sh));
            mPreCity = Res.getString(R.string.sh);
            AbSharedUtil.putString(_mActivity, "citycode", "1");
            AbSharedUtil.putString(_mActivity, "cityCodeSecond", "1");

        } else {
            mTvHomeCity.setText(AbSharedUtil.getString(_mActivity, "cityName"));
            tv_select_city.setText(AbSharedUtil.getString(_mActivity, "cityName"));
            mPreCity = AbSharedUtil.getString(_mActivity, "cityName");
        }
        // Triggers the refresh listener's onRefresh, which sends the first round of requests.
        twinkling_refreshlayout.startRefresh();

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });

        NBSAppAgent.endTracer("onLazyInitView");
    }

    /**
     * 下拉刷新
     */
    private void initRefresh() {
        // Sets up the pull-to-refresh container: a floating progress header, no overscroll, header
        // and footer heights, and job_recyclerView as the scroll target that decides when a pull
        // starts.
        mProgressLayout = new ProgressLayout(_mActivity);

        twinkling_refreshlayout.setHeaderView(mProgressLayout);
        twinkling_refreshlayout.setFloatRefresh(true);
        twinkling_refreshlayout.setEnableOverScroll(false);

        // Header height and maximum pull height, followed by the same pair for the load-more
        // footer.
        twinkling_refreshlayout.setHeaderHeight(100);
        twinkling_refreshlayout.setMaxHeadHeight(120);

        twinkling_refreshlayout.setBottomHeight(40);
        twinkling_refreshlayout.setMaxBottomHeight(80);

        // Refresh gestures are measured against the majors grid; the school list is not the target
        // view.
        twinkling_refreshlayout.setTargetView(job_recyclerView);
        twinkling_refreshlayout.setEnableLoadmore(true);

        twinkling_refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A full reload: mark it as a refresh, reset the page to 1, then request the
                // banner, the jobs, the rankings, the city list and shops for the current branch.
                mIsRefresh = true;
                getTopBannerList();
                mIndex = 1;
                getJobList();
                getHomeJyList();
                getLocationCityList();
                getHasShops(ParamUtils.getBranchId());

                // The WeChat number is fetched only on the first refresh after the app opened or
                // after a real city change; both flags are cleared so later pulls skip the
                // request.
                if (AbSharedUtil.getBoolean(_mActivity, "is_open_app", false) || isChangeCity) {
                    isChangeCity = false;
                    requestWeChatNum();
                    AbSharedUtil.putBoolean(_mActivity, "is_open_app", false);
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Next page: mIsRefresh false makes refreshHomeJY append instead of replace, and
                // mIndex++ moves getJobList to the following page.
                mIsRefresh = false;
                mIndex++;
                getJobList();
                getHomeJyList();
                getLocationCityList();
            }
        });
    }

    /**
     * 设置密码与跳转
     */
    @Override
    public void refreshSalaryPasswordSet(LanBeiUrlData mData) {
        // Only code "10000" with a non-null data body is handled; the salary status inside then
        // picks the screen.
        if (mData != null && TextUtils.equals(mData.getCode(), "10000")) {
            LanBeiSalaryUrl lanBeiSalaryUrl = mData.getData();
            if (lanBeiSalaryUrl != null) {
                //正常进入
                if (TextUtils.equals(lanBeiSalaryUrl.getStatus(), "200")) {

                    Bundle mBundle = new Bundle();
                    mBundle.putString("weburl", lanBeiSalaryUrl.getLanBeiSalaryUrl());
                    mBundle.putString("title", "工资详情");
                    mBundle.putInt("type", 17);
                    WebViewForIntroInfoActivity.newIntance(_mActivity, mBundle);

                } else if (TextUtils.equals(lanBeiSalaryUrl.getStatus(), "100") ||
                        TextUtils.equals(lanBeiSalaryUrl.getStatus(), "103") ||
                        TextUtils.equals(lanBeiSalaryUrl.getStatus(), "104") ||
                        TextUtils.equals(lanBeiSalaryUrl.getStatus(), "101")) {

                    // Statuses "100", "101", "103" and "104" open the type 77 screen with formType
                    // 1 instead of the salary page.
                    Bundle mBundle2 = new Bundle();
                    mBundle2.putInt("type", 77);
                    mBundle2.putInt("formType", 1);
                    PlatformForFragmentActivity.newInstance(_mActivity, mBundle2);
                } else if (TextUtils.equals(lanBeiSalaryUrl.getStatus(), "102")) {
                    // Status "102" means no access; any other status gives a generic error toast.
                    showToast("没有访问权限！");
                } else {
                    showToast("出错了");
                }
            } else {
                showToast("出错了");
            }
        } else {
            // A null response or a code other than "10000" uses ToastUtilMsg directly rather than
            // showToast.
            ToastUtilMsg.showToast(_mActivity, "出错了");
        }
    }

    /**
     * 闪电玩
     */
    @Override
    public void refreshShandianGameUrl(GamesInfoData gamesUrlInfo) {
        // "success" opens the returned game URL in a titled web view; any other status shows the
        // server message, and a null response shows a fixed error.
        if (gamesUrlInfo != null) {
            if (TextUtils.equals(gamesUrlInfo.getStatus(), "success")) {
                WebViewWithTitleActivity.newIntance(_mActivity, gamesUrlInfo.getGameUrl(), "闪电玩", "");
            } else {
                showToast(gamesUrlInfo.getMsg());
            }
        } else {
            showToast("出错了！");
        }
    }

    /**
     * 获取广告页单子
     */
    private void requestADlist() {
        Map<String, String> params = new HashMap<>();
    }

    /**
     * 跳转前请求接口判断是否设置过密码
     */
    private void isCheckSalaryPasswordSet() {
        // Salary-password check request with app key, client id and token; only sent after the
        // login and bind check in onViewClicked or refreshData has passed.
        Map<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("client_id", ParamUtils.getClientId());
        params.put("token", ParamUtils.getToken());
        mPresenter.getCheckSalaryPasswordSet(params);
    }

    /**
     * 请求工作的列表
     */
    private void getJobList() {
        // Job request built from the current filter fields set by changeHomePageData and the sort
        // chosen by the sort buttons, plus page number and page size.
        Map<String, String> params = new HashMap<>();
        params.put("branchId", ParamUtils.getBranchId());
        params.put("jobLabel", mLable);
        params.put("jobType", mJobType);
        params.put("education", mEducation);
        params.put("salarytotal", mSalary);
        params.put("sort", mOderType);
        params.put("salaryType", salaryTypes);
        // Sent as strings; with mIndex 3 and mPageSize 20 the request asks for "3" and "20".
        params.put("pageNumber", mIndex + "");
        params.put("pageSize", mPageSize + "");

        mPresenter.getJobList(params);
    }

    /**
     * 获取用户信息
     */
    private void getuserInfo(boolean isShow) {
        // User info request with app key, stored uid and token, and the device id as client id;
        // isShow is passed through so freshaUserInfo knows whether to show dialogs.
        Map<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("uid", AbSharedUtil.getString(_mActivity, "uid"));
        params.put("client_id", UserUtils.getDeviceIds(_mActivity));
        params.put("token", AbSharedUtil.getString(_mActivity, "token"));

        mPresenter.getUserInfo(params, isShow);
    }

    /**
     * 刷新用户信息
     */
    @Override
    public void freshaUserInfo(PersonalCenterInfo info, boolean isShow) {
        // A null response does nothing, not even the chat nickname update.
        if (info == null) {
            return;
        }
        try {
            // The chat SDK nickname update runs on a new thread, and any exception it throws is
            // swallowed.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        //更新用户昵称
                        EMChatManager.getInstance().updateCurrentUserNick(info.getFullName());
                    } catch (Exception e) {
                    }
                }
            }).start();
        } catch (Exception e) {
        }
        // Calls from onResume pass isShow false and stop here, so only the nickname is refreshed.
        if (!isShow) return;

        /***
         * 根据用户状态来跳转不同页面
         * 待到职和在职
         */
        if (TextUtils.equals(info.getEmploymentStatus(), "1") || TextUtils.equals(info.getEmploymentStatus(), "2")) {
            // Employment status "1" or "2" combined with week-salary flag "1" shows the full-day
            // salary dialog once; the stored flag is then set to false, so later calls take the
            // other branch.
            if (TextUtils.equals(info.getIsWeekSalaryUser(), "1")) {
                if (AbSharedUtil.getBoolean(_mActivity, "showFullDaySalaryDialog", true)) {
                    showFullDaySalaryDialog();
                    AbSharedUtil.putBoolean(_mActivity, "showFullDaySalaryDialog", false);
                } else {
                    showRedBao();
                }
            } else {
                showRedBao();
            }
        } else {
            showRedBao();

        }


    }

    /**
     * 返周薪
     */
    private void showFullDaySalaryDialog() {
        // Creates the dialog lazily and reuses it; onDestroyView dismisses it if it exists.
        if (mFullDaySalaryDialog == null) mFullDaySalaryDialog = new FullDaySalaryDialog(_mActivity);
        mFullDaySalaryDialog.show();
        // The listener is attached after show; dismiss and receive both close the dialog first.
        mFullDaySalaryDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int viewtId) {
                switch (viewtId) {
                    case R.id.tv_cancle:
                        mFullDaySalaryDialog.dismiss();
                        break;
                    case R.id.tv_receive:
                        mFullDaySalaryDialog.dismiss();

                        // Receiving the reward needs login and a bound phone; if the check fails,
                        // the sign code pair is later handled in refreshData, which opens the same
                        // type 74 screen.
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
     * Uses the given branch id, or the saved cityCodeSecond when it is empty.
     */
    private void getHasShops(String mBranId) {
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(mBranId)) {
            params.put("branch_id", AbSharedUtil.getString(_mActivity, "cityCodeSecond"));
        } else {
            params.put("branch_id", mBranId);
        }
        mPresenter.getShopData(params);
    }

    /**
     * Banner request built from device id, token and the saved cityCodeSecond branch, all read
     * through mContext.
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
     * 设置recyclerview
     */
    private void initGlobalRecycleView() {
        // Clears the cached view list, builds the banner and both adapters, then puts the majors
        // in a 2-column grid and the schools in a vertical list.
        mListViews.clear();
        calcCount();
        initBannerView();
        initJobAdapter();
        initJobAdapter2();
        // Two columns for majors; the school list below uses a plain vertical layout.
        job_recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        job_recyclerView.setAdapter(mJobDataAdapter);

        job_recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        job_recyclerView2.setAdapter(mJobDataAdapter2);
    }


    /**
     * 从2018-08-03到今天的天数，解析失败时为0
     */
    private int calcCount() {
        // Formats now as yyyy-MM-dd and parses it back so the time of day is dropped, then counts
        // whole days from the fixed start date; a parse failure gives 0.
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
        long nowTime = System.currentTimeMillis();
        Date curDate = new Date(nowTime);
        String nowDate = myFmt.format(curDate);
        int day_value;
        try {
            Date nowt = myFmt.parse(nowDate);
            Date setDate = myFmt.parse("2018-08-03");
            day_value = getGapCount(setDate, nowt);
        } catch (Exception e) {
            e.printStackTrace();
            day_value = 0;
        }
        return day_value;
    }

    /**
     * Whole days between two dates after both are cut back to local midnight. For example, start
     * at 23:00 one day and end at 01:00 the next day: both become midnights 24 hours apart, so the
     * result is 1 and not 0.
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

        // Millisecond difference divided by 86,400,000 and truncated to int; a start later than
        // the end gives a negative count.
        return (int) ((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24));
    }


    private void initBannerView() {

        // Rounds the corners of the banner and of its no-banner placeholder by 10, so switching
        // between them keeps the same shape.
        GlideUtils.setClipViewCornerRadius(mBannerHomeTop, 10);
        GlideUtils.setClipViewCornerRadius(mLlNoBanner, 10);

        mBannerHomeTop.setAdapter(new SmallTopBannerAdapter());
        mBannerHomeTop.setDelegate(new TopBannerDelegate());
    }

    /**
     * Banner click handler; the clicked position indexes mTopBannerLists, which refreshHomeJY
     * keeps in the same order as the image list given to the banner.
     */
    public class TopBannerDelegate implements BGABanner.Delegate<ImageView, String> {

        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

            // A null entry is ignored, so the click does nothing.
            BannerListModel2 mAdvResourcePubRecord = mTopBannerLists.get(position);
            if (mAdvResourcePubRecord != null)
                handleAdvResourcePubRecord(mAdvResourcePubRecord);

        }
    }

    @Override
    public void refreshJobList(JobDataModel mData) {
        //目前不用
    }

    @Override
    public void refreshBottomBanner(AdvResourcePubRecordList mBottomBannerModel) {
    }

    /**
     * 设置岗位列表的adapter
     */
    private void initJobAdapter() {
        mJobListData.clear();
        // Majors grid adapter that renders a name, a logo through Glide and a school name for each
        // item.
        mJobDataAdapter = new JoneBaseAdapter<MajorVolistModel2>(job_recyclerView, R.layout.item_good_job_forth2) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, MajorVolistModel2 model) {
                // Empty text is set explicitly so a recycled cell does not keep the previous
                // item's text.
                if (TextUtils.isEmpty(model.getMajorName())) {
                    helper.setText(R.id.tv_company_name, "");
                } else {
                    helper.setText(R.id.tv_company_name, model.getMajorName());
                }

                // The same placeholder is used while loading and on error, and dontAnimate avoids
                // a fade when cells are rebound.
                Glide.with(_mActivity)
                        .load(model.getLogo())
                        .placeholder(R.mipmap.item_job_placeholder_img)
                        .error(R.mipmap.item_job_placeholder_img)
                        .dontAnimate()
                        .into(helper.getImageView(R.id.img_logo));

                if (TextUtils.isEmpty(model.getSchoolName())) {
                    helper.setText(R.id.tv_company_name_detail, "");
                } else {
                    helper.setText(R.id.tv_company_name_detail, model.getSchoolName());
                }

            }
        };
        mJobDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {


            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A negative position (item no longer in the adapter) is ignored, and fast
                // repeated taps are dropped.
                if (position < 0) return;
                if (!CommonUtils.isFastDoubleClick()) {
                    // Opens the major detail screen (type 41622) with the item id; an item without
                    // an id shows a toast instead.
                    if ((mJobDataAdapter.getData().get(position).getId()) != null) {

                        Intent detailsIntent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                        detailsIntent.putExtra("type", 41622);
                        detailsIntent.putExtra("majorId", mJobDataAdapter.getData().get(position).getId());
                        startActivity(detailsIntent);

                    } else {
                        ToastUtil("暂无专业详情信息！");
                    }
                }

            }
        });
        //设置默认
        mJobDataAdapter.setData(mJobListData);
    }

    /**
     * 设置岗位列表的adapter
     */
    private void initJobAdapter2() {
        mJobListData2.clear();
        // School list adapter: name, subsidy, logo on a white background and label, with empty
        // text for missing fields for the same recycling reason as the grid.
        mJobDataAdapter2 = new JoneBaseAdapter<SchoolListModel2>(job_recyclerView2, R.layout.item_good_job_forth8) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, SchoolListModel2 model) {
                if (TextUtils.isEmpty(model.getName())) {
                    helper.setText(R.id.tv_company_name, "");
                } else {
                    helper.setText(R.id.tv_company_name, model.getName());
                }

                if (TextUtils.isEmpty(model.getSubsidyAmount())) {
                    helper.setText(R.id.shangHaiTxt, "");
                } else {
                    // Subsidy is shown with the yuan suffix, so "300" becomes "300元".
                    helper.setText(R.id.shangHaiTxt, model.getSubsidyAmount()+"元");
                }
                Glide.with(_mActivity)
                        .load(model.getLogo())
                        .placeholder(R.mipmap.item_job_placeholder_img)
                        .error(R.mipmap.item_job_placeholder_img)
                        .dontAnimate()
                        .into(helper.getImageView(R.id.img_logo));

                helper.getView(R.id.img_logo).setBackgroundResource(R.color.white);

                if (TextUtils.isEmpty(model.getLabel())) {
                    helper.setText(R.id.tv_company_name_detail, "");
                } else {
                    helper.setText(R.id.tv_company_name_detail, model.getLabel());
                }

            }
        };
        mJobDataAdapter2.setOnRVItemClickListener(new BGAOnRVItemClickListener() {


            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (position < 0) return;
                if (!CommonUtils.isFastDoubleClick()) {
                    // Opens the school detail screen (type 41621) with the school id; a null id
                    // shows a toast.
                    if ((mJobDataAdapter2.getData().get(position).getId()) != null) {

                        Intent detailsIntent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                        detailsIntent.putExtra("type", 41621);
                        detailsIntent.putExtra("schoolId", mJobDataAdapter2.getData().get(position).getId());
                        startActivity(detailsIntent);

                    } else {
                        ToastUtil("暂无学院详情信息！");
                    }
                }

            }
        });
        //设置默认
        mJobDataAdapter2.setData(mJobListData2);
    }


    /**
     * 加载定位信息
     */
    private void initLoacationAddress() {
        // Reloads the city list from the branch.json asset, then starts a location request; the
        // LocationMyaddress instance is created only once and reports back to this fragment.
        cityIds.clear();
        cityIds.addAll(UserUtils.getProvince("branch.json"));
        if (mLocationMyAddress == null) {
            mLocationMyAddress = new LocationMyaddress();
            mLocationMyAddress.setmLoactionMyAddress(this);
        }
        mLocationMyAddress.initLocation();
    }


    @Override
    public void callSuccess() {
        ParamUtils.getBranchId();
    }

    @Override
    public void onSuccess() {
        // When location succeeds, a pull-to-refresh reloads everything with the branch id now
        // available; any exception is only printed.
        try {
            Log.d("tag", "获取的定位信息《userSelectAddress》==onSuccess");
            String branchId = ParamUtils.getBranchId();
            twinkling_refreshlayout.startRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        // Only new-message events are handled, and only while the app is in the background, by
        // passing them to the chat notifier; offline-message events are received but ignored.
        switch (event.getEvent()) {
            case EventNewMessage:
                EMMessage message = (EMMessage) event.getData();
                // 提示新消息
                if (APPConfig.isBackground(_mActivity)) {
                    HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
                }
                break;
        }
    }

    /**
     * 初始化tab和adapter
     */
    private void initFilterView(int index) {
        // Index 1 selects the standard sort list and any other value the back-cost sort list; the
        // home categories are always set here.
        filterData = new FilterHomeData();
        if (index == 1) {
            filterData.setSorts(ModelUtil.getSortData());
        } else {
            filterData.setSorts(ModelUtil.getSortBackCost());
        }
        filterData.setCategorys(ModelUtil.getHomeCategoryData());

    }

    /**
     * 初始话标签流式布局
     */
    private void initTagFlowData() {

        // Opens the type 417 screen; fast repeated taps are ignored.
        rel1tyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                    intent.putExtra("type", 417);
                    startActivity(intent);
                }

            }
        });

        btn_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each sort button works the same way: drop fast double taps, collapse the app
                // bar, store the sort and promotion level, start a refresh, and highlight itself
                // while greying the other two. The pairs are recommend "0"/"1", new "1"/"2" and
                // earn-most "2"/"3".
                if (CommonUtil.isFastDoubleClick()) return;
                appbar.setExpanded(false);
                mOderType = "0";
                promotionLevel = "1";
                twinkling_refreshlayout.startRefresh();
                btn_recommend.setBackgroundResource(R.drawable.bg_line);
                btn_recommend.setTextColor(getResources().getColor(R.color.color_0b231f));

                btn_earn_most.setTextColor(getResources().getColor(R.color.color_818d8d));
                btn_earn_most.setBackgroundResource(R.drawable.bg_line_w);

                btn_new_post.setBackgroundResource(R.drawable.bg_line_w);
                btn_new_post.setTextColor(getResources().getColor(R.color.color_818d8d));

            }
        });
        btn_new_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastDoubleClick()) return;
                appbar.setExpanded(false);
                mOderType = "1";
                promotionLevel = "2";
                twinkling_refreshlayout.startRefresh();

                btn_recommend.setBackgroundResource(R.drawable.bg_line_w);
                btn_recommend.setTextColor(getResources().getColor(R.color.color_818d8d));

                btn_earn_most.setTextColor(getResources().getColor(R.color.color_818d8d));
                btn_earn_most.setBackgroundResource(R.drawable.bg_line_w);

                btn_new_post.setBackgroundResource(R.drawable.bg_line);
                btn_new_post.setTextColor(getResources().getColor(R.color.color_0b231f));
            }
        });
        btn_earn_most.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastDoubleClick()) return;
                appbar.setExpanded(false);
                mOderType = "2";
                promotionLevel = "3";
                twinkling_refreshlayout.startRefresh();

                btn_recommend.setBackgroundResource(R.drawable.bg_line_w);
                btn_recommend.setTextColor(getResources().getColor(R.color.color_818d8d));

                btn_earn_most.setTextColor(getResources().getColor(R.color.color_0b231f));
                btn_earn_most.setBackgroundResource(R.drawable.bg_line);

                btn_new_post.setBackgroundResource(R.drawable.bg_line_w);
                btn_new_post.setTextColor(getResources().getColor(R.color.color_818d8d));
            }
        });
    }


    private void initAppBarChangeListener() {
        //监听appbar状态
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0)
                // and isRefreshing is true; any collapse disables it. Overscroll stays off in both
                // cases.
                if (verticalOffset >= 0 && isRefreshing) {//展开状态
                    twinkling_refreshlayout.setEnableRefresh(true);
                    twinkling_refreshlayout.setEnableOverScroll(false);
                } else {
                    twinkling_refreshlayout.setEnableRefresh(false);
                    twinkling_refreshlayout.setEnableOverScroll(false);
                }
            }
        });
    }

    /**
     * 列表中是否有该城市名（取"&"前的部分比较）
     */
    private boolean isContant(List<CityId> mCityList, String mCityName) {
        // Compares only the part of each entry's city name before the first "&". For example,
        // entry "A&B" matches "A" but not "B"; a null list returns false.
        boolean isContain = false;
        if (mCityList == null) {
            return false;
        }
        for (int i = 0; i < mCityList.size(); i++) {
            if (mCityList.get(i).getCityName().split("\\&")[0].equals(mCityName)) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    /**
     * 根据城市匹配城市ID
     */
    public String getCityId(String mCityName) {
        // Returns the id of the first city whose name equals or contains the given name, or "1"
        // when none matches; an empty name matches the first entry because every string contains
        // "".
        for (int i = 0; i < cityIds.size(); i++) {
            CityId cityId = cityIds.get(i);
            if (TextUtils.equals(cityId.getCityName(), mCityName) || cityId.getCityName().contains(mCityName)) {
                return cityId.getId();
            }
        }
        return "1";
    }

    public void getCurrentCityFilterSort(String mCityName) {
        if (!StringUtils.isEmpty(mCityName)) {
            // These three city names switch to the back-cost sort list and all others to the
            // standard one; an empty name leaves the current filter unchanged.
            if (mCityName.equals("苏州") || mCityName.equals("无锡") || mCityName.equals("昆山")) {
                update(2);
            } else {
                update(1);
            }
        }
    }

    public void update(int index) {
        // Same sort choice as initFilterView, but the new object is given no categories.
        filterData = new FilterHomeData();
        if (index == 1) {
            filterData.setSorts(ModelUtil.getSortData());
        } else {
            filterData.setSorts(ModelUtil.getSortBackCost());
        }
    }

    public void initAdapter() {
        // Connects the contact adapter to the index list, with the overlay letter centred; the
        // compare mode is set to 0.
        mAdapter = new ContactAdapter(getContext());
        indexableLayout.setAdapter(mAdapter);
        indexableLayout.setOverlayStyle_Center();
        indexableLayout.setCompareMode(0);
    }

    /**
     * 初始化定位控制器
     */
    public void initviewLocation() {
        // The index list needs a layout manager; it is set here in initviewLocation, which runs
        // before initAdapter.
        indexableLayout.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void onlisten() {
        pic_contact_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Selecting a city saves its name under "cityName" and leaves the screen via back; the
        // city code prefs are not changed here.
        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<UserEntity>() {
            @Override
            public void onItemClick(View view, int currentPosition, int originalPosition, UserEntity entity) {
                // A negative current position marks a header or footer item, which only shows a
                // toast with the name and original position.
                if (currentPosition >= 0) {

                    cityNameLocation = entity.getNick();

                    AbSharedUtil.putString(_mActivity, "cityName", cityNameLocation);
                    getActivity().onBackPressed();

                } else {
                    ToastUtil.showShort(getContext(), "选中Header/Footer:" + entity.getNick() + "  当前位置:" + originalPosition);
                }
            }
        });
    }

    /**
     * 定位
     */
    private String cityNameLocation;


    /**
     * 生成示例数据
     */
    private List<UserEntity> initDatas() {
        // Builds one entity per entry of the provinces array; names and ids are both read from
        // that same array.
        List<UserEntity> datas = new ArrayList<>();

        List<String> mCityNames = Arrays.asList(getResources().getStringArray(R.array.provinces));
        List<String> mCityIds = Arrays.asList(getResources().getStringArray(R.array.provinces));
        for (int i = 0; i < mCityNames.size(); i++) {
            UserEntity userEntity = new UserEntity(mCityNames.get(i), mCityIds.get(i));
            datas.add(userEntity);
        }
        return datas;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results; the city picker is started with request code 233 in
        // onViewClicked.
        if (resultCode != Activity.RESULT_OK) return;
        // Both the picked name and id must be non-empty; then the name goes to both labels and the
        // id is saved as both citycode and cityCodeSecond.
        if (!TextUtils.isEmpty(data.getStringExtra("picked_city")) && !TextUtils.isEmpty(data.getStringExtra("picked_city_id"))) {
            String currentCityDW = data.getStringExtra("picked_city");
            String currentCityCode = data.getStringExtra("picked_city_id");

            mTvHomeCity.setText(currentCityDW);
            tv_select_city.setText(currentCityDW);
            AbSharedUtil.putString(_mActivity, "cityName", currentCityDW);
            AbSharedUtil.putString(_mActivity, "citycode", currentCityCode);
            AbSharedUtil.putString(_mActivity, "cityCodeSecond", currentCityCode);

            Log.d("cityIDnameduo", "alex cityId==" + currentCityCode + currentCityDW);

            // Two steps: the picked name is mapped to an index, and the index is mapped to a
            // cityCode_xlts value. A name not listed keeps index -1 and gets the default code.
            int index = -1;
            switch (currentCityDW) {
                case "上海":
                     index = 0;
                    break;
                case "苏州":
                     index = 1;
                    break;
                case "南京":
                     index = 2;
                    break;
                case "重庆":
                     index = 3;
                    break;
                case "成都":
                     index = 4;
                    break;
                case "杭州":
                     index = 5;
                    break;
                case "天津":
                     index = 6;
                    break;
                case "武汉":
                     index = 7;
                    break;
                case "厦门":
                     index = 8;
                    break;
                case "宁波":
                     index = 9;
                    break;
                case "无锡":
                     index = 10;
                    break;
                case "合肥":
                     index = 11;
                    break;
                case "南昌":
                     index = 12;
                    break;
                case "北京":
                     index = 13;
                    break;
                case "西安":
                     index = 14;
                    break;
                case "郑州":
                     index = 15;
                    break;
                case "长春":
                     index = 16;
                    break;
                case "大连":
                     index = 17;
                    break;
                case "长沙":
                     index = 18;
                    break;
                case "大同":
                     index = 19;
                    break;
                default:
                    break;
            }
            // These values last only until the next getHomeJyList, which sets cityCode_xlts again
            // from the displayed city name and uses its own default for cities it does not list.
            switch (index) {
                case 0:
                    cityCode_xlts = "310100"; //上海
                    break;
                case 13:
                    cityCode_xlts = "\u3000110100         "; //北京
                    break;
                case 6:
                    cityCode_xlts = "\u3000120100         "; //天津
                    break;
                case 3:
                    cityCode_xlts = "\u3000500100         "; //重庆
                    break;
                case 14:
                    cityCode_xlts = "\u3000610100         "; //西安
                    break;
                case 1:
                    cityCode_xlts = "\u3000\u3000320501     "; //苏州
                    break;
                case 2:
                    cityCode_xlts = "\u3000320100         "; //南京
                    break;
                case 5:
                    cityCode_xlts = "\u3000330100         "; //杭州
                    break;
                case 4:
                    cityCode_xlts = "\u3000510100         "; //成都
                    break;
                case 12:
                    cityCode_xlts = "\u3000\u3000360101     "; //南昌
                    break;
                case 11:
                    cityCode_xlts = "\u3000\u3000340101     "; //合肥
                    break;
                case 15:
                    cityCode_xlts = "\u3000410100         "; //郑州
                    break;
                case 7:
                    cityCode_xlts = "\u3000420100         "; //武汉
                    break;
                case 18:
                    cityCode_xlts = "\u3000\u3000\u3000430100    "; //长沙
                    break;
                case 10:
                    cityCode_xlts = "\u3000\u3000320201     "; //无锡
                    break;
                case 17:
                    cityCode_xlts = "\u3000\u3000\u3000210200                           "; //大连
                    break;
                case 19:
                    cityCode_xlts = "\u3000\u3000\u3000\u3000\u3000\u3000140200                  "; //大同
                    break;
                case 8:
                    cityCode_xlts = "\u3000\u3000350201     "; //厦门
                    break;
                case 9:
                    cityCode_xlts = "\u3000\u3000330201     "; //宁波
                    break;
                case 16:
                    cityCode_xlts = "\u3000\u3000220100                  "; //长春
                    break;
                default:
                    cityCode_xlts = "310100"; //默认为上海
                    break;
            }

            // Posts the picked name as a changeCity event; changeCityd handles that type and
            // starts the refresh.
            EventBus.getDefault().post(new changeCity(data.getStringExtra("picked_city")));

        }
    }

    @Subscribe
    public void changeCityd(changeCity event) {
        // Ignores null events and empty names; otherwise it updates both city labels and the
        // stored change state.
        if (!(event == null || TextUtils.isEmpty(event.getmCityName()))) {
            changecurrentCity = event.getmCityName();

            mTvHomeCity.setText(event.getmCityName());
            tv_select_city.setText(event.getmCityName());

            // For example, mPreCity "上海" and event "苏州" make isChangeCity true; re-picking the
            // same city leaves it false, so onRefresh skips the WeChat request.
            if (!TextUtils.equals(mPreCity, event.getmCityName()))
                isChangeCity = true;
            else
                isChangeCity = false;

            mPreCity = event.getmCityName();

            Toast.makeText(_mActivity, "已为您切换" + event.getmCityName() + "分站", Toast.LENGTH_SHORT).show();

            mIsRefresh = true;
            // Forces replace mode and reloads every section for the new city.
            twinkling_refreshlayout.startRefresh();

            // Runs after the refresh has started, so only the filter sort list changes here; the
            // requests already sent use the fields as they were.
            getCurrentCityFilterSort(changecurrentCity);

        }
    }

    /**
     * Filter values read by getJobList; before any filter event they are an empty label,
     * unrestricted type and education, salary "0", sort "0" and salary type "2".
     */
    private String mLable = "";
    private String mJobType = "不限";
    private String mEducation = "不限";
    private String mSalary = "0";
    private String mOderType = "0";
    private String salaryTypes = "2";

    /**
     * 获取行情地址，学历
     */
    @Subscribe
    public void changeHomePageData(ChangeDataHomePage event) {
        // Copies every filter field from the event and reloads. The settlement type is stored in
        // jiesuantype, which none of the requests here send.
        mLable = event.getJobWafre();
        mJobType = event.getJobType();
        mEducation = event.getJobEdu();
        mSalary = event.getJobSalary();
        jiesuantype = event.getJobSettlementType();

        salaryTypes = event.getJobSalaryType();
        twinkling_refreshlayout.startRefresh();
    }

    private void goToGames() {
        // Requests the game URL only when already logged in and bound; otherwise the game code
        // pair brings control back here through refreshData.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginGames, mBindGames)) {
            requestShanDianGamesUrl();
        }
    }


    private void handleAdvResourcePubRecord(BannerListModel2 mAdvResourcePubRecord) {
        if (mAdvResourcePubRecord == null) return;
        /***
         * 不包含链接不跳转
         */
        String mJumpUrl = mAdvResourcePubRecord.getJumpUrl();

        // Only a null jump URL is skipped; any other value, even an empty one, opens the type
        // 41623 screen with the URL passed under the "majorId" key.
        if (mJumpUrl != null) {
            Intent detailsIntent = new Intent(_mActivity, PlatformForFragmentActivity.class);
            detailsIntent.putExtra("type", 41623);
            detailsIntent.putExtra("majorId", mJumpUrl);
            startActivity(detailsIntent);
        }
    }

    /**
     * 根据城市匹配城市编码
     */
    private String cityCode_xlts = "310100";
    /**
     * Settlement type from the filter event, and the promotion level sent by getHomeJyList; the
     * sort buttons set the level to "1", "2" or "3".
     */
    private String jiesuantype = "0";
    private String promotionLevel = "1";

    private void getHomeJyList() {

        // The request code is picked from the city shown in mTvHomeCity at request time, so it
        // follows the label rather than the saved code prefs; any unlisted name uses the default.
        switch (mTvHomeCity.getText().toString()) {
            case "苏州":
                cityCode_xlts = "\u3000\u3000320501     ";
                break;
            case "南京":
                cityCode_xlts = "\u3000320100         ";
                break;
            case "重庆":
                cityCode_xlts = "\u3000500100         ";
                break;
            case "成都":
                cityCode_xlts = "\u3000510100         ";
                break;
            case "杭州":
                cityCode_xlts = "\u3000330100         ";
                break;
            case "天津":
                cityCode_xlts = "\u3000120100         ";
                break;
            case "武汉":
                cityCode_xlts = "\u3000420100         ";
                break;
            case "厦门":
                cityCode_xlts = "\u3000\u3000350201     ";
                break;
            case "宁波":
                cityCode_xlts = "\u3000\u3000330201     ";
                break;
            case "无锡":
                cityCode_xlts = "\u3000\u3000320201     ";
                break;
            case "合肥":
                cityCode_xlts = "\u3000\u3000340101     ";
                break;
            case "南昌":
                cityCode_xlts = "\u3000\u3000360101     ";
                break;
            case "北京":
                cityCode_xlts = "\u3000110100         ";
                break;
            case "上海":
                cityCode_xlts = "310100";
                break;
            case "西安":
                cityCode_xlts = "\u3000610100         ";
                break;
            case "郑州":
                cityCode_xlts = "\u3000410100         ";
                break;
            default:
                cityCode_xlts = "310100"; //默认为上海
                break;
        }
        // Sends only phone, city code and promotion level, so a load-more call asks for the same
        // data as a refresh and refreshHomeJY decides whether to replace or append.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", AbSharedUtil.getString("PHONENUMBER"));
        params.put("cityCode", cityCode_xlts);

        params.put("promotionLevel", promotionLevel);
        Log.d("cityCode", "F2_location__ getHomeJyList: cityCode--" + cityCode_xlts + "promotionLevel:  promotionLevel--" + promotionLevel);
        mPresenter.getHomeJY(params);


    }


    @Override
    public void refreshHomeJY(JobDataModel2 mBottomBannerModel) {
        // Ends the refresh animation first so that an early return below cannot leave it spinning.
        if (mIsRefresh && twinkling_refreshlayout != null)
            twinkling_refreshlayout.finishRefreshing();

        // A view already unbound, a null response or a null data body stops here before either
        // list is touched.
        if (mBannerHomeTop == null) return;
        if (mBottomBannerModel == null || mBottomBannerModel.getData() == null)
            return;

        // A non-empty banner list shows the banner and hides the placeholder; an empty or null
        // list does the reverse and leaves the old items in mTopBannerLists.
        List<BannerListModel2> mTopBanner = mBottomBannerModel.getData().getBannerList();

        if (mTopBanner != null && !mTopBanner.isEmpty()) {
            ViewUtils.setViewVisable(mBannerHomeTop);
            ViewUtils.setViewGone(mLlNoBanner);
            isTopBanner = true;
            mTopBannerLists.clear();
            mTopBannerLists.addAll(mTopBanner);

            mToplist.clear();
            for (BannerListModel2 mModel : mTopBannerLists) {
                mToplist.add(mModel.getImgUrl());
            }

            // Images are set with no tip texts; the view pager is passed to GrowingIO for banner
            // tracking when it exists.
            mBannerHomeTop.setData(mToplist, null);
            if (mBannerHomeTop.getViewPager() != null)
                GrowingIO.trackBanner(mBannerHomeTop.getViewPager(), mToplist);

        } else {

            isTopBanner = false;
            ViewUtils.setViewGone(mBannerHomeTop);
            ViewUtils.setViewVisable(mLlNoBanner);
        }

        Log.d("jyjiekou", "advResourcePubRecordList: " + mBottomBannerModel.getMsg());
        Log.d("jyjiekou", "advResourcePubRecordList: " + mBottomBannerModel.getCode());
        Log.d("jyjiekou", "advResourcePubRecordList: " + mBottomBannerModel.getTime());
        Log.d("jyjiekou", "advResourcePubRecordList: " + mBottomBannerModel.getData());

        if (twinkling_refreshlayout != null) {
            // An empty or missing majors list on a refresh clears the grid and turns load-more
            // off; on load-more it only ends loading and turns load-more off.
            if (mBottomBannerModel == null || mBottomBannerModel.getData().getMajorVolist() == null ||
                    mBottomBannerModel.getData().getMajorVolist().size() <= 0) {
                if (mIsRefresh) {
                    twinkling_refreshlayout.finishRefreshing();
                    twinkling_refreshlayout.setEnableLoadmore(false);
                    mJobListData.clear();
                    // Unless the message is "error" or "操作错误", the grid is given the cleared list.
                    // For either of those messages it also shows a toast and returns, so the
                    // school section below is not updated.
                    if (mBottomBannerModel == null || (!TextUtils.equals(mBottomBannerModel.getMsg(), "error") && !TextUtils.equals(mBottomBannerModel.getMsg(), "操作错误"))) {
                        if (mBottomBannerModel == null || mBottomBannerModel.getData() == null || mBottomBannerModel.getData().getMajorVolist() == null)
                            mJobDataAdapter.setData(mJobListData);
                        else {
                            mJobListData.addAll(mBottomBannerModel.getData().getMajorVolist());
                            mJobDataAdapter.setData(mJobListData);
                        }
                    } else {
                        // Return path for an error message: the grid is emptied, the toast is
                        // shown, and the school list keeps its old items.
                        mJobDataAdapter.setData(mJobListData);
                        showToast("暂无推荐专业");
                        return;
                    }
                } else {
                    twinkling_refreshlayout.finishLoadmore();
                    twinkling_refreshlayout.setEnableLoadmore(false);
                }
            } else {
                // Refresh replaces the grid contents and load-more replaces nothing but appends;
                // in both cases a short page turns load-more off.
                if (mIsRefresh) {
                    mJobListData.clear();
                    mJobListData.addAll(mBottomBannerModel.getData().getMajorVolist());
                    mJobDataAdapter.setData(mJobListData);
                    twinkling_refreshlayout.finishRefreshing();
                    // With a page size of 20, a response of 15 majors disables load-more and one
                    // of 20 enables it.
                    if (mBottomBannerModel.getData().getMajorVolist().size() < mPageSize)
                        twinkling_refreshlayout.setEnableLoadmore(false);
                    else
                        twinkling_refreshlayout.setEnableLoadmore(true);
                } else {
                    // Appends the new page to the adapter's existing data instead of rebuilding
                    // mJobListData.
                    mJobDataAdapter.addMoreData(mBottomBannerModel.getData().getMajorVolist());
                    twinkling_refreshlayout.finishLoadmore();
                    if (mBottomBannerModel.getData().getMajorVolist().size() < mPageSize)
                        twinkling_refreshlayout.setEnableLoadmore(false);
                    else
                        twinkling_refreshlayout.setEnableLoadmore(true);
                }
            }
            //学历排行数据
            if (mBottomBannerModel == null || mBottomBannerModel.getData().getSchoolList() == null ||
                    mBottomBannerModel.getData().getSchoolList().size() <= 0) {
                // School rankings follow the same rules as the majors above, with their own error
                // toast.
                if (mIsRefresh) {
                    twinkling_refreshlayout.finishRefreshing();
                    twinkling_refreshlayout.setEnableLoadmore(false);
                    mJobListData2.clear();
                    if (mBottomBannerModel == null || (!TextUtils.equals(mBottomBannerModel.getMsg(), "error") && !TextUtils.equals(mBottomBannerModel.getMsg(), "操作错误"))) {
                        if (mBottomBannerModel == null || mBottomBannerModel.getData() == null || mBottomBannerModel.getData().getSchoolList() == null)
                            mJobDataAdapter2.setData(mJobListData2);
                        else {
                            mJobListData2.addAll(mBottomBannerModel.getData().getSchoolList());
                            mJobDataAdapter2.setData(mJobListData2);
                        }
                    } else {
                        mJobDataAdapter2.setData(mJobListData2);
                        showToast("暂无排行");
                        return;
                    }
                } else {
                    twinkling_refreshlayout.finishLoadmore();
                    twinkling_refreshlayout.setEnableLoadmore(false);
                }
            } else {
                if (mIsRefresh) {
                    mJobListData2.clear();
                    mJobListData2.addAll(mBottomBannerModel.getData().getSchoolList());
                    mJobDataAdapter2.setData(mJobListData2);
                    twinkling_refreshlayout.finishRefreshing();
                    // This section runs after the majors section, so its load-more decision is the
                    // one that remains; for example, 20 majors but 5 schools leaves load-more off.
                    if (mBottomBannerModel.getData().getSchoolList().size() < mPageSize)
                        twinkling_refreshlayout.setEnableLoadmore(false);
                    else
                        twinkling_refreshlayout.setEnableLoadmore(true);
                } else {
                    mJobDataAdapter2.addMoreData(mBottomBannerModel.getData().getSchoolList());
                    twinkling_refreshlayout.finishLoadmore();
                    if (mBottomBannerModel.getData().getSchoolList().size() < mPageSize)
                        twinkling_refreshlayout.setEnableLoadmore(false);
                    else
                        twinkling_refreshlayout.setEnableLoadmore(true);
                }
            }
        }
    }

    private LocationMyaddress mLocationMyAddress;
    private String[] city = {"东莞", "深圳", "广州", "温州", "郑州", "金华", "佛山", "上海", "苏州", "杭州", "长沙", "中山"};
    /**
     * City names for the header grid; filled from refreshLocationCity and read by
     * BannerHeaderAdapter when it binds.
     */
    private ArrayList<String> list = new ArrayList<>();

    /**
     * City list request with no parameters; it is sent on every refresh and every load-more.
     */
    private void getLocationCityList() {
        Log.d("locationCity", "F2_location__ getLocationCityList: 请求城市列表接口");
        HashMap<String, String> mapLocationCity = new HashMap<>();
        mPresenter.getHomeJY_Location(mapLocationCity);
    }

    @Override
    public void refreshLocationCity(JobDataModel2_Location mBottomBannerModel) {
        //  获取各个城市的信息
        if (mBottomBannerModel.getData() != null) {

            // Each city name is saved in prefs as a key with its code as the value, so a later
            // response overwrites codes for the same names.
            Log.d("locationCity", "F2_location__ refreshLocationCity: " + mBottomBannerModel.getData().size());

            for (int i = 0; i < mBottomBannerModel.getData().size(); i++) {
                AbSharedUtil.putString(_mActivity, mBottomBannerModel.getData().get(i).getName(), mBottomBannerModel.getData().get(i).getCode());
                Log.d("locationCity", "F2_location__ 保存省份地址:：" + mBottomBannerModel.getData().get(i).getName() + "————————对应编码：" + mBottomBannerModel.getData().get(i).getCode());
            }

            // The header is added only while list is empty, which is the first time cities arrive;
            // after that only the names in list are replaced.
            if (this.list.size() == 0) {
                List<String> mLocationInfoList = new ArrayList<>();
                mLocationInfoList.add("");
                // One empty item makes the header adapter produce a single header row; its index
                // label is "↑" and it has no title.
                mBannerHeaderAdapter = new BannerHeaderAdapter("↑", null, mLocationInfoList);
                indexableLayout.addHeaderAdapter(mBannerHeaderAdapter);
                for (int i = 0; i < mBottomBannerModel.getData().size(); i++) {
                    this.list.add(mBottomBannerModel.getData().get(i).getName());
                }
            } else {
                this.list.clear();
                for (int i = 0; i < mBottomBannerModel.getData().size(); i++) {
                    this.list.add(mBottomBannerModel.getData().get(i).getName());
                }
            }
            // Logs name and code for each city, but only when the response has one to five
            // entries.
            if (mBottomBannerModel.getData().size() == 1) {
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(0).getName());
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(0).getCode());
            } else if (mBottomBannerModel.getData().size() == 2) {
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(0).getName());
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(0).getCode());
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(1).getName());
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(1).getCode());
            } else if (mBottomBannerModel.getData().size() == 3) {
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(0).getName());
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(0).getCode());
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(1).getName());
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(1).getCode());
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(2).getName());
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(2).getCode());

            } else if (mBottomBannerModel.getData().size() == 4) {
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(0).getName());
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(0).getCode());
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(1).getName());
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(1).getCode());
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(2).getName());
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(2).getCode());
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(3).getName());
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(3).getCode());

            } else if (mBottomBannerModel.getData().size() == 5) {
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(0).getName());
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(0).getCode());
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(1).getName());
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(1).getCode());
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(2).getName());
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(2).getCode());
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(3).getName());
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(3).getCode());
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(4).getName());
                Log.d("locationCity", "refreshLocationCity: " + mBottomBannerModel.getData().get(4).getCode());
            }


        }

    }

    /**
     * 添加头部OtherCity列表
     */
    private BannerHeaderAdapter mBannerHeaderAdapter;

    /**
     * Header row above the index list, holding a grid of the loaded city names and the current
     * saved city.
     */
    class BannerHeaderAdapter extends IndexableHeaderAdapter<String> {

        private static final int TYPE = 1;

        public BannerHeaderAdapter(String index, String title, List<String> list) {
            super(index, title, list);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            // Inflates the header layout, which holds the grid and the current-city label.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_city_header, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, String item) {

            final VH vh = (VH) holder;
            Log.d("locationCity", "F2_location__  初始化城市列表VH vh = (VH) holder");
            // A new grid adapter is built on each bind from the current list, so rebinding shows
            // the latest names.
            cybChangeCityGridViewAdapter = new CYBChangeCityGridViewAdapter(getContext(), list);
            vh.head_home_change_city_gridview.setAdapter(cybChangeCityGridViewAdapter);
            vh.head_home_change_city_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Log.d("locationCity", "F2_location__ 所点击的城市onItemClick: " + list.get(position));
                    // Tapping a grid city saves its name as cityName and leaves via back, like the
                    // index list items.
                    AbSharedUtil.putString(_mActivity, "cityName", list.get(position));
                    getActivity().onBackPressed();
                }
            });
            // Shows the saved city name; tapping it saves the same text again and leaves via back.
            vh.item_header_city_dw.setText(AbSharedUtil.getString(_mActivity, "cityName"));
            vh.item_header_city_dw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("locationCity", "F2_location__ onItemClick: item_header_city_dw---" + vh.item_header_city_dw.getText().toString());
                    AbSharedUtil.putString(_mActivity, "cityName", vh.item_header_city_dw.getText().toString());
                    getActivity().onBackPressed();
                }
            });
        }

        @Override
        public int getItemViewType() {
            // Every header row uses this single view type, 1.
            return TYPE;
        }

        private class VH extends RecyclerView.ViewHolder {
            GridView head_home_change_city_gridview;
            TextView item_header_city_dw;

            public VH(View itemView) {
                super(itemView);
                // The grid is looked up as a QGridView but held as a GridView.
                head_home_change_city_gridview = (QGridView) itemView.findViewById(R.id.item_header_city_gridview);
                item_header_city_dw = (TextView) itemView.findViewById(R.id.item_header_city_dw);
            }
        }
    }


    private final int MSG_OPEM_WECHAT = 90992;

    /**
     * Scans every installed package for the WeChat package name and returns true on the first
     * match; a null package list gives false.
     */
    public static boolean isWeixinAvilible(Context context) {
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

    @Override
    public void openWechat() {
        // Records the WeChat open code in MyApplication before launching the WeChat app through
        // the registered handle.
        MyApplication.setmToLoginIndex(MSG_OPEM_WECHAT);
        iwxapi.openWXApp();
    }

    private void showRedBao() {
    }

    @OnClick({R.id.ll_search_jobs, R.id.backRel, R.id.lin_select_city,
            R.id.rl_high_return, R.id.rl_student_work, R.id.rl_check_salary, R.id.rl_screen, R.id.btn_chat_findjob, R.id.btn_every_chek_corn, R.id.btn_zhaopinhui, R.id.lin_select_branch,
            R.id.tv_home_city, R.id.rl_professional_education, R.id.rl_hour_work, R.id.rl_week_week, R.id.rl_oversea_job, R.id.rl_job_fail, R.id.rl_wechat,
            R.id.tv_copy_wechat, R.id.bottom_adv_banner, R.id.rl_coin_service, R.id.iv_chat_findjob, R.id.rl_chat_job,
            R.id.iv_local_store, R.id.lin_look_store, R.id.location_shop, R.id.rl_store_service, R.id.rl_salaryhelper})
    public void onViewClicked(View view) {
        // One handler for all bound clicks; a fast repeated tap is dropped before any case runs.
        if (CommonUtils.isFastDoubleClick()) return;
        switch (view.getId()) {

            case R.id.rl_check_salary:
                // The salary check needs login and a bound phone; if that check fails, the salary
                // code pair brings control back through refreshData.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                    isCheckSalaryPasswordSet();
                }
                break;
            case R.id.rl_salaryhelper:
                startActivity(new Intent(_mActivity, EmploHelperActivity.class));
                break;
            case R.id.lin_serch:
            case R.id.ll_search_jobs:
                Intent detailsIntent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                detailsIntent.putExtra("type", 418);
                startActivity(detailsIntent);
                break;
            case R.id.backRel:
                getActivity().onBackPressed();
                break;
            case R.id.lin_select_city:

                Intent detailsIntent1 = new Intent(_mActivity, PlatformForFragmentActivity.class);
                detailsIntent1.putExtra("type", 4182);
                startActivity(detailsIntent1);
                break;
            case R.id.rl_screen:
                // Collapses the app bar and posts ChangeDataHomePageOpen(true) to open the filter
                // panel; the filters chosen there return through changeHomePageData.
                appbar.setExpanded(false);

                EventBus.getDefault().post(new ChangeDataHomePageOpen(true));
                break;
            case R.id.btn_zhaopinhui://招聘会点击事件
            case R.id.rl_job_fail:
                goFailJob();
                break;
            case R.id.btn_chat_findjob:
            case R.id.iv_chat_findjob:
            case R.id.rl_chat_job:
                connectServerOnLine();
                break;
            case R.id.btn_every_chek_corn:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSign, mToBindSign)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 74);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
                break;
            case R.id.rl_wechat:
            case R.id.tv_copy_wechat:
                // Copies the current WeChat number, which may be empty if no number has loaded, to
                // the clipboard before checking for WeChat.
                ClipboardManager cmb = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText(null, mWeChatNum);
                cmb.setPrimaryClip(mClipData);

                if (iwxapi.isWXAppInstalled()) {
                    ToastUtilMsg.showToast(_mActivity, "复制成功,将前往微信");
                    // If WeChat is installed, the presenter is asked to delay 1500 ms before going
                    // to WeChat; otherwise only a toast is shown.
                    mPresenter.delayToweChat(1500L);
                } else {
                    showToast("您未安装微信,请安装后重试");
                }

                break;
            case R.id.rl_high_return:
                // The high-return, student-work and hourly tiles save the current city and branch
                // for behaviour tracking, then open their typed screens 67, 68 and 66.
                UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(), ParamUtils.getBranchId());

                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 67);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle1);
                break;
            case R.id.rl_student_work:
                UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(), ParamUtils.getBranchId());
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 68);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle2);
                break;
            case R.id.rl_hour_work:
                UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(), ParamUtils.getBranchId());

                Bundle bundle3 = new Bundle();
                bundle3.putInt("type", 66);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle3);
                break;
            case R.id.rl_week_week:
                Bundle bundle5 = new Bundle();
                bundle5.putInt("type", 71);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle5);
                break;
            case R.id.rl_oversea_job:
                String webUrl = "https://h5.app.example/oversea/views/overseasList.html?appSource=android&token=" + ParamUtils.getToken()
                        + "&appUserId=" + ParamUtils.getUid();
                WebViewWithTitleActivity.newIntance(_mActivity, webUrl, "海外工作", "");
                break;
            case R.id.rl_professional_education:
                String webUrl2 = "https://training.app.example/#/?appkey=" + ParamUtils.getAppKey() + "&appSource=android&token=" + ParamUtils.getToken()
                        + "&clientId=" + ParamUtils.getClientId() + "&phone=" + AbSharedUtil.getString("PHONENUMBER") + "&longitude=" +
                        ParamUtils.getLongitude() + "&latitude=" + ParamUtils.getLatitude();
                WebViewWithTitleActivity.newIntance(_mActivity, webUrl2, "优蓝培训班", "");
                break;
            //点击商家
            case R.id.rl_store_service:
            case R.id.lin_look_store:
            case R.id.iv_local_store:
            case R.id.location_shop:
                // With a shop in the branch, the store list uses the current branch id; otherwise
                // branch "2" is used. Both add longitude and latitude.
                if (isHasShopStore) {
                    String passUrl = "https://h5.app.example/store/storeList.html?branch_id=" + ParamUtils.getBranchId()
                            + "&longitude=" + ParamUtils.getLongitude()
                            + "&latitude=" + ParamUtils.getLatitude();
                    CircledoingActivity.newIntance(_mActivity, passUrl, "门店详情", "");
                } else {
                    String s = "https://h5.app.example/store/storeList.html?branch_id=" + "2" + "&longitude=" + ParamUtils.getLongitude()
                            + "&latitude=" + ParamUtils.getLatitude();
                    CircledoingActivity.newIntance(_mActivity, s, "门店详情", "");
                }
                break;
            case R.id.bottom_adv_banner:
            case R.id.rl_coin_service:
                Bundle bundle8 = new Bundle();
                bundle8.putInt("type", 70);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle8);
                break;
            case R.id.lin_select_branch://重新定位
            case R.id.tv_home_city:
                if (!CommonUtils.isFastDoubleClick()) {
                    // Opens the city picker with request code 233, whose result onActivityResult
                    // handles.
                    startActivityForResult(new Intent(_mActivity, CityPickerActivity.class), 233);
                }
                break;

        }
    }

    private void connectServerOnLine() {
        // Opens the support chat only when logged in and bound; the customer-service code pair
        // retries it through refreshData.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginKeFu, mToBindKeFu)) {
            Intent mIntent1 = new Intent(_mActivity, ChatActivity.class);
            // Sends the fixed support agent id under three key spellings with the user's stored
            // name; the avatar is sent only when one is stored.
            mIntent1.putExtra("toUserName", Res.getString(R.string.ylkf));
            mIntent1.putExtra("userId", "support_agent");
            mIntent1.putExtra("userid", "support_agent");
            mIntent1.putExtra("fromUserid", "support_agent");
            mIntent1.putExtra("nickName", AbSharedUtil.getString(_mActivity, "USERNAME"));
            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERIMGPATH")))
                mIntent1.putExtra("userLogo", AbSharedUtil.getString(_mActivity, "USERIMGPATH"));
            mIntent1.putExtra("toUserLogo", "");
            startActivity(mIntent1);
        }
    }

    @Override
    public void onDestroyView() {
        // Dismisses any dialogs still showing, removes the chat and EventBus listeners and unbinds
        // views. After this, bound view fields are null, which the null checks in callbacks rely
        // on.
        super.onDestroyView();
        UpdateChecker.cancleCheckUpdateTask();
        if (redPacketCenterDialog != null && redPacketCenterDialog.isShowing())
            redPacketCenterDialog.dismiss();

        if (GoodJobDialog != null && GoodJobDialog.isVisible()) {
            GoodJobDialog.dismiss();
        }
        if (mFullDaySalaryDialog != null) mFullDaySalaryDialog.dismiss();
        EMChatManager.getInstance().unregisterEventListener(this);
        EventBus.getDefault().unregister(this);
        // Unbinding last means the dismiss calls above still have their views.
        ButterKnife.unbind(this);

    }


    @Override
    public boolean onBackPressedSupport() {
        Log.d("shengmingzhouqi", "F2_location__    onBackPressedSupport: " + AbSharedUtil.getString("cityName"));
        return super.onBackPressedSupport();
    }


    //二次跳转或者刷新，跳转已登陆和绑定
    @Subscribe
    public void refreshData(RefreshUrl value) {
        // Runs the action for a RefreshUrl value; each case matches a code pair this class passes
        // to isLoginOrBind, so the action that needed login runs again.
        switch (value.getmValue()) {
            case mLoginGames:
            case mBindGames:
                goToGames();
                break;
            //接受重刷URL
            case mBindFail:
            case mLoginFail:
                goFailJob();
                break;
            case mToLoginKeFu:
            case mToBindKeFu:
                connectServerOnLine();
                break;
            //接受重刷URL
            case mBestJobBindValue:
            case mToBindBestJOBValue:
            case mBestJobValue:
                // All three best-job codes check login again with the best-job pair and open
                // BestJobActivity only when the check passes.
                if (IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), mBestJobValue, mBestJobBindValue)) {
                    Intent detailsIntent = new Intent(getActivity(), BestJobActivity.class);
                    startActivity(detailsIntent);
                }
                break;
            case mToLoginSalaryCheck:
            case mToBindSalaryCheck:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                    isCheckSalaryPasswordSet();
                }
                break;


            case 744600:
                // Code 744600 repeats the salary-check click path through the bound view.
                rl_check_salary.performClick();
                break;
            case mToBindSign:
            case mToLoginSign:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 74);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                break;

            //获取用户信息，扫红包
            case 744603:
                // Without a token the red packet step runs directly; with one, user info is loaded
                // with isShow true so freshaUserInfo may show the dialogs.
                if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
                    //未登录，直接显示红包

                    showRedBao();

                } else {
                    getuserInfo(true);
                }
                break;
            case 132100:
                // Code 132100 releases the stored phone binding.
                requestUnbindTelNum();
                break;
        }
    }

    /**
     * 进入招聘会
     */
    private void goFailJob() {
        // Job-fair and failed-job clicks, plus the fail code pair from refreshData, all lead to
        // the same web page.
        goWebFailJob();
    }

    public void goWebFailJob() {
        // Builds the job-fair URL with the source, token, user id, keys and the app channel read
        // from MyApplication.
        String passUrl = "https://h5.app.example/employV2/index.html?source=" + "5" +
                "&token=" + ParamUtils.getToken()
                + "&userId=" + ParamUtils.getUserId() + "&appkey=YOUR_APP_KEY&fromkey=YOUR_FROM_KEY&channelcode=" + MyApplication.getmAppQD();
        WebViewWithTitleActivity.newIntance(_mActivity, passUrl, "招聘会", "");
    }

    /**
     * 发起断开连接详情手机号请求
     */
    private void requestUnbindTelNum() {
        String subsid = AbSharedUtil.getString("subsid");
        String secretNo = AbSharedUtil.getString("secretNo");
        // Sends only when both stored values are present, then clears them so that a repeated
        // 132100 event sends nothing.
        if (!TextUtils.isEmpty(subsid) && !TextUtils.isEmpty(secretNo)) {
            Map<String, String> params = new HashMap<>();
            params.put("subsId", subsid);
            params.put("secretNo", secretNo);

            getPresenter().requestUnbindTelNum(params);
            AbSharedUtil.putString(_mActivity, "subsid", "");
            AbSharedUtil.putString(_mActivity, "secretNo", "");
        }
    }

    /**
     * 断开电话链接，回调
     */
    @Override
    public void refreshUnbindTelNum(BaseModel mHasShopDataModel) {
        // Only a "10000" result is logged; any other result is ignored.
        if (mHasShopDataModel != null && TextUtils.equals(mHasShopDataModel.getCode(), "10000")) {
            Log.v("TAG", "alex unbind tel successs");
        }
    }

    @Override
    public void onFailue(String e) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Page-start analytics fire only when the bottom bar is absent or on its first tab;
        // onPause uses the same condition for page-end.
        if (mBottomBar == null || mBottomBar.getCurrentItemPosition() == 0) {
            MobclickAgent.onPageStart(MobEventConstant.APP_shouye); //统计页面
        }

        // Registers for new and offline chat messages on each resume; onEvent acts only on new
        // ones.
        EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage});

        // Refreshes the chat nickname with isShow false, so no dialog is shown on resume.
        getuserInfo(false);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends page analytics under the same condition used in onResume.
        if (mBottomBar == null || mBottomBar.getCurrentItemPosition() == 0) {
            MobclickAgent.onPageEnd(MobEventConstant.APP_shouye);
        }
    }

}
